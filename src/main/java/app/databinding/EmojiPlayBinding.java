/*
 * Binds the views of an emoji playback item: the emoji view, an overlay, an avatar, two images, an
 * SVGA animation view and two text labels. The class only stores references. The protected
 * clickListener field starts as null and is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;

public abstract class EmojiPlayBinding extends ViewDataBinding {
    public final EmojiPlayView emojiView;
    public final View overlay;
    public final HeadPortraitView avatar;
    public final ImageView badgeImage;
    public final ImageView giftImage;
    public final WrapSVGAImageView svgaImage;
    public final HSingTextXView firstText;
    public final HSingTextXView secondText;

    protected View.OnClickListener clickListener;

    /**
     * Mapping is positional: view to overlay, imageView1 to badgeImage, imageView2 to giftImage,
     * countText to firstText and textView to secondText.
     */
    protected EmojiPlayBinding(Object bindingComponent, View root, int localFieldCount, EmojiPlayView emojiView,
                               View view, HeadPortraitView avatar, ImageView imageView1, ImageView imageView2,
                               WrapSVGAImageView wrapSVGAImageView, HSingTextXView countText, HSingTextXView textView) {
        super(bindingComponent, root, localFieldCount);
        this.emojiView = emojiView;
        this.overlay = view;
        this.avatar = avatar;
        this.badgeImage = imageView1;
        this.giftImage = imageView2;
        this.svgaImage = wrapSVGAImageView;
        this.firstText = countText;
        this.secondText = textView;
    }


}
