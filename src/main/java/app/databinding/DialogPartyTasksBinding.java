/*
 * Exposes the views of the dialog_party_tasks layout: a list with its empty state, an avatar, two
 * icons, a title, an overlay and a loading view. It also declares a click-listener variable whose
 * setter the concrete subclass implements. Instances come from inflate, which adds the default
 * binding component and calls inflateInternal with this layout's id. The constructor stores each
 * view once, in a fixed argument order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.deprecate.views.RoundImageView1;

public abstract class DialogPartyTasksBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundImageView1 avatar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final NoDataView2 noDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final View overlay;

  @NonNull
  public final LoadingDialogView loadingView;

  /**
   * Protected so the concrete binding can read the listener passed to setClickListener.
   */
  protected OnClickListener clickListener;

  /**
   * Arguments are matched by position to the fields of the same name. leftIcon and rightIcon are
   * both ImageView, so exchanging them compiles silently but swaps the icons.
   */
  protected DialogPartyTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, Guideline guideline, RoundImageView1 avatar, ImageView leftIcon,
      ImageView rightIcon, NoDataView2 noDataView, RecyclerView recyclerView,
      HSingTextXView titleText, View overlay, LoadingDialogView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.guideline = guideline;
    this.avatar = avatar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.overlay = overlay;
    this.loadingView = loadingView;
  }

  /**
   * Left to the concrete binding; the annotation allows a null listener.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @NonNull
  public static DialogPartyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; attachToRoot decides whether the inflated tree
    // is added to root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPartyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the untyped component to inflateInternal along with the dialog_party_tasks layout id,
    // and returns the concrete binding for that layout.
    return ViewDataBinding.<DialogPartyTasksBinding>inflateInternal(inflater, R.layout.dialog_party_tasks, root, attachToRoot, component);
  }
}
