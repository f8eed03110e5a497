/*
 * Abstract base for a gift item view, holding its background image, two frames and the gift view
 * as public final fields. It also offers static bind methods that attach a binding to an already
 * inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.gift.panel.GiftItemView;

public abstract class InputGiftItemBinding extends androidx.databinding.ViewDataBinding {
  protected InputGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, FrameLayout flRepeatSend, FrameLayout frameB, GiftItemView vGiftItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.flRepeatSend = flRepeatSend;
    this.frameB = frameB;
    this.vGiftItem = vGiftItem;
  }

  public final ImageView bg;

  public final FrameLayout flRepeatSend;

  public final FrameLayout frameB;

  public final GiftItemView vGiftItem;

  @Deprecated
  public static InputGiftItemBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.input_gift_item);
  }

  /**
   * Uses whatever default component DataBindingUtil holds, so callers need no component of their
   * own.
   */
  public static InputGiftItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
