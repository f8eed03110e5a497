/*
 * Renders one animated gift banner row: sender avatar and name, a recipient or broadcast line, the
 * gift thumbnail, and a counter that pops in scale. bindGift fills every field from an EffectGift
 * and then calls setGiftNum, which writes the number and runs the scale animation. So every bind
 * and every count change replays the pop. The animator is built lazily on first use and is torn
 * down when the row leaves the window, so it is rebuilt if the row is attached again.
 */
package com.fensalin.singlite.function.gift.effect.child;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.text.Spanned;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.function.gift.effect.model.EffectGift;

import app.analytics.PartyRoomManager;

import app.bean.item.GiftInfo;

import app.databinding.ShowGiftBinding;

import app.ext.CommonExtensionsKt;

import app.image2.ImageLoader;

import party.basics.PartySeatRepo;

import app.util.ResourceProvider;

import app.image.ImageOptions;

public final class AnimEffectView extends BaseAnimEffectView {

    private ShowGiftBinding binding;

    public AnimEffectView(Context context) {
        super(context);
        // The binding is attached directly to this layout. The italic DIN font is then applied to
        // the sendName view only.
        this.binding = ShowGiftBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Typeface typeface = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/DIN_BoldItalic.otf");
        // Clipping is turned off so the counter, which scales up to 1.5x, can draw beyond its own
        // and this row's bounds.
        setClipChildren(false);
        setClipToPadding(false);
        ShowGiftBinding showGiftBinding = this.binding;
        TextView senderNameView = null;
        if (showGiftBinding != null) {
            senderNameView = showGiftBinding.sendName;
        }
        if (senderNameView != null) {
            senderNameView.setTypeface(typeface);
        }
    }

    public AnimEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = ShowGiftBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Typeface typeface = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/DIN_BoldItalic.otf");
        setClipChildren(false);
        setClipToPadding(false);
        ShowGiftBinding showGiftBinding = this.binding;
        TextView senderNameView = null;
        if (showGiftBinding != null) {
            senderNameView = showGiftBinding.sendName;
        }
        if (senderNameView != null) {
            senderNameView.setTypeface(typeface);
        }
    }

    /**
     * Created on the first playScaleAnimation call and reused after that; nulled on detach.
     */
    private ObjectAnimator scaleAnimation;

    /**
     * Builds the animator once and starts it on every call. It targets currentCount, which makes
     * it a short pop on the count text.
     */
    private final void playScaleAnimation() {
        if (this.scaleAnimation == null) {
            // Scale goes from 0.5 to 1.5 at 66 percent of the run, then settles at 1.0. With the
            // 200 ms duration below, the peak lands at about 132 ms.
            PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofKeyframe("scaleX", Keyframe.ofFloat(0.0f, 0.5f), Keyframe.ofFloat(0.66f, 1.5f), Keyframe.ofFloat(1.0f, 1.0f));
            PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofKeyframe("scaleY", Keyframe.ofFloat(0.0f, 0.5f), Keyframe.ofFloat(0.66f, 1.5f), Keyframe.ofFloat(1.0f, 1.0f));
            ShowGiftBinding showGiftBinding = this.binding;
            // If the binding were null the animator would have no target, and starting it would
            // animate nothing.
            this.scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(showGiftBinding == null ? null : showGiftBinding.currentCount, scaleXHolder, scaleYHolder);
            ObjectAnimator objectAnimator = this.scaleAnimation;
            if (objectAnimator != null) {
                objectAnimator.setDuration(200L);
            }
            ObjectAnimator objectAnimator2 = this.scaleAnimation;
            if (objectAnimator2 != null) {
                objectAnimator2.setRepeatCount(0);
            }
            ObjectAnimator objectAnimator3 = this.scaleAnimation;
            if (objectAnimator3 != null) {
                objectAnimator3.setInterpolator(new LinearInterpolator());
            }
            ObjectAnimator objectAnimator4 = this.scaleAnimation;
            if (objectAnimator4 != null) {
                objectAnimator4.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        ObjectAnimator objectAnimator6 = AnimEffectView.this.scaleAnimation;
                        if (objectAnimator6 != null) {
                            objectAnimator6.cancel();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }
                });
            }
        }
        ObjectAnimator objectAnimator = this.scaleAnimation;
        if (objectAnimator != null) {
            objectAnimator.start();
        }
    }

    /**
     * position is used as the gift count: it is passed on to setGiftNum at the end and shown in
     * currentCount.
     */
    @Override
    public void bindGift(EffectGift effectGift, int position) {
        String name;
        TextView giftNameView = null;
        super.bindGift(effectGift, position);
        ShowGiftBinding showGiftBinding = this.binding;
        if (showGiftBinding != null) {
            // The sender's display name is written into the sendCoins view; it stays null when the
            // gift has no sender.
            TextView textView2 = showGiftBinding.sendCoins;
            if (textView2 != null) {
                UserModel userInfo = effectGift.getUserInfo();
                if (userInfo != null) {
                    name = userInfo.getDisplayNameOrUid();
                } else {
                    name = null;
                }
                textView2.setText(name);
            }
        }
        // sendType 1 and 2 show a fixed multi-mic or all-mic line. Any other value builds a
        // per-recipient line.
        switch (effectGift.getSendType()) {
            default:
                if (effectGift.getToUserInfo() != null) {
                    // The recipient is shown as the host label when the party room's host id
                    // equals the recipient's uid. If no movie feature is available, the real name
                    // is used.
                    PartySeatRepo movieFeature = PartyRoomManager.INSTANCE.getMovieFeature();
                    boolean isHost = false;
                    if (movieFeature != null) {
                        boolean z = true;
                        if (movieFeature.getHostId() != effectGift.getToUserInfo().getUid()) {
                            z = false;
                        }
                        isHost = z;
                    }
                    if (isHost) {
                        name = ResourceProvider.getInstance().getString(R.string.oblerex_host);
                    } else {
                        name = effectGift.getToUserInfo().getDisplayNameOrUid();
                    }
                } else {
                    name = "";
                }
                // The line reads send_to2, a space, the highlighted recipient, a space, then the
                // gift name. An absent recipient leaves an empty highlighted span, and an absent
                // gift leaves an empty gift name.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(ResourceProvider.getInstance().getString(R.string.send_to2));
                builder.append(" ");
                int startIndex = builder.length();
                builder.append(name);
                // The color covers the recipient name only,
                // not the gift name added after it.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFDA97")), startIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
                GiftInfo giftInfo = effectGift.getGiftBean();
                builder.append(giftInfo != null ? giftInfo.getName() : "");
                ShowGiftBinding showGiftBinding2 = this.binding;
                if (showGiftBinding2 != null) {
                    giftNameView = showGiftBinding2.giftName;
                }
                if (giftNameView != null) {
                    giftNameView.setText(builder);
                    break;
                }
                break;
            case 1:
                // The whole multi-mic text is highlighted, because no single recipient name exists
                // for this send type.
                SpannableStringBuilder builder2 = new SpannableStringBuilder();
                builder2.append(CommonExtensionsKt.getStringRes(R.string.send_gift_multi_mic));
                builder2.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFDA97")), 0, builder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ShowGiftBinding showGiftBinding3 = this.binding;
                if (showGiftBinding3 != null) {
                    giftNameView = showGiftBinding3.giftName;
                }
                if (giftNameView != null) {
                    giftNameView.setText(builder2);
                    break;
                }
                break;
            case 2:
                SpannableStringBuilder builder3 = new SpannableStringBuilder();
                builder3.append(CommonExtensionsKt.getStringRes(R.string.send_gift_all_mic));
                builder3.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFDA97")), 0, builder3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ShowGiftBinding showGiftBinding4 = this.binding;
                if (showGiftBinding4 != null) {
                    giftNameView = showGiftBinding4.giftName;
                }
                if (giftNameView != null) {
                    giftNameView.setText(builder3);
                    break;
                }
                break;
        }
        ShowGiftBinding showGiftBinding5 = this.binding;
        HeadPortraitView headView;
        if (!(showGiftBinding5 == null || (headView = showGiftBinding5.sendHeader) == null)) {
            headView.setUser(effectGift.getUserInfo());
        }
        CharSequence image = null;
        GiftInfo giftInfo2 = effectGift.getGiftBean();
        if (giftInfo2 != null) {
            image = giftInfo2.getImage();
        }
        boolean z2 = true;
        // A null or empty image URL falls back to the bundled drawable at the gift's resource
        // index, or gift_default when there is none; otherwise the URL is loaded.
        if (image != null && image.length() != 0) {
            z2 = false;
        }
        if (z2) {
            ShowGiftBinding binding2 = this.binding;
            ImageView imageView = null;
            if (binding2 != null) {
                imageView = binding2.thumbnail;
            }
            if (imageView != null) {
                int icon = effectGift.getGiftBean() == null ? 0 : effectGift.getGiftBean().getResourceIdx();
                imageView.setImageDrawable(getResources().getDrawable(icon != 0 ? icon : R.drawable.gift_default));
            }
        } else {
            ImageLoader instance = ImageLoader.getInstance();
            ShowGiftBinding binding3 = this.binding;
            ImageView imageView2 = null;
            if (binding3 != null) {
                imageView2 = binding3.thumbnail;
            }
            GiftInfo giftInfo3 = effectGift.getGiftBean();
            instance.displayUrlWithRequest(imageView2, giftInfo3.getImage(), ImageOptions.DEFAULT);
        }
        // Running setGiftNum here means a fresh bind shows the count and plays the pop, just as a
        // later count update does.
        setGiftNum(position);
    }

    /**
     * Cancelling and dropping listeners releases the running animator. Nulling the field makes the
     * next playScaleAnimation build a new one.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ObjectAnimator objectAnimator = this.scaleAnimation;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        ObjectAnimator objectAnimator2 = this.scaleAnimation;
        if (objectAnimator2 != null) {
            objectAnimator2.removeAllListeners();
        }
        this.scaleAnimation = null;
    }

    /**
     * Sets the counter text to the plain number, then replays the scale pop. For example, 3 shows
     * "3".
     */
    @Override
    public void setGiftNum(int position) {
        TextView textView;
        super.setGiftNum(position);
        ShowGiftBinding showGiftBinding = this.binding;
        if (!(showGiftBinding == null || (textView = showGiftBinding.currentCount) == null)) {
            textView.setText(String.valueOf(position));
        }
        playScaleAnimation();
    }
}
