/*
 * Abstract binding holding four views of one layout: a plain view, a RandomNumScroller, an image
 * and a WrapSVGAImageView. The static inflate methods build the concrete binding from
 * R.layout.item_mic_emoji. It declares no variables or listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.party.widgt.emoji.RandomNumScroller;

@SuppressWarnings("unchecked")
public abstract class MicEmojiItemBinding extends ViewDataBinding {

  public final View itemRoot;

  public final RandomNumScroller emojiScroller;

  public final ImageView micIcon;

  public final WrapSVGAImageView svgaEmoji;

  protected MicEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemRoot, RandomNumScroller emojiScroller, ImageView micIcon,
      WrapSVGAImageView svgaEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.emojiScroller = emojiScroller;
    this.micIcon = micIcon;
    this.svgaEmoji = svgaEmoji;
  }

  public static MicEmojiItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MicEmojiItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root. Either way, root can still
    // supply the layout parameters.
    return ViewDataBinding.<MicEmojiItemBinding>inflateInternal(inflater, R.layout.item_mic_emoji, root, attachToRoot, component);
  }

}
