/*
 * Configures a large rounded progress button for a detail screen. The constructor fills in the
 * base class's texts, colors, corner radius and text size, then inflates. The three background
 * hooks each make the same call, restyling the parent group with a radius of 27.5.
 */
package com.fensalin.singlite.function.accompany.view.progressbtn.accompany;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.accompany.view.progressbtn.BaseProgressButton;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

public final class DetailProgressButton extends BaseProgressButton {
    public DetailProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = App.getLocalizedString(R.string.i_want_sing);
        setDownloadingText(App.getLocalizedString(R.string.downloading));
        setDownloadedText(App.getLocalizedString(R.string.k_song));
        setNormalTextColor(App.resolveColor(R.color.pure_white));
        setDownloadingTextColor(App.resolveColor(R.color.pure_white));
        setDownloadedTextColor(App.resolveColor(R.color.pure_white));
        setProgressFinishedColor(App.resolveColor(R.color.pure_white_40));
        // dpToPx turns 27.5 dp into pixels for the current screen density, while the hooks below
        // pass the plain number 27.5.
        setMRadius(ScreenUtil.dpToPx(27.5f));      // 圆角
        setTextSizeDp(17.0f);   // 文字大小
        // Runs only after every text, color and size above is set; the mask 1 asks for the default
        // of the first argument, so the 0 passed here is not used.
        BaseProgressButton.doInflate$default(this, 0, 1, null);
    }

    @Override
    protected void applyNormalBackground() {
        // When getVParent gives null, nothing is restyled.
        ViewGroup v = getVParent();
        if (v != null) {
            float radius = 27.5f;
            BackgroundBuilder.Companion.forView(v).withRadius(radius);
        }
    }

    @Override
    protected void applyProgressBackground() {
        ViewGroup v = getVParent();
        if (v != null) {
            float radius = 27.5f;
            BackgroundBuilder.Companion.forView(v).withRadius(radius);
        }
    }

    @Override
    protected void applyDefaultBackground() {
        ViewGroup v = getVParent();
        if (v != null) {
            float radius = 27.5f;
            BackgroundBuilder.Companion.forView(v).withRadius(radius);
        }
    }
}
