/*
 * Wraps the dialog_order_song layout, exposing a MagicIndicator and a ViewPager, with no click
 * listener slot. The three-argument inflate fills in the default binding component and delegates
 * to the deprecated overload. There the data binding base class inflates the layout and returns
 * the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class OrderSongDialogBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  protected OrderSongDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OrderSongDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSongDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies layout params to the
    // inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_song, root, attachToRoot, component);
  }
}
