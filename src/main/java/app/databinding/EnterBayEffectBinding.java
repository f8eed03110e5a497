/*
 * Holds the three views of the enter effect layout as public final fields: an SVGA player, a VAP
 * player and an EnterBayWindowView. The constructor sets each field once, after passing the root
 * and local field count to ViewDataBinding. There are no listener fields or variables here.
 */
package app.databinding;

import com.fensalin.singlite.deprecate.views.EnterBayWindowView;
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

/** Binding base for LiveAnimBinding3: the views LiveAnimBinding3 maps, in the generated field order. */
public abstract class EnterBayEffectBinding extends ViewDataBinding {
  @NonNull
  public final WrapSVGAImageView liveAnimSvgaViewSuper;

  @NonNull
  public final WrapVapView liveAnimVapViewSuper;

  @NonNull
  public final EnterBayWindowView liveEnterBayWindowSuper;

  /**
   * Each view is stored exactly as the subclass passes it, so the subclass's slot order decides
   * which view lands in which field.
   */
  protected EnterBayEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrapSVGAImageView liveAnimSvgaViewSuper,
      WrapVapView liveAnimVapViewSuper,
      EnterBayWindowView liveEnterBayWindowSuper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveAnimSvgaViewSuper = liveAnimSvgaViewSuper;
    this.liveAnimVapViewSuper = liveAnimVapViewSuper;
    this.liveEnterBayWindowSuper = liveEnterBayWindowSuper;
  }
}
