/*
 * Abstract binding for a list page that combines a RecyclerView with a NoDataView2 empty state, a
 * LoadingDialogView, an input field with an action button, an empty icon, a footer row and three
 * texts, all inside two ConstraintLayouts. The constructor stores each view once in a final field.
 * This class has no listener slot or inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class RecyclerPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LoadingDialogView loadingView;

  @NonNull
  public final NoDataView2 noDataView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final HSingTextXView hintText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Twelve views arrive positionally in an order that differs from the field declarations, with
   * rootLayout declared last but passed first. rootLayout and listLayout are both
   * ConstraintLayouts, and titleText, subtitleText and hintText are all HSingTextXViews, so
   * swapping within either group compiles but binds the wrong views.
   */
  protected RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout listLayout, Button actionButton,
      EditText inputField, ImageView emptyIcon, LoadingDialogView loadingView,
      NoDataView2 noDataView, RecyclerView recyclerList, LinearLayout footerLayout,
      HSingTextXView titleText, HSingTextXView subtitleText, HSingTextXView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listLayout = listLayout;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.emptyIcon = emptyIcon;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
    this.recyclerList = recyclerList;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

}
