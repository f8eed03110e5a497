/*
 * Base class for a layout with an icon, a title, a subtitle and an action button. It stores the
 * four views that a subclass constructor passes in and declares a protected click listener field
 * for subclasses to use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public abstract class DialogButtonBinding extends ViewDataBinding {

  public final ImageView ivIcon;

  public final HSingTextXView tvTitle;

  public final HSingTextXView tvSubtitle;

  public final RoundButton btnAction;

  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected DialogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, HSingTextXView tvTitle, HSingTextXView tvSubtitle,
      RoundButton btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.btnAction = btnAction;
  }
}
