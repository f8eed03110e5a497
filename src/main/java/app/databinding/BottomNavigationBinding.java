/*
 * Gives typed access to the four navigation icons of the bottom navigation layout, plus a click
 * listener that a concrete subclass applies through setClickListener. Callers get an instance from
 * inflate, which inflates that layout and returns its binding. The three-argument form only fills
 * in the default binding component and then defers to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.NavigationIcon;

public abstract class BottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final NavigationIcon chatIcon;

  @NonNull
  public final NavigationIcon homeIcon;

  /**
   * Only subclasses write this, from their setClickListener. It stays null until a listener is
   * set.
   */
  @Nullable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final NavigationIcon moreIcon;

  @NonNull
  public final NavigationIcon profileIcon;

  protected BottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationIcon chatIcon, NavigationIcon homeIcon, NavigationIcon profileIcon,
      NavigationIcon moreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatIcon = chatIcon;
    this.homeIcon = homeIcon;
    this.profileIcon = profileIcon;
    this.moreIcon = moreIcon;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so this gives the same result as calling
    // the four-argument form with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomNavigationBinding>inflateInternal(inflater, R.layout.layout_bottom_navigation, root, attachToRoot, component);
  }
}
