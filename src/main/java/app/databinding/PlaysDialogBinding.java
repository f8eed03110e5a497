/*
 * Wraps the fr_plays_dialog layout, plus a click listener slot. The views are a root
 * ConstraintLayout, a FrameLayout, a MaxHeightRecyclerView list, two text views and a NoDataView2.
 * Callers use the three-argument inflate, which adds the default binding component and forwards to
 * the deprecated overload. There the data binding base class inflates the layout and returns the
 * concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MaxHeightRecyclerView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class PlaysDialogBinding extends ViewDataBinding {
  /**
   * Left for the concrete subclass that implements setClickListener; null until assigned.
   */
  protected View.OnClickListener clickListener;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MaxHeightRecyclerView playsList;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView countText;

  @NonNull
  public final NoDataView2 emptyView;

  /**
   * titleText and countText share a type, so their order in this argument list is the only thing
   * keeping them apart.
   */
  protected PlaysDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout contentFrame, MaxHeightRecyclerView playsList,
      HSingTextXView titleText, HSingTextXView countText, NoDataView2 emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.playsList = playsList;
    this.titleText = titleText;
    this.countText = countText;
    this.emptyView = emptyView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static PlaysDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaysDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflateInternal result is cast back to this class on return, so a mismatched layout id
    // throws ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fr_plays_dialog, root, attachToRoot, component);
  }
}
