/*
 * Inflates the view_show_gift_party layout and exposes its left and right effect views and left
 * and right SVGA views. The short inflate overload supplies the default component. The deprecated
 * long overload calls ViewDataBinding.inflateInternal with that layout ID and returns the binding.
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
import com.fensalin.singlite.deprecate.views.dynamicsvga.DynamicSVGAView;
import com.fensalin.singlite.function.gift.effect.child.PartyAnimEffectView;

public abstract class ViewShowGiftPartyBinding extends ViewDataBinding {
  @NonNull
  public final PartyAnimEffectView leftEffect;

  @NonNull
  public final DynamicSVGAView leftSvga;

  @NonNull
  public final PartyAnimEffectView rightEffect;

  @NonNull
  public final DynamicSVGAView rightSvga;

  /**
   * Parameters arrive as both effects, then both SVGA views, which is not the order in which the
   * fields are declared.
   */
  protected ViewShowGiftPartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartyAnimEffectView leftEffect, PartyAnimEffectView rightEffect, DynamicSVGAView leftSvga,
      DynamicSVGAView rightSvga) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftEffect = leftEffect;
    this.rightEffect = rightEffect;
    this.leftSvga = leftSvga;
    this.rightSvga = rightSvga;
  }

  @NonNull
  public static ViewShowGiftPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShowGiftPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_show_gift_party, root, attachToRoot, component);
  }
}
