/*
 * Shows one party emoji on a mic seat, either as an SVGA animation (PartyAnimItem) that may be
 * followed by a result image, or as a number scroller with an icon (RandomNumItem). showEmoji
 * cancels any running result animation, picks which children are visible and starts or seeks
 * playback at a progress from 0 to 1. The SVGA callback and the scroller listener both forward
 * that progress to onFrameUpdate, and on completion they hand off to onSvgaFinished or
 * onRandomNumPlayEnd. In mode 0 those end handlers run a pop-and-fade animation, then hide the
 * mask and clear currentItem. In mode 1 the result stays on screen and currentItem is kept.
 */
package com.fensalin.singlite.function.party.widgt.emoji;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.animation.EaseOutQuartInterpolator;

import app.ktx.ColorUtils;

import com.fensalin.joyparty.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;

import app.databinding.MicEmojiItemBinding;

import app.party.emoji.PartyAnimItem;
import app.party.emoji.PartyItem;
import app.party.emoji.RandomNumItem;

import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmojiPlayView extends ConstraintLayout {
    public static final Companion Companion = new Companion();
    private final MicEmojiItemBinding binding;
    /**
     * Kept in a field so it can be detached and reattached around stopAnimation calls in
     * showEmoji.
     */
    private final SVGACallback svgaCallback;
    // 0: the mask is shown and the item is cleared once the result animation ends
    private int mode;
    /**
     * Item last passed to showEmoji. It is compared with equals to decide between seeking and
     * restarting, and it is only cleared in mode 0.
     */
    private PartyItem currentItem;
    /**
     * Receives the progress of whichever player is active, from 0 to 1.
     */
    private Function1<? super Float, Unit> onFrameUpdate;
    /**
     * Most recent result animation, so cancelAnimations can stop it before the next item is shown.
     */
    private ValueAnimator animator;

    public EmojiPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = MicEmojiItemBinding.inflate(LayoutInflater.from(context), this, true);
        svgaCallback = new SVGACallback() {
            @Override
            public void onFinished() {
                Function1<Float, Unit> listener = getOnFrameUpdate();
                if (listener != null) {
                    // Completion is reported as exactly 1.0 before the end handling runs.
                    listener.invoke(1.0F);
                }
                onSvgaFinished();
            }

            @Override
            public void onPause() {}

            @Override
            public void onRepeat() {}

            @Override
            public void onStep(int frame, double percentage) {
                Function1<Float, Unit> listener = getOnFrameUpdate();
                if (listener != null) {
                    listener.invoke((float) percentage);
                }
            }
        };
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmojiPlayView);
        // Mode comes from the first attribute of the EmojiPlayView styleable and defaults to 0.
        mode = array.getInt(0, 0);
        array.recycle();
        CommonExtensionsKt.gone(binding.itemRoot);
        CommonExtensionsKt.gone(binding.svgaEmoji);
        // Mode 0 uses 8dp text in 16dp rows and mode 1 uses 18dp text in 18dp rows. Any other
        // value keeps the scroller's own sizes.
        if (mode == 0) {
            binding.emojiScroller.setTextSize(CommonExtensionsKt.dpToPx(8));
            binding.emojiScroller.setItemHeight(CommonExtensionsKt.dpToPx(16));
        } else if (mode == 1) {
            binding.emojiScroller.setTextSize(CommonExtensionsKt.dpToPx(18));
            binding.emojiScroller.setItemHeight(CommonExtensionsKt.dpToPx(18));
        }
        CommonExtensionsKt.gone(binding.emojiScroller);
        binding.svgaEmoji.setNeedAttachAndDetached(false);
        CommonExtensionsKt.gone(binding.micIcon);
        // Black mask at 30% opacity with rounded corners
        DrawableExtKt.setDrawableCornerRadius(
                DrawableExtKt.setSolidColor(DrawableExtKt.newBackgroundDrawable(binding.itemRoot), ColorUtils.withAlpha(-16777216, 0.3F)),
                CommonExtensionsKt.dp(18));
        // A single loop makes onFinished fire after one pass, which drives the result step.
        binding.svgaEmoji.setLoops(1);
        binding.emojiScroller.setUpdateListener(progress -> {
            Function1<Float, Unit> listener = getOnFrameUpdate();
            if (listener != null) {
                listener.invoke(progress);
            }
            // The end is detected only when the scroller reports exactly 1.0.
            if (progress == 1.0F) {
                Log.e("EmojiPlayView", "onHoldNumPlayEnd");
                onRandomNumPlayEnd();
            }
            return Unit.INSTANCE;
        });
        binding.svgaEmoji.setCallback(svgaCallback);
    }
    
    @Override()
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View resultImage = binding.micIcon;
        // Both pivots use the width, so scaling in playResultAnim grows and shrinks around the
        // point (w/2, w/2).
        resultImage.setPivotX(resultImage.getWidth() / 2.0F);
        resultImage.setPivotY(resultImage.getWidth() / 2.0F);
        View scroller = binding.emojiScroller;
        scroller.setPivotX(scroller.getWidth() / 2.0F);
        scroller.setPivotY(scroller.getWidth() / 2.0F);
    }
    
    @SuppressWarnings("unchecked")
    public final Function1<Float, Unit> getOnFrameUpdate() {
        return (Function1<Float, Unit>) onFrameUpdate;
    }
    
    /**
     * Returns true only when emojiRes equals currentItem and the matching player is animating. Any
     * other PartyItem type, or two nulls, gives false.
     */
    public final boolean isPlayingFor(PartyItem emojiRes) {
        boolean same = Objects.equals(currentItem, emojiRes);
        boolean playing = false;
        if (!same) {
            return false;
        }
        if (emojiRes instanceof PartyAnimItem) {
            playing = binding.svgaEmoji.isAnimating();
        } else if (emojiRes instanceof RandomNumItem) {
            playing = binding.emojiScroller.isAnimating();
        }
        return playing;
    }
    
    public final void setOnFrameUpdate(Function1<? super Float, Unit> listener) {
        onFrameUpdate = listener;
    }
    
    /**
     * The progress value is the start point from 0 to 1, so a viewer joining late starts
     * mid-animation.
     */
    public final void showEmoji(PartyItem emojiRes, float progress) {
        PartyItem previous = currentItem;
        currentItem = emojiRes;
        Drawable drawable = binding.svgaEmoji.getDrawable();
        SVGADrawable svgaDrawable;
        if (drawable instanceof SVGADrawable) {
            svgaDrawable = (SVGADrawable) drawable;
        } else {
            svgaDrawable = null;
        }
        // Runs before any visibility changes. Otherwise an old result animation's end callback
        // could hide the views being shown for the new item.
        cancelAnimations();
        if (mode == 0) {
            CommonExtensionsKt.visible(binding.itemRoot);
        }
        if (emojiRes instanceof PartyAnimItem) {
            CommonExtensionsKt.gone(binding.micIcon);
            // Progress at or past the end skips playback and goes straight to the result handling.
            if (progress >= 1.0F) {
                CommonExtensionsKt.gone(binding.emojiScroller);
                onSvgaFinished();
            } else {
                CommonExtensionsKt.gone(binding.emojiScroller);
                CommonExtensionsKt.visible(binding.svgaEmoji);
                if (Objects.equals(previous, emojiRes) && svgaDrawable != null) {
                    // Same animation already loaded: jump to the requested frame
                    int frame = (int) (progress * svgaDrawable.getVideoItem().getFrames());
                    binding.svgaEmoji.stepToFrame(frame, true);
                } else {
                    // The callback is detached while stopping, so no finish notification from the
                    // old animation can reach onSvgaFinished.
                    binding.svgaEmoji.setCallback(null);
                    binding.svgaEmoji.stopAnimation();
                    binding.svgaEmoji.setCallback(svgaCallback);
                    binding.svgaEmoji.play(((PartyAnimItem) emojiRes).getSvga(), progress);
                }
            }
        } else if (emojiRes instanceof RandomNumItem) {
            CommonExtensionsKt.visible(binding.emojiScroller);
            // Alpha and scale are restored because a previous result animation may have left them
            // at 0.
            binding.emojiScroller.setAlpha(1.0F);
            binding.emojiScroller.setScaleX(1.0F);
            binding.emojiScroller.setScaleY(1.0F);
            CommonExtensionsKt.gone(binding.svgaEmoji);
            binding.svgaEmoji.setCallback(null);
            binding.svgaEmoji.stopAnimation();
            binding.svgaEmoji.setCallback(svgaCallback);
            CommonExtensionsKt.visible(binding.micIcon);
            binding.micIcon.setAlpha(1.0F);
            binding.micIcon.setScaleX(1.0F);
            binding.micIcon.setScaleY(1.0F);
            RandomNumItem numItem = (RandomNumItem) emojiRes;
            binding.micIcon.setImageResource(numItem.getImageRes());
            binding.emojiScroller.startScrolling(numItem.getNum(), progress);
        }
    }
    
    /**
     * Hides the mask, SVGA view and result image and stops every animation. currentItem is only
     * dropped in mode 0.
     */
    public final void reset() {
        clearCurrentItem();
        CommonExtensionsKt.gone(binding.itemRoot);
        CommonExtensionsKt.gone(binding.svgaEmoji);
        CommonExtensionsKt.gone(binding.micIcon);
        binding.svgaEmoji.stopAnimation();
        cancelAnimations();
    }
    
    /**
     * In mode 1 the item is kept, so isPlayingFor and the same-item seek in showEmoji still match
     * it.
     */
    private final void clearCurrentItem() {
        if (mode == 0) {
            currentItem = null;
        }
    }
    
    private final void cancelAnimations() {
        if (animator != null) {
            // Listeners are removed before cancel. ObjectAnimator.cancel also dispatches
            // onAnimationEnd, which would otherwise run the pending hide-and-clear callback.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        binding.emojiScroller.cancelAnimators();
    }

    private final void onRandomNumPlayEnd() {
        if (mode == 0) {
            // Mode 0 only: animates the icon and scroller together for 2500ms, then hides them and
            // the mask. Mode 1 leaves the final number shown.
            playResultAnim(new RandomNumTarget(), 2500L, () -> {
                CommonExtensionsKt.gone(binding.itemRoot);
                CommonExtensionsKt.gone(binding.micIcon);
                CommonExtensionsKt.gone(binding.emojiScroller);
                clearCurrentItem();
                return Unit.INSTANCE;
            });
        }
    }

    private final void onSvgaFinished() {
        CommonExtensionsKt.gone(binding.svgaEmoji);
        binding.svgaEmoji.stopAnimation();
        PartyItem item = currentItem;
        // With no current item, only the mask is hidden.
        if (item == null) {
            clearCurrentItem();
            CommonExtensionsKt.gone(binding.itemRoot);
        } else if (item instanceof PartyAnimItem) {
            PartyAnimItem animItem = (PartyAnimItem) item;
            // A positive resultRes shows that image. In mode 0 it pops and fades over 1000ms and
            // then everything is cleared, while in mode 1 it stays visible.
            if (animItem.getResultRes() > 0) {
                binding.micIcon.setAlpha(1.0F);
                binding.micIcon.setImageResource(animItem.getResultRes());
                CommonExtensionsKt.visible(binding.micIcon);
                if (mode == 0) {
                    playResultAnim(binding.micIcon, 1000L, () -> {
                        CommonExtensionsKt.gone(binding.itemRoot);
                        CommonExtensionsKt.gone(binding.micIcon);
                        clearCurrentItem();
                        return Unit.INSTANCE;
                    });
                }
            } else {
                clearCurrentItem();
                CommonExtensionsKt.gone(binding.itemRoot);
            }
        }
    }
    
    // Pops the target up to 1.2x, then shrinks and fades it out
    private final void playResultAnim(Object target, long duration, Function0<Unit> onEnd) {
        // Both views restart at full size and opacity whichever target is animated, so leftovers
        // from an earlier cancelled run do not remain.
        binding.micIcon.setScaleX(1.0F);
        binding.micIcon.setScaleY(1.0F);
        binding.micIcon.setAlpha(1.0F);
        binding.emojiScroller.setScaleX(1.0F);
        binding.emojiScroller.setScaleY(1.0F);
        binding.emojiScroller.setAlpha(1.0F);
        // The keyframes run scale 1 → 1.2 at fraction 0.32 → 0, and alpha stays 1 until 0.32 and
        // then falls to 0. Fractions apply after the interpolator, so the peak lands at 32% of the
        // elapsed time only if the easing is linear.
        ObjectAnimator resultAnimator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofKeyframe("scaleX", Keyframe.ofFloat(0.0F, 1.0F), Keyframe.ofFloat(0.32F, 1.2F),
                Keyframe.ofFloat(1.0F, 0.0F)),
                PropertyValuesHolder.ofKeyframe("scaleY", Keyframe.ofFloat(0.0F, 1.0F), Keyframe.ofFloat(0.32F, 1.2F),
                Keyframe.ofFloat(1.0F, 0.0F)),
                PropertyValuesHolder.ofKeyframe("alpha", Keyframe.ofFloat(0.0F, 1.0F), Keyframe.ofFloat(0.32F, 1.0F),
                Keyframe.ofFloat(1.0F, 0.0F)));
        resultAnimator.setDuration(duration);
        resultAnimator.setInterpolator(new EaseOutQuartInterpolator());
        resultAnimator.addListener(new ResultAnimationListener(onEnd));
        resultAnimator.start();
        // Stored only after start. A later cancelAnimations stops this run before its end callback
        // can fire.
        animator = resultAnimator;
    }
    
    // Animated by property name, so it scales and fades the result image and the scroller together
    @Keep
    public final class RandomNumTarget {
        
        /**
         * The getters read only the result image, while the setters below write both views in
         * step.
         */
        public final float getAlpha() {
            return binding.micIcon.getAlpha();
        }
        
        public final void setAlpha(float v) {
            binding.micIcon.setAlpha(v);
            binding.emojiScroller.setAlpha(v);
        }
        
        public final float getScaleX() {
            return binding.micIcon.getScaleX();
        }
        
        public final void setScaleX(float v) {
            binding.micIcon.setScaleX(v);
            binding.emojiScroller.setScaleX(v);
        }
        
        public final float getScaleY() {
            return binding.micIcon.getScaleY();
        }
        
        public final void setScaleY(float v) {
            binding.micIcon.setScaleY(v);
            binding.emojiScroller.setScaleY(v);
        }
    }
    
    /**
     * Holds no members. Its private constructor leaves the static Companion field as the only
     * instance.
     */
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
