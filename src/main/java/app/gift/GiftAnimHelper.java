/*
 * Plays a one-shot gift pop-up on an image and a mask view, and toggles a looping speaking
 * indicator. playGiftAnim moves a GiftAnim from idle to playing and back. A null gift hides both
 * views and clears state. A gift already playing is left alone. Otherwise the image loads and the
 * animators run for 3800 ms, then the end listener hides the views and clears the gift and flag.
 * Callers must therefore set a gift again before each play.
 */
package app.gift;

import static app.ext.CommonExtensionsKt.gone;
import static app.ext.CommonExtensionsKt.visible;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.bean.item.GiftInfo;
import app.image2.ImageLoader;
import app.image2.ImageRequest;

import kotlin.Unit;

import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GiftAnimHelper {

    /**
     * 礼物动效
     *
     * @param ivGift    礼物
     * @param giftMask  礼物遮罩
     * @param giftAnim  礼物动效
     * */
    public static final void playGiftAnim(@NonNull ImageView ivGift, @NonNull View giftMask, @NonNull GiftAnim giftAnim){
        // Shared by the null-gift branch and the end listener, so both paths leave the views
        // hidden and the GiftAnim empty and stopped.
        final class ResetAction extends Lambda implements Function0 {
            ResetAction() {
                super(0);
            }

            final void reset(){
                gone(ivGift);
                gone(giftMask);
                // Clearing the flag is what lets the next playGiftAnim call start; without it the
                // isPlaying check below would return early on every later call.
                giftAnim.setPlaying(false);
                giftAnim.setGift((GiftInfo) null);
            }

            @Override
            public  Object invoke() {
                reset();
                return Unit.INSTANCE;
            }
        }
        Function0 resetAction = new ResetAction();

        GiftInfo currentGift = giftAnim.getGift();
        if (currentGift == null) {
            resetAction.invoke();
        } else {
            boolean playing = giftAnim.isPlaying();
            if (playing) {
                // Returning here keeps calls made during a run from starting a second set of
                // animators on the same views.
                return;
            }

            giftAnim.setPlaying(true);
            ImageLoader imageLoader = ImageLoader.getInstance();
            ImageRequest.Builder builder = (new ImageRequest.Builder()).enableBorder();
            GiftInfo gift = giftAnim.getGift();
            String image;
            if (gift != null) {
                image = gift.getImage();
            } else {
                image = null;
            }

            // A gift whose image is null still gets a request, with an empty URL.
            imageLoader.display(ivGift, builder.setUrl(image != null ? image : "").build());
            // Keyframe fractions over 3800 ms: scale rises from 0 to 1.2 by 0.12 (456 ms), settles
            // to 1.0 by 0.23 (874 ms), holds until 0.89 (3382 ms), then shrinks to 0 at the end.
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe("scaleX", new Keyframe[]{Keyframe.ofFloat(0.0F, 0.0F), Keyframe.ofFloat(0.12F, 1.2F), Keyframe.ofFloat(0.23F, 1.0F), Keyframe.ofFloat(0.89F, 1.0F), Keyframe.ofFloat(1.0F, 0.0F)});
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe("scaleY", new Keyframe[]{Keyframe.ofFloat(0.0F, 0.0F), Keyframe.ofFloat(0.12F, 1.2F), Keyframe.ofFloat(0.23F, 1.0F), Keyframe.ofFloat(0.89F, 1.0F), Keyframe.ofFloat(1.0F, 0.0F)});
            // Alpha fades in over the same first 456 ms and out over the last 418 ms, without the
            // overshoot used for scale.
            PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe("alpha", new Keyframe[]{Keyframe.ofFloat(0.0F, 0.0F), Keyframe.ofFloat(0.12F, 1.0F), Keyframe.ofFloat(0.89F, 1.0F), Keyframe.ofFloat(1.0F, 0.0F)});
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(ivGift, scaleX, scaleY, alpha);
            animator.setDuration(3800L);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(@NonNull Animator animator) {
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {
                }

                @Override
                public void onAnimationStart(@NonNull Animator animator) {
                    // The views become visible only when the animator starts, so they first appear
                    // at scale and alpha 0.
                    visible(ivGift);
                    visible(giftMask);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(@NonNull Animator animator) {
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                    // Only this animator resets state; the mask animator has no listener but has
                    // the same duration and starts right after this one.
                    resetAction.invoke();
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {
                }

                @Override
                public void onAnimationStart(@NonNull Animator animator) {
                }
            });
            // The mask only reaches 0.3 alpha, with the same 0.12 and 0.89 fade points as the
            // gift.
            PropertyValuesHolder maskAlpha = PropertyValuesHolder.ofKeyframe("alpha", new Keyframe[]{Keyframe.ofFloat(0.0F, 0.0F), Keyframe.ofFloat(0.12F, 0.3F), Keyframe.ofFloat(0.89F, 0.3F), Keyframe.ofFloat(1.0F, 0.0F)});
            ObjectAnimator bgAnimator = ObjectAnimator.ofPropertyValuesHolder(giftMask, maskAlpha);
            bgAnimator.setDuration(3800L);
            animator.start();
            bgAnimator.start();
        }
    }

    public static final void setSpeaking(@NonNull WrapSVGAImageView ivSpeaking, boolean isSpeaking) {
        // Alpha 0.5 is applied on every call, speaking or not.
        ivSpeaking.setAlpha(0.5F);
        if (isSpeaking) {
            String asset;
            // Skipping the start while already animating keeps repeated speaking updates from
            // restarting the loop.
            if (!ivSpeaking.isAnimating()) {
                asset = "svga/vkara_speaking.svga";
                WrapSVGAImageView.startAnimation$default(ivSpeaking, asset, 0.0F, 2, null);
            }

            visible(ivSpeaking);
        } else {
            ivSpeaking.stopAnimation();
            gone(ivSpeaking);
        }
    }
}
