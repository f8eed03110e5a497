/*
 * Banner view for a lucky-gift ad, driven by the MediaView calls. getView inflates the layout into
 * this view and styles the close button, image crop and badge, and sets this as click listener.
 * setBannerData supplies the data. onAttach shows or hides the view, loads the blurred gift image,
 * and fills two texts with highlighted values. release drops the data. getView has to run before
 * onAttach, because the binding it creates is what the text setters write into; without it they
 * skip their views.
 */
package com.fensalin.singlite.function.gift.dynamic.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.text.Spanned;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.home.view.DirectCropImageView;

import app.databinding.LuckyGiftAdBinding;
import app.text.MediaView;
import app.text.TypefaceSpanFactory;
import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;
import app.gift2.GiftBannerAd;
import app.gift2.GiftBannerAdBean;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.util.BackgroundBuilder;
import app.util.PreferenceStore;
import app.util.ScreenUtil;
import app.util.StringHelper;

import com.google.android.material.shape.MaterialShapeDrawable;

import kotlin.text.StringsKt;

public final class LuckyGiftAdView extends ConstraintLayout implements MediaView, View.OnClickListener {
    /**
     * Read only in onAttach; null means the view is hidden there.
     */
    private GiftBannerAdBean bannerData;
    private LuckyGiftAdBinding binding;

    /**
     * Formats lucky_gift_ad_desc with increaseStr and highlights the first occurrence of that
     * value in yellow, bold italic. Example: if the text is "Hot +50%" and increaseStr is "50%",
     * the span runs from 5 to 8. An empty value gives a 0..0 span, so nothing is highlighted.
     */
    private final void setDescriptionSpan(String incomeStr, String increaseStr) {
        String text = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.lucky_gift_ad_desc), increaseStr);
        SpannableString builder = new SpannableString(text);
        // A case-sensitive search for the first match. If the template text holds the same
        // characters earlier, that earlier part is highlighted instead.
        int starIndex = StringsKt.indexOf(text, increaseStr, 0, false);
        int endIndex = increaseStr.length() + starIndex;
        builder.setSpan(new ForegroundColorSpan(CommonExtensionsKt.parseColor("#FFDE75")), starIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // On API 28 and above, the DIN bold-italic font from assets is applied through
        // TypefaceSpanFactory; older versions get the synthetic BOLD_ITALIC style. 33 is the value
        // of SPAN_EXCLUSIVE_EXCLUSIVE.
        builder.setSpan(Build.VERSION.SDK_INT >= 28
                ? TypefaceSpanFactory.create(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN_BoldItalic.otf"))
                : new StyleSpan(Typeface.BOLD_ITALIC), starIndex, endIndex, 33);
        TextView textView;
        LuckyGiftAdBinding luckyGiftAdBinding = this.binding;
        if (luckyGiftAdBinding != null) {
            // The description text is written into the binding's titleText view.
            textView = luckyGiftAdBinding.titleText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(builder);
        }
    }

    /**
     * Formats lucky_gift_ad_title with causeStr and writes it into actionText, with the value
     * coloured, bold italic and set to 16 dip. onAttach passes the award rate, or "" when it is
     * missing.
     */
    private final void setTitleSpan(String causeStr) {
        String text = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.lucky_gift_ad_title), causeStr);
        LuckyGiftAdBinding luckyGiftAdBinding = this.binding;
        if (luckyGiftAdBinding != null) {
            HSingTextXView actionText = luckyGiftAdBinding.actionText;
            if (actionText != null) {
                // The lambda ignores its argument and tests the captured text against 24
                // characters; both sizes and that condition are handed to setTextSizeIf.
                actionText.setTextSizeIf((float) 10.5, (float) 14, it -> text.length() < 24);
            }
        }

        int starIndex = StringsKt.indexOf(text, causeStr, 0, false);
        int endIndex = causeStr.length() + starIndex;

        SpannableString builder = new SpannableString(text);
        builder.setSpan(
                new ForegroundColorSpan(CommonExtensionsKt.parseColor("#FFDE75")),
                starIndex,
                endIndex,
                33);
        builder.setSpan(
                Build.VERSION.SDK_INT >= 28
                        ? TypefaceSpanFactory.create(
                        Typeface.createFromAsset(getContext().getAssets(),
                                "fonts/DIN_BoldItalic.otf"))
                        : new StyleSpan(Typeface.BOLD_ITALIC),
                starIndex,
                endIndex,
                33);
        // The true flag makes 16 a dip size, so the highlighted value scales with screen density.
        builder.setSpan(
                new AbsoluteSizeSpan(16, true),
                starIndex,
                endIndex,
                33);
        TextView textView;
        LuckyGiftAdBinding luckyGiftAdBinding2 = this.binding;
        if (luckyGiftAdBinding2 != null) {
            textView = luckyGiftAdBinding2.actionText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(builder);
        }
    }

    @Override
    public View getView() {
        LayoutInflater from = LayoutInflater.from(getContext());
        this.binding = LuckyGiftAdBinding.inflate(from, this, true);
        LuckyGiftAdBinding luckyGiftAdBinding = this.binding;
        if (luckyGiftAdBinding != null) {

            ImageView closeButton = luckyGiftAdBinding.closeButton;
            if (closeButton != null) {
                MaterialShapeDrawable newShapeBackground = DrawableExtKt.newShapeBackground(closeButton);
                if (newShapeBackground != null) {
                    MaterialShapeDrawable shapeFillColor = DrawableExtKt.setShapeFillColor(newShapeBackground, CommonExtensionsKt.colorOf(R.color.pure_white));
                    if (shapeFillColor != null) {
                        DrawableExtKt.setShapeCornerRadius(shapeFillColor, CommonExtensionsKt.dpToPxFloat(9.5));
                    }
                }
            }
        }

        // A ratio, not a width: screen width less 24dp, divided by 52dp. Example: a 1080px screen
        // at density 3 gives (1080 - 72) / 156 ≈ 6.46.
        float width = ((float) ScreenUtil.getScreenWidth() - CommonExtensionsKt.dpToPxFloat(24)) / CommonExtensionsKt.dpToPxFloat(52);
        LuckyGiftAdBinding luckyGiftAdBinding2 = this.binding;
        if (luckyGiftAdBinding2 != null) {
            DirectCropImageView adImage = luckyGiftAdBinding2.adImage;
            if (adImage != null) {
                adImage.configureCrop(width, 1);
            }
        }
        LuckyGiftAdBinding luckyGiftAdBinding3 = this.binding;
        if (luckyGiftAdBinding3 != null) {
            AppCompatImageView adImage2 = luckyGiftAdBinding3.adImage;
            if (adImage2 != null) {
                // A local drawable is set as the ad image.
                adImage2.setImageResource(R.drawable.room_banner_bg);
            }
        }

        BackgroundBuilder.Companion companion = BackgroundBuilder.Companion;
        LuckyGiftAdBinding luckyGiftAdBinding4 = this.binding;
        // No null check here, since the binding was just inflated a few lines above.
        ImageView ivGift = luckyGiftAdBinding4.badgeImage;
        // Badge background in #D5555F, built with an 8dp value passed to withColor.
        companion.create(ivGift).withColor(CommonExtensionsKt.parseColor("#D5555F"), CommonExtensionsKt.dpToPxFloat(8));
        LuckyGiftAdBinding luckyGiftAdBinding5 = this.binding;
        if (luckyGiftAdBinding5 != null) {
            // The layout's click handler is routed to this view; onClick filters by view id.
            luckyGiftAdBinding5.setClickListener(this);
        }
        return this;
    }

    @Override
    public void release() {
        // Only the data is dropped; the binding stays, and the next onAttach hides the view.
        this.bannerData = null;
    }

    @Override
    public void onAttach() {
        setVisibility(this.bannerData == null ? View.GONE : View.VISIBLE);
        // Blur radius of 8dp converted to pixels for the gift image.
        ImageRequest build = new ImageRequest.Builder()
                .setBlurRadius(CommonExtensionsKt.dpToPx(8))
                .build();
        ImageLoader instance = ImageLoader.getInstance();
        LuckyGiftAdBinding luckyGiftAdBinding = this.binding;
        ImageView imageView = luckyGiftAdBinding != null ? luckyGiftAdBinding.badgeImage : null;
        GiftBannerAd bannerExt;
        GiftBannerAdBean giftBannerAdBean = this.bannerData;
        // Stays null when the data, its extension or the image url is missing, and is passed to
        // the loader as is.
        String giftImg = null;
        if (giftBannerAdBean != null) {
            bannerExt = giftBannerAdBean.getBannerExt();
            if (bannerExt != null) {
                giftImg = bannerExt.getGiftImg();
            }
        }
        instance.displayUrlWithRequest(imageView, giftImg, build);

        String awardRate;
        GiftBannerAdBean giftBannerAdBean2 = this.bannerData;
        // Each missing level in the chain falls back to "", so setTitleSpan never receives null.
        if (giftBannerAdBean2 == null || (bannerExt = giftBannerAdBean2.getBannerExt()) == null
                || (awardRate = bannerExt.getAwardRate()) == null) {
            awardRate = "";
        }
        setTitleSpan(awardRate);

        String anchorIncome;
        GiftBannerAdBean giftBannerAdBean3 = this.bannerData;
        if (giftBannerAdBean3 == null || (bannerExt = giftBannerAdBean3.getBannerExt()) == null
                || (anchorIncome = bannerExt.getAnchorIncome()) == null) {
            anchorIncome = "";
        }
        String hot = "";
        GiftBannerAdBean giftBannerAdBean4 = this.bannerData;
        if (giftBannerAdBean4 != null) {
            bannerExt = giftBannerAdBean4.getBannerExt();
            if (bannerExt != null) {
                String hotValue = bannerExt.getHot();
                if (hotValue != null) {
                    hot = hotValue;
                }
            }
        }
        // The anchor income goes in as incomeStr and the hot value as increaseStr, the one that is
        // formatted and highlighted.
        setDescriptionSpan(anchorIncome, hot);
    }

    @Override
    public void onClick(View view) {
        Integer id = null;
        if (view != null) {
            id = view.getId();
        }
        // Only the close button reacts; the boxed id is unboxed for the comparison.
        if (id != null && this.binding != null && id == this.binding.closeButton.getId()) {
            // Stores the close time in epoch milliseconds under "key_close_lucky_gift_ad".
            PreferenceStore.getInstance().putLong("key_close_lucky_gift_ad", System.currentTimeMillis());
            CommonExtensionsKt.gone(this);
        }
    }

    /**
     * Only stores the data; the view updates on the next onAttach.
     */
    public final void setBannerData(GiftBannerAdBean data) {
        this.bannerData = data;
    }

    public LuckyGiftAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
