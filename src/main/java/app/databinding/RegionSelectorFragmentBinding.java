/*
 * Binds a region selector fragment layout made of a list, a title, a subtitle, a divider and an
 * empty-state view, plus a click listener property. create forwards to createWith with the default
 * binding component, and createWith inflates the fixed fragment layout through
 * ViewDataBinding.inflateInternal. setClickListener is abstract, so the concrete subclass keeps
 * the listener in the @Bindable field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class RegionSelectorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final NoDataView2 emptyView;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * titleText and subtitleText share a type, so only their order in the call keeps each field on
   * the right text view.
   */
  protected RegionSelectorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, HSingTextXView titleText,
      HSingTextXView subtitleText, View divider, NoDataView2 emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.emptyView = emptyView;
  }

  @NonNull
  public static RegionSelectorFragmentBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated root to parent; false still uses a non-null parent to
    // resolve the root's layout params.
    return createWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegionSelectorFragmentBinding createWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fr_region_selector, parent, attachToParent, component);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
