/*
 * Binds a screen layout made of a tab layout, a gift view and a view pager. create takes only an
 * inflater and forwards to createWith with the default binding component, which inflates the fixed
 * activity layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;
import com.fensalin.singlite.deprecate.views.spacetablayout.SpaceTabLayout2;

public abstract class MyPackGiftBinding extends ViewDataBinding {
  @NonNull
  public final SpaceTabLayout2 tabLayout;

  @NonNull
  public final View giftView;

  @NonNull
  public final RTLSupportViewPager pager;

  protected MyPackGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpaceTabLayout2 tabLayout, View giftView, RTLSupportViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.giftView = giftView;
    this.pager = pager;
  }

  @NonNull
  public static MyPackGiftBinding create(@NonNull LayoutInflater inflater) {
    return createWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPackGiftBinding createWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root detached, and the root's own
    // layout_ attributes are not resolved against any container; the caller must attach it.
    return inflateInternal(inflater, R.layout.activity_my_pack_gift, null, false, component);
  }
}
