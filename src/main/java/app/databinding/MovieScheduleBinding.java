/*
 * Abstract base for a movie schedule popup, holding two constraint layouts, a height-limited list,
 * a title, an empty-state view and a loading view. setClickListener is left to subclasses, which
 * keep the listener in mClickListener. The static inflate methods build the pop_movie_schedule
 * layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MaxHeightRecyclerView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class MovieScheduleBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final MaxHeightRecyclerView listView;

  public final HSingTextXView titleText;

  public final NoDataView2 emptyView;

  public final LoadingDialogView loadingView;

  protected View.OnClickListener mClickListener;

  /**
   * rootLayout and contentLayout share a type and are passed back to back, so their argument order
   * alone decides which field gets which layout.
   */
  protected MovieScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, MaxHeightRecyclerView listView,
      HSingTextXView titleText, NoDataView2 emptyView, LoadingDialogView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static MovieScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovieScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Callers without a component should use the three-argument overload, which passes the default
    // component from DataBindingUtil.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pop_movie_schedule, root, attachToRoot, component);
  }
}
