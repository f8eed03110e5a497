/*
 * Binds a sing fragment layout made of a container, an icon, a badge image, a swipe refresh layout
 * and a search text view, plus a click listener property. create forwards to createWith with the
 * default binding component, and createWith inflates the fixed fragment layout through
 * ViewDataBinding.inflateInternal. setClickListener is abstract, so the concrete subclass keeps
 * the listener in the @Bindable field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.DrawableCenterTextView;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;

public abstract class SingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final HSingSwipeRefreshLayout refreshLayout;

  @NonNull
  public final DrawableCenterTextView tvSearchSongSinger;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * icon and badge are both ImageViews, so only their order in the call keeps each field on the
   * right view.
   */
  protected SingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, ImageView badge,
      HSingSwipeRefreshLayout refreshLayout, DrawableCenterTextView tvSearchSongSinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.badge = badge;
    this.refreshLayout = refreshLayout;
    this.tvSearchSongSinger = tvSearchSongSinger;
  }

  @NonNull
  public static SingFragmentBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated root to parent; false still uses a non-null parent to
    // resolve the root's layout params.
    return createWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingFragmentBinding createWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fr_sing, parent, attachToParent, component);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
