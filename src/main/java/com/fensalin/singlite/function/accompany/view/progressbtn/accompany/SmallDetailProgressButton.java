/*
 * Configures a small rounded progress button with detail-screen texts, white text, a 15 dp corner
 * radius and 12 dp text, then inflates; the three background hooks each restyle the parent group
 * with the same radius of 15.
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

public final class SmallDetailProgressButton extends BaseProgressButton {
    public SmallDetailProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = App.getLocalizedString(R.string.i_want_sing);
        setDownloadingText(App.getLocalizedString(R.string.downloading));
        setDownloadedText(App.getLocalizedString(R.string.k_song));
        setNormalTextColor(App.resolveColor(R.color.pure_white));
        setDownloadingTextColor(App.resolveColor(R.color.pure_white));
        setDownloadedTextColor(App.resolveColor(R.color.pure_white));
        setProgressFinishedColor(App.resolveColor(R.color.pure_white_40));
        // dpToPx turns 15 dp into pixels, so the stored radius grows with screen density while the
        // hooks below pass the plain number 15.
        setMRadius(ScreenUtil.dpToPx(15.0f));     // 圆角
        setTextSizeDp(12.0f);
        // Called only after all settings above; mask 1 takes the default for the first argument,
        // so the 0 is ignored.
        BaseProgressButton.doInflate$default(this, 0, 1, null);
    }

    @Override
    protected void applyNormalBackground() {
        // A null parent means nothing is restyled.
        ViewGroup v = getVParent();
        if (v != null) {
            float radius = 15.0f;
            BackgroundBuilder.Companion.forView(v).withRadius(radius);
        }
    }

    @Override
    protected void applyProgressBackground() {
        ViewGroup v = getVParent();
        if (v != null) {
            float radius = 15.0f;
            BackgroundBuilder.Companion.forView(v).withRadius(radius);
        }
    }

    @Override
    protected void applyDefaultBackground() {
        ViewGroup v = getVParent();
        if (v != null) {
            float radius = 15.0f;
            BackgroundBuilder.Companion.forView(v).withRadius(radius);
        }
    }
}
