/*
 * Holds twelve typed view references for one list layout, including a search EditText, a
 * RecyclerView, a SwitchButton and five HSingTextXView texts. With no inflate, bind or listener,
 * the fields are set only when a concrete subclass calls the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.switchbutton.SwitchButton;

public abstract class SwitchListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final HSingTextXView tagText;

  @NonNull
  public final HSingTextXView hintText;

  @NonNull
  public final HSingTextXView footerText;

  /**
   * leftIcon and rightIcon are both ImageView and the last five arguments are all HSingTextXView,
   * so swapping any of them compiles but binds views to the wrong fields. Each argument must be
   * the view its field name refers to.
   */
  protected SwitchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText searchEdit, ImageView leftIcon, ImageView rightIcon,
      RelativeLayout dataLayout, RecyclerView listView, SwitchButton switchButton,
      HSingTextXView titleText, HSingTextXView subtitleText, HSingTextXView tagText,
      HSingTextXView hintText, HSingTextXView footerText) {
    // _localFieldCount goes unchanged to the base class before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchEdit = searchEdit;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.dataLayout = dataLayout;
    this.listView = listView;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
