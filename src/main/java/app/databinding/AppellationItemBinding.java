/*
 * Binds an item layout that holds an icon, two guidelines and a marquee text. create forwards to
 * createWith with the default binding component from DataBindingUtil, and createWith hands the
 * fixed item layout id to ViewDataBinding.inflateInternal, which inflates the layout and returns
 * the binding tied to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;

public abstract class AppellationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final MarqueeHSingTextView marqueeText;

  /**
   * startGuide and endGuide are both Guidelines, so only their position in the argument list keeps
   * them apart.
   */
  protected AppellationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Guideline startGuide, Guideline endGuide, MarqueeHSingTextView marqueeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.marqueeText = marqueeText;
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false and a non-null
   * parent, parent is still used to resolve the root's layout params.
   */
  @NonNull
  public static AppellationItemBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return createWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppellationItemBinding createWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_appellation, parent, attachToParent, component);
  }
}
