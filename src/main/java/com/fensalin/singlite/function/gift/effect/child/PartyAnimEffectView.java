/*
 * Shows a gift banner whose count pops once per gift and plays a queue of lucky-reward texts in a
 * shared SVGA view. setSvgaView has to be called first: without it, showText drops texts and
 * playLuckyText only changes flags. setViewByGift then fills the banner and the text queue, and
 * showNext starts the count animation and the first text. The count animation re-posts itself
 * until counter reaches maxCount, then schedules hideView, which resets all shared state and
 * invokes the finish callback. The busy flag, the pending queue and the counters are shared by the
 * SVGA finish callback, the animator listener and the public calls.
 */
package com.fensalin.singlite.function.gift.effect.child;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.dynamicsvga.DynamicSVGAView;
import com.fensalin.singlite.function.gift.effect.model.EffectGift;

import app.image.ImageOptions;
import app.databinding.ShowGiftBinding;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.util.LogUtil;
import app.util.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import svga.SimpleSVGACallback;

import kotlin.jvm.functions.Function0;

import kotlin.ranges.RangesKt;

public final class PartyAnimEffectView extends FrameLayout {
    /**
     * Lower bound on the hide delay when texts are still queued after the last count pop.
     */
    private final long showDurationMs;
    /**
     * Hide delay after the last count pop when no texts are queued.
     */
    private final long delayMs;
    /**
     * Number of texts started since setViewByGift; it is only written to the log by hideView.
     */
    private int showCount;
    /**
     * True while an SVGA text is playing; showText queues new texts instead of interrupting it.
     */
    private boolean busy;
    /**
     * True from a pop request until the chain reaches maxCount. onGiftSent posts a new pop only
     * when this is false; otherwise the running chain picks up the raised maxCount when it ends.
     */
    private boolean animationStarted;
    /**
     * FIFO of texts waiting for the SVGA view; its size also sets the hide delay.
     */
    private final List<String> pendingTexts = new ArrayList<>();
    /**
     * counter is the number shown and maxCount is where the chain stops. For example, counter 1
     * and maxCount 3 give three pops showing 1, 2 and 3.
     */
    private int maxCount = 1;
    private int counter = 1;

    private Function0<Unit> finishCallback;

    private ObjectAnimator scaleAnimator;
    private DynamicSVGAView svgaView;
    private ShowGiftBinding binding;
    private Runnable showRunnable;
    private Runnable hideRunnable;

    public PartyAnimEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showDurationMs = 6000L; // 保留展示時間
        delayMs = 1500L;
        binding = ShowGiftBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // Kept as fields so that removeCallbacks and post always refer to the same instances.
        showRunnable = () -> startScaleAnimation();
        hideRunnable = () -> hideView(true);
    }

    /**
     * 播放飘屏文本
     *
     * @param text 飘屏文本
     */
    private void playLuckyText(String text) {
        // Loads the asset, fills its text_1 slot with the text, and sets a finish callback that
        // chains the next queued text.
        if (svgaView != null) {
            CommonExtensionsKt.visible(svgaView);
        }
        if (svgaView != null) {
            svgaView.prepare("svga/luckygift.svga");
        }
        if (svgaView != null) {
            svgaView.addTextEntry("text_1", text, "#FFFFFF", 70, "fonts/DIN_BoldItalic.otf", 86);
        }
        if (svgaView != null) {
            svgaView.setCallback(new SimpleSVGACallback() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // When a text ends, the next queued one plays right away; the SVGA view is
                    // hidden only once the queue is empty.
                    busy = false;
                    if (pendingTexts.isEmpty()) {
                        if (svgaView != null) {
                            CommonExtensionsKt.gone(svgaView);
                        }
                    } else {
                        String timedText = pendingTexts.remove(0);
                        playLuckyText(timedText);
                    }
                }
            });
        }
        // Set before reload so that showText calls arriving during playback are queued.
        busy = true;
        showCount++;
        if (svgaView != null) {
            svgaView.reload();
        }
    }

    private void startScaleAnimation() {
        if (binding != null && binding.currentCount != null) {
            // Every pop, including each chained one, first writes the current counter into the
            // count view.
            binding.currentCount.setText(String.valueOf(counter));
        }

        // Built once and reused. onDetachedFromWindow nulls it, so the next call rebuilds it with
        // a fresh listener.
        if (scaleAnimator == null) {
            // Scale goes from 0.5 to 1.5 at 66% of the time, then settles to 1; at 150 ms that is
            // about 99 ms growing and 51 ms settling.
            PropertyValuesHolder p1 = PropertyValuesHolder.ofKeyframe("scaleX",
                    Keyframe.ofFloat(0, 0.5f),
                    Keyframe.ofFloat(0.66f, 1.5f),
                    Keyframe.ofFloat(1, 1f));
            PropertyValuesHolder p2 = PropertyValuesHolder.ofKeyframe("scaleY",
                    Keyframe.ofFloat(0, 0.5f),
                    Keyframe.ofFloat(0.66f, 1.5f),
                    Keyframe.ofFloat(1, 1f));
            scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(binding != null ? binding.currentCount : null, p1, p2);
            scaleAnimator.setDuration(150);
            scaleAnimator.setRepeatCount(0);
            scaleAnimator.setInterpolator(new LinearInterpolator());
            scaleAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // A pop that ends cancels any hide still scheduled, so only the final pop's
                    // hide stays in effect.
                    removeCallbacks(hideRunnable);
                    // While counts remain, the next pop is posted, so it starts after this end
                    // callback returns.
                    if (counter < maxCount) {
                        counter++;
                        if (binding != null && binding.currentCount != null) {
                            binding.currentCount.post(showRunnable);
                        }
                    } else {
                        animationStarted = false;
                        if (scaleAnimator != null) {
                            scaleAnimator.cancel();
                        }
                        if (pendingTexts.isEmpty()) {
                            postDelayed(hideRunnable, delayMs);
                        } else {
                            // Two seconds per queued text, but never less than showDurationMs: 4
                            // texts give 8000 ms, while 2 texts give 4000 ms, raised to 6000 ms.
                            long textTime = (long) pendingTexts.size() * 2000;
                            postDelayed(hideRunnable, RangesKt.coerceAtLeast(showDurationMs, textTime));
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        // Marks the chain as running so onGiftSent only raises maxCount instead of posting a
        // second pop.
        animationStarted = true;
        scaleAnimator.start();
    }

    private void bindGiftInfo(EffectGift eSVGA) {
        if (binding != null && binding.sendCoins != null) {
            // Sender's display name or uid; the text is null when the gift has no user info.
            binding.sendCoins.setText(eSVGA.getUserInfo() == null ? null : eSVGA.getUserInfo().getDisplayNameOrUid());
        }
        String toName;
        // 1：多麦，2：全麦，其他：指定用户
        switch (eSVGA.getSendType()) {
            default:
                toName = eSVGA.getToUserInfo() != null
                        ? eSVGA.getToUserInfo().getDisplayName() : "";
                SpannableStringBuilder spBuilder = new SpannableStringBuilder();
                spBuilder.append(ResourceProvider.get().getString(R.string.send_to2));
                spBuilder.append(" ");
                // start and end bracket only the recipient's name, so the colour span covers the
                // name and not the surrounding prefix or spaces.
                int start = spBuilder.length();
                spBuilder.append(toName);
                int end = spBuilder.length();
                spBuilder.append(" ");

                spBuilder.setSpan(new ForegroundColorSpan(
                                Color.parseColor("#FFFFDA97")),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (binding != null && binding.giftName != null) {
                    binding.giftName.setText(spBuilder);
                }
                break;
            case 2:
                SpannableStringBuilder spBuilder1 = new SpannableStringBuilder();
                spBuilder1.append((CommonExtensionsKt.getStringRes(R.string.send_gift_all_mic)));
                spBuilder1.setSpan(new ForegroundColorSpan(
                                Color.parseColor("#FFFFDA97")),
                        0,
                        spBuilder1.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (binding != null && binding.giftName != null) {
                    binding.giftName.setText(spBuilder1);
                }
                break;
            case 1:
                SpannableStringBuilder spBuilder2 = new SpannableStringBuilder();
                spBuilder2.append((CommonExtensionsKt.getStringRes(R.string.send_gift_multi_mic)));
                spBuilder2.setSpan(new ForegroundColorSpan(
                                Color.parseColor("#FFFFDA97")),
                        0,
                        spBuilder2.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (binding != null && binding.giftName != null) {
                    binding.giftName.setText(spBuilder2);
                }
                break;
        }
        if (binding != null && binding.sendHeader != null) {
            binding.sendHeader.setUser(eSVGA.getUserInfo());
        }
        // A missing gift bean or an empty image URL falls back to the bundled resource index;
        // otherwise the icon loads from the URL.
        if (eSVGA.getGiftBean() != null
                ? TextUtils.isEmpty(eSVGA.getGiftBean().getImage())
                : true) {
            Integer icon = eSVGA.getGiftBean() != null ? eSVGA.getGiftBean().getResourceIdx() : null;
            // A null or zero index means there is no bundled icon, so gift_default is used.
            if (icon == null || icon == 0) {
                icon = R.drawable.gift_default;
            }
            if (binding != null && binding.thumbnail != null) {
                binding.thumbnail.setImageDrawable(getResources().getDrawable(icon));
            }
        } else {
            ImageLoader.getInstance().displayUrlWithRequest(
                    binding != null ? binding.thumbnail : null,
                    eSVGA.getGiftBean().getImage(),
                    ImageOptions.DEFAULT);
        }
    }

    private void hideView(boolean isAutoHide) {
        LogUtil.logI("LuckyGiftDebug", "飘屏退出,次數：" + showCount + ",isDelay:" + isAutoHide);
        // Puts the counters, queue and busy flag back to their start values so the next
        // setViewByGift begins from count 1.
        counter = 1;
        maxCount = 1;
        pendingTexts.clear();
        busy = false;
        if (svgaView != null) {
            svgaView.stopAnimation();
        }

        // Read into a local before the null check, then invoked after all the state above has been
        // reset.
        Function0<Unit> finish = finishCallback;
        if (finish != null) {
            finish.invoke();
        }
    }

    public void showNext() {
        // Starts the count pop and, when nothing is playing, also the first queued text; busy is
        // not changed by startScaleAnimation, so both checks see the same value.
        if (!busy) {
            startScaleAnimation();
        }

        if (!pendingTexts.isEmpty()) {
            if (!busy) {
                String text = pendingTexts.remove(0);
                playLuckyText(text);
            }
        }
    }

    public void onGiftSent(int total) {
        // maxCount is always raised. A new pop is posted only when no chain is running. For
        // example, after a chain ends at 3, onGiftSent(5) posts pops showing 4 and 5.
        maxCount = total;
        if (!animationStarted) {
            // Cancels the hide scheduled by the finished chain so the banner stays up for the new
            // pops.
            removeCallbacks(hideRunnable);
            animationStarted = true;
            counter++;
            if (binding != null && binding.currentCount != null) {
                binding.currentCount.post(showRunnable);
            }
        }
    }

    public Function0<Unit> getFinishCallback() { return finishCallback;}

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling and dropping the listeners stops the chain from re-posting pops or scheduling
        // a hide on a detached view.
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        if (scaleAnimator != null) {
            scaleAnimator.removeAllListeners();
        }
        scaleAnimator = null;
        if (svgaView != null) {
            svgaView.stopAnimation();
        }
        // Clearing the callback stops finished playback from chaining further queued texts.
        if (svgaView != null) {
            svgaView.setCallback(null);
        }
        svgaView = null;
    }

    /**
     * 播放飘屏文本
     *
     * @param text 飘屏文本
     */
    public void showText(String text) {
        if (svgaView != null) {
            // Runs through the SVGA view's message queue; nothing happens when no SVGA view has
            // been set.
            svgaView.post(() -> {
                if (busy) {
                    pendingTexts.add(text);
                } else {
                    playLuckyText(text);
                }
            });
        }
    }

    public void setFinishCallback(Function0<Unit> finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void setViewByGift(EffectGift eSVGA) {
        CommonExtensionsKt.visible(this);
        // Replaces any leftover queue with this gift's lucky texts; showNext plays the first one.
        pendingTexts.clear();
        pendingTexts.addAll(eSVGA.getLuckyRate());
        showCount = 0;
        bindGiftInfo(eSVGA);
        if (binding != null && binding.currentCount != null) {
            // Shows the current counter, which stays 1 unless setCounts or a finished hideView
            // changed it.
            binding.currentCount.setText(String.valueOf(counter));
        }
    }

    public void setSvgaView(DynamicSVGAView svgaView) {
        this.svgaView = svgaView;
    }

    public void setCounts(int currentGiftNum, int maxNum) {
        // Sets the start and the end of the next pop chain.
        this.maxCount = maxNum;
        this.counter = currentGiftNum;
    }

    /**
     * 重置屏幕为初始状态
     */
    public void reset() {
        if (binding != null && binding.currentCount != null) {
            // Resets only the displayed text to 1; the counter fields keep their values.
            binding.currentCount.setText("1");
        }
        if (svgaView != null) {
            CommonExtensionsKt.gone(svgaView);
        }
        CommonExtensionsKt.gone(this);
    }
}
