/*
 * Builds the fishman winner notice for a party room. setData truncates the winner's nick, formats
 * it with the coin amount into a localized message, and highlights both values in bold yellow. A
 * tap on the avatar reads the data field when it happens, so it opens the link from the most
 * recent setData call.
 */
package com.fensalin.singlite.function.party.widgt.announcement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.text.Spanned;

import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.FishmanWinnerNoticeBinding;
import app.ext.CommonExtensionsKt;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import app.util.StringHelper;

import banner.FishWinnerBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Render fishman winner notice in party room
 */
public final class FishmanWinnerNoticeView extends NormalNoticeView {
    private final FishmanWinnerNoticeBinding binding;
    /**
     * Holds the bean from the last setData call and may be null; while it is null, avatar taps
     * only record the click.
     */
    private FishWinnerBean data;

    public FishmanWinnerNoticeView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyle with 0; for example,
        // mask 6 gives (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public FishmanWinnerNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FishmanWinnerNoticeBinding inflate = FishmanWinnerNoticeBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        binding.avatarIcon.setOnClickListener(view -> {
            if (data != null) {
                AppUriHelper appUriHelper = AppUriHelper.instance;
                String link = data.getLink();
                if (link != null) {
                    AppUriHelper.handleUriWithDefaults(appUriHelper, new AppUri(link), false, false, false, null, false, false, 126, null);
                }
            }
            // The click is tracked on every tap, including taps with no data or no link.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    public final void setData(FishWinnerBean fishWinnerBean) {
        data = fishWinnerBean;
        String nick = fishWinnerBean == null ? null : fishWinnerBean.getUserNick();
        String str = "";
        if (nick == null) {
            nick = "";
        }
        // A nick longer than six characters keeps its first six and gets a suffix, so
        // "Fisherman99" becomes "Fisher….".
        if (nick.length() > 6) {
            StringBuilder sb = new StringBuilder();
            sb.append(nick.substring(0, 6));
            sb.append("….");
            nick = sb.toString();
        }
        // When the bean or its coin value is missing, the coin text stays empty.
        if (fishWinnerBean != null) {
            String coins = fishWinnerBean.getWinningCoins();
            if (coins != null) {
                str = coins;
            }
        }

        String format = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.you_win_diamons_by_fish), nick, str);
        SpannableString spannableString = new SpannableString(format);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFE56E"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Each span is placed at the first match of its value in the formatted text, and an empty
        // value matches at index 0, which gives a zero-length span.
        int nickStart = StringsKt.indexOf(format, nick, 0, false);
        spannableString.setSpan(foregroundColorSpan, nickStart, nick.length() + nickStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, nickStart, nick.length() + nickStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FFE56E"));
        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
        // If the coin text also appears earlier in the message, for example inside the nick, the
        // earlier match is the one highlighted.
        int coinsStart = StringsKt.indexOf(format, str, 0, false);
        spannableString.setSpan(foregroundColorSpan2, coinsStart, str.length() + coinsStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan2, coinsStart, str.length() + coinsStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.noticeText.setText(spannableString);
    }
}
