/*
 * Shows a lucky-gift win notice. setData fills the sender avatar and the award-rate labels, draws
 * the message with the gift name as text, then loads the gift image and redraws the message with
 * the image in place of the name. The award rate is kept in a field so that exposure and click
 * events both report it. A tap on the avatar of a notice from a different room records the click
 * and opens that room.
 */
package com.fensalin.singlite.function.party.widgt.announcement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.Gravity;
import android.text.Spanned;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.CenteredImageSpan;
import com.fensalin.singlite.function.party.models.LuckyGiftNoticeBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import app.analytics.PartyRoomManager;
import app.databinding.LuckyGiftNoticeBinding;
import app.diagnostics.ReportUtil;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.image2.ImageLoaderStrategy;
import app.image2.ImageRequest;
import app.navigation.NavUiHelper;
import app.party.tracking.RoomEventTracker;
import app.text.TypefaceSpanFactory;
import app.util.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Render LuckyGiftNotice in party room
 */
public final class LuckyGiftNoticeView extends NormalNoticeView implements View.OnClickListener {

    /**
     * Holds the award rate of the current bean; both tracking methods read it, and onClick passes
     * it to the room tracker before navigating.
     */
    private String awardRate;

    /**
     * The image callback reads this field when it fires, so a later setData changes which bean the
     * loaded image is drawn with.
     */
    private LuckyGiftNoticeBean bean;
    private LuckyGiftNoticeBinding binding;

    public LuckyGiftNoticeView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyle with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public LuckyGiftNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = LuckyGiftNoticeBinding.inflate(LayoutInflater.from(context), this, true);
        if (binding != null) {
            // Clicks that come through the binding arrive in onClick, which acts only on the
            // avatar image.
            binding.setClickListener(this);
        }
    }

    /**
     * Formats the sender, award name and gift slot into the localized message, then colours each
     * value at its first match in the text. It sets the text view's gravity to suit a text-only or
     * image line and shows the awards number in a heavier face.
     */
    private final void buildNoticeText(LuckyGiftNoticeBean datum, Bitmap bitmap) {
        String str;
        String sendNick;
        String awardName;
        // With no datum the awards text is empty, so its search returns 0 and the styling below
        // covers zero characters.
        String awards = datum == null ? "" : Integer.valueOf(datum.getAwards()).toString();
        if (datum == null || (awardName = datum.getAwardName()) == null) {
            awardName = "";
        }
        // The gift slot holds the gift name when there is no bitmap, and a single "#" when there
        // is one, which the image span then covers.
        if (bitmap == null) {
            if (datum == null || (str = datum.getGift_name()) == null) {
                str = "";
            }
        } else {
            str = "#";
        }

        String text = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.lucky_gift_win_award_notice), datum == null ? null : datum.getSend_nick(), awardName, str);
        SpannableString spannableString = new SpannableString(text);
        // Matches are searched from the start of the text, so a value that also occurs earlier is
        // coloured at that earlier place.
        int awardNameStart = StringsKt.indexOf(text, awardName, 0, false);
        int length = awardName.length() + awardNameStart;
        spannableString.setSpan(new ForegroundColorSpan(CommonExtensionsKt.parseColor("#FFED9C")), awardNameStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (datum == null || (sendNick = datum.getSend_nick()) == null) {
            sendNick = "";
        }
        int sendNickStart = StringsKt.indexOf(text, sendNick, 0, false);
        // The span end uses the raw nick length, so a null nick gives an empty span at index 0.
        spannableString.setSpan(new ForegroundColorSpan(CommonExtensionsKt.parseColor("#FFED9C")), sendNickStart, sendNickStart + (datum == null || datum.getSend_nick() == null ? 0 : datum.getSend_nick().length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // With a bitmap, the first "#" in the whole message takes the image, including a "#"
        // inside the nick or the award name.
        int giftNameStart = StringsKt.indexOf(text, str, 0, false);
        int length2 = str.length() + giftNameStart;
        if (bitmap == null) {
            spannableString.setSpan(new ForegroundColorSpan(CommonExtensionsKt.parseColor("#FFED9C")), giftNameStart, length2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            LuckyGiftNoticeBinding luckyGiftNoticeBinding = binding;
            TextView textView = luckyGiftNoticeBinding == null ? null : luckyGiftNoticeBinding.marqueeText;
            if (textView != null) {
                // Centred vertically for text only. The image branch uses Gravity.TOP, because
                // the 25dp image is taller than the text.
                textView.setGravity(Gravity.CENTER_VERTICAL);
            }
        } else {
            // the loaded gift image replaces the "#" placeholder
            Drawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            // The image is sized to 25dp on each side before it is placed in the text.
            bitmapDrawable.setBounds(0, 0, CommonExtensionsKt.dpToPx(25), CommonExtensionsKt.dpToPx(25));
            spannableString.setSpan(new CenteredImageSpan(bitmapDrawable, true), giftNameStart, length2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            LuckyGiftNoticeBinding luckyGiftNoticeBinding2 = binding;
            TextView textView2 = luckyGiftNoticeBinding2 == null ? null : luckyGiftNoticeBinding2.marqueeText;
            if (textView2 != null) {
                textView2.setGravity(Gravity.TOP);
            }
        }
        int awardsStart = StringsKt.indexOf(text, awards, 0, false);
        // The awards number is styled only when it is found in the message.
        if (awardsStart > -1) {
            // On API 28 and above the number uses a bold font bundled in the assets; older
            // versions fall back to bold italic.
            spannableString.setSpan(Build.VERSION.SDK_INT >= 28 ? TypefaceSpanFactory.create(Typeface.createFromAsset(getContext().getAssets(), "fonts/din_pro_bold.OTF")) : new StyleSpan(Typeface.BOLD_ITALIC), awardsStart, awards.length() + awardsStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        LuckyGiftNoticeBinding luckyGiftNoticeBinding4 = binding;
        TextView textView3 = luckyGiftNoticeBinding4 == null ? null : luckyGiftNoticeBinding4.marqueeText;
        if (textView3 != null) {
            textView3.setText(spannableString);
        }
    }

    /**
     * Requests the gift image without blocking; onLoaded redraws the message with the bitmap, and
     * a failed load leaves the text-only message from setData in place.
     */
    private final void loadGiftImage(String str) {
        ImageLoader.getInstance().loadUrl(str, new ImageLoaderStrategy.LoadCallback() {
            @Override
            public void onFailed(String str) {
            }

            @Override
            public void onStarted(String str) {
            }

            @Override
            public void onLoaded(Bitmap bitmap, String str) {
                buildNoticeText(bean, bitmap);
            }
        });
    }

    /**
     * Reports the click with the award rate, parsed by the room tracker, under "float_times"; the
     * exposure event below sends the same field.
     */
    private final void trackFloatClick() {
        Map hashMap = new HashMap();
        RoomEventTracker.Companion companion = RoomEventTracker.Companion;
        hashMap.put("float_times", companion.parseFloatTimes(awardRate));
        ReportUtil.track2("luckyGift_float_click", hashMap);
    }

    private final void trackFloatExposure() {
        Map hashMap = new HashMap();
        RoomEventTracker.Companion companion = RoomEventTracker.Companion;
        hashMap.put("float_times", companion.parseFloatTimes(awardRate));
        // Exposure is reported once for each setData call.
        ReportUtil.track2("luckyGift_float_exposure", hashMap);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only a tap on the avatar image counts; the two ids are compared as boxed values.
        Integer clickedId = view == null ? null : view.getId();
        Integer avatarId = null;
        LuckyGiftNoticeBinding luckyGiftNoticeBinding = binding;
        if (luckyGiftNoticeBinding != null && luckyGiftNoticeBinding.avatarImage != null) {
            avatarId = luckyGiftNoticeBinding.avatarImage.getId();
        }
        if (Intrinsics.areEqual(clickedId, avatarId)) {
            int roomId = 0;
            if (bean != null) {
                Integer num = bean.getRid();
                // A missing room id falls back to 0.
                if (num != null) roomId = num.intValue();
            }
            // No click event and no navigation happen when the notice's room is already the open
            // room.
            if (PartyRoomManager.INSTANCE.getRoomId() != roomId) {
                RoomEventTracker.Companion.setFloatTimesText(awardRate);
                trackFloatClick();
                NavUiHelper.navigator.openPartyRoom(roomId, null, 8, true);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Fills the labels and avatar first, then draws the text-only message, starts the image load,
     * and reports exposure.
     */
    public final void setData(LuckyGiftNoticeBean data) {
        bean = data;
        TextView nameText = binding == null ? null : binding.nameText;
        if (nameText != null) {
            nameText.setText(data == null ? null : data.getAward_rate());
        }

        TextView messageText = binding == null ? null : binding.messageText;
        if (messageText != null) {
            messageText.setText(bean == null ? null : bean.getAward_rate());
        }
        awardRate = bean == null ? null : bean.getAward_rate();
        ImageLoader instance = ImageLoader.getInstance();
        LuckyGiftNoticeBinding luckyGiftNoticeBinding = binding;
        // The avatar shows the default user image as a placeholder and as a fallback, with a
        // border.
        instance.displayUrlWithRequest(luckyGiftNoticeBinding == null ? null : luckyGiftNoticeBinding.avatarImage, bean == null ? null : bean.getSend_avatar(), new ImageRequest.Builder().setFallbackId(R.drawable.comm_default_img_user).setPlaceholder(R.drawable.comm_default_img_user).enableBorder().build());

        // The message is drawn at once without the image so the notice can be read while the image
        // loads.
        buildNoticeText(bean, null);
        loadGiftImage(bean == null ? null : bean.getGift_img());
        trackFloatExposure();

    }
}
