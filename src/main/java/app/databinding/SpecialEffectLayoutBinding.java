/*
 * Abstract binding for layout_sepcial_effect that holds two nested bindings for the effect layouts
 * plus an SVGA view and a VAP view. Concrete subclasses pass the mapped views to the protected
 * constructor, which only stores them. Callers get an instance through inflate, which inflates the
 * layout and returns the binding built for it.
 */
package app.databinding;

import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.WrapVapView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.WrapVapView;

/** Binding base for layout_sepcial_effect (GiftEffectBinding): the views GiftEffectBinding maps, in the generated field order. */
public abstract class SpecialEffectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EnterBayWindowBinding2 bottomEffect;

  @NonNull
  public final EnterBayEffectBinding topEffect;

  @NonNull
  public final WrapSVGAImageView svgaView;

  @NonNull
  public final WrapVapView vapView;

  protected SpecialEffectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnterBayWindowBinding2 bottomEffect,
      EnterBayEffectBinding topEffect,
      WrapSVGAImageView svgaView,
      WrapVapView vapView) {
    // The local field count is passed on for the subclass's observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomEffect = bottomEffect;
    this.topEffect = topEffect;
    this.svgaView = svgaView;
    this.vapView = vapView;
  }

  @NonNull
  public static SpecialEffectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot behave as in LayoutInflater, so with
    // attachToRoot false the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecialEffectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this abstract class; the concrete class is the one the data binding
    // mapper registers for R.layout.layout_sepcial_effect.
    return ViewDataBinding.<SpecialEffectLayoutBinding>inflateInternal(inflater, R.layout.layout_sepcial_effect, root, attachToRoot, component);
  }
}
