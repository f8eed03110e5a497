/*
 * Binds a fragment layout made of a rank type switch, an icon, top and bottom dividers and a
 * ViewPager. create takes only an inflater and forwards to createWith with the default binding
 * component, which inflates the fixed rank layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.RankTypeSwitchView;

public abstract class TalriLixFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RankTypeSwitchView typeSwitch;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ViewPager pager;

  /**
   * topDivider and bottomDivider are both plain Views, so only their order in the call keeps each
   * field on the right divider.
   */
  protected TalriLixFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RankTypeSwitchView typeSwitch, ImageView icon, View topDivider, View bottomDivider,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeSwitch = typeSwitch;
    this.icon = icon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.pager = pager;
  }

  @NonNull
  public static TalriLixFragmentBinding create(@NonNull LayoutInflater inflater) {
    return createWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TalriLixFragmentBinding createWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root detached, and its own layout_
    // attributes are not resolved against any container; the caller must attach it.
    return inflateInternal(inflater, R.layout.fragment_room_rank, null, false, component);
  }
}
