/*
 * Base class for an emoji list item that holds a play view, its container and a text view. It also
 * declares protected click and long-click listener fields for subclasses to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;

public abstract class EmojiItemBinding2 extends ViewDataBinding {

  public final EmojiPlayView emojiPlay;

  public final LinearLayout llContainer;

  public final HSingTextXView tvText;

  /**
   * Kept separate from mClickListener so that a long press can have its own handler.
   */
  protected View.OnLongClickListener mLongClickListener;

  protected View.OnClickListener mClickListener;

  protected EmojiItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiPlayView emojiPlay, LinearLayout llContainer, HSingTextXView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiPlay = emojiPlay;
    this.llContainer = llContainer;
    this.tvText = tvText;
  }
}
