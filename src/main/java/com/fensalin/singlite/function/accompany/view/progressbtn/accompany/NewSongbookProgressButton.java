/*
 * Configures a progress button for a songbook list, fixing its texts, colors and a 19.17 dp corner
 * radius before inflating. Its three background hooks fill the parent group with a rounded color.
 * setUseScene swaps the downloaded label for scene types that MusicTypeChecker marks as special.
 */
package com.fensalin.singlite.function.accompany.view.progressbtn.accompany;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.accompany.view.progressbtn.BaseProgressButton;

import app.music2.MusicTypeChecker;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

public final class NewSongbookProgressButton extends BaseProgressButton {
    public NewSongbookProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = App.getLocalizedString(R.string.choose_song);
        setDownloadingText(App.getLocalizedString(R.string.downloading));
        setDownloadedText(App.getLocalizedString(R.string.k_song));
        setNormalTextColor(App.resolveColor(R.color.pure_white));
        setDownloadingTextColor(App.resolveColor(R.color.pure_white));
        setDownloadedTextColor(App.resolveColor(R.color.pure_white));
        // Normal and downloaded fills start as one color, so every background hook below paints
        // the same color unless one of them is changed later.
        setNormalColor(App.resolveColor(R.color.color_706D79));
        setDownloadedColor(App.resolveColor(R.color.color_706D79));
        setProgressFinishedColor(App.resolveColor(R.color.pure_white_40));
        setProgressUnfinishedColor(App.resolveColor(R.color.transparent));
        setMRadius(ScreenUtil.dpToPx(19.17f));    // 圆角
        BaseProgressButton.doInflate$default(this, 0, 1, null);
    }

    @Override
    protected void applyNormalBackground() {
        ViewGroup v = getVParent();
        if (v != null) {
            // The normal state uses the downloaded color, with getMRadius, the pixel radius set in
            // the constructor.
            BackgroundBuilder.Companion.forView(v).withColor(getDownloadedColor(), getMRadius());
        }
    }

    @Override
    protected void applyProgressBackground() {
        ViewGroup v = getVParent();
        if (v != null) {
            BackgroundBuilder.Companion.forView(v).withColor(getNormalColor(), getMRadius());
        }
    }

    @Override
    protected void applyDefaultBackground() {
        ViewGroup v = getVParent();
        if (v != null) {
            BackgroundBuilder.Companion.forView(v).withColor(getNormalColor(), getMRadius());
        }
    }

    @Override
    public void setUseScene(int value) {
        // The base setter runs first and the special label is applied after it; for other scene
        // values the downloaded text is left as it is.
        super.setUseScene(value);
        if (MusicTypeChecker.INSTANCE.isSpecialType(value)) {
            setDownloadedText(App.getLocalizedString(R.string.order_microphone));
        }
    }
}
