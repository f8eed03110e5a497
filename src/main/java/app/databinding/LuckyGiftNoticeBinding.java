/*
 * Binds the view_lucky_gift_notice layout: the ImageViews giftIcon, avatarImage and bgImage, a
 * name text, a message text and a MarqueeHSingTextView. Callers inflate it through the
 * three-argument inflate, which adds the default binding component. They then pass one click
 * listener through the abstract setClickListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;

public abstract class LuckyGiftNoticeBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView bgImage;

  public final ImageView giftIcon;

  public final HSingTextXView messageText;

  public final HSingTextXView nameText;

  public final MarqueeHSingTextView marqueeText;

  /**
   * Protected and not final, so a subclass can store the listener given to setClickListener.
   */
  protected View.OnClickListener clickListener;

  /**
   * The three ImageViews share a type, as do nameText and messageText, so position alone tells
   * them apart and a swap still compiles.
   */
  protected LuckyGiftNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftIcon, ImageView avatarImage, ImageView bgImage, HSingTextXView nameText,
      HSingTextXView messageText, MarqueeHSingTextView marqueeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftIcon = giftIcon;
    this.avatarImage = avatarImage;
    this.bgImage = bgImage;
    this.nameText = nameText;
    this.messageText = messageText;
    this.marqueeText = marqueeText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static LuckyGiftNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LuckyGiftNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LuckyGiftNoticeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_lucky_gift_notice, root, attachToRoot, component);
  }
}
