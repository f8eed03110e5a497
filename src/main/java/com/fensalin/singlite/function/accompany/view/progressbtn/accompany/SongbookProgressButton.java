/*
 * Configures an outlined songbook progress button in the primary color with 13 dp text, overriding
 * only the default-state background, and relabels the downloaded state for special scene types.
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

public final class SongbookProgressButton extends BaseProgressButton {
    public SongbookProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = App.getLocalizedString(R.string.choose_song);
        setDownloadingText(App.getLocalizedString(R.string.downloading));
        setDownloadedText(App.getLocalizedString(R.string.k_song));
        setNormalTextColor(App.resolveColor(R.color.primary_color));
        setDownloadingTextColor(App.resolveColor(R.color.primary_color));
        // -1 is the packed ARGB int 0xFFFFFFFF, which is opaque white.
        setDownloadedTextColor(-1);
        setTextSizeDp(13.0f);
        BaseProgressButton.doInflate$default(this, 0, 1, null);
    }

    @Override
    protected void applyDefaultBackground() {
        ViewGroup v = getVParent();
        if (v != null) {
            // Transparent fill with a getLineWidth stroke in the faint primary color, rounded by
            // getMRadius, which this class never sets itself.
            BackgroundBuilder.Companion.forView(v).withColorAndStroke(
                    App.resolveColor(R.color.transparent),
                    getMRadius(),
                    getLineWidth(),
                    App.resolveColor(R.color.primary_color_20)
            );
        }
    }

    @Override
    public void setUseScene(int value) {
        // After the base setter, special scene types switch the downloaded label to the
        // microphone-order text; other values keep the current label.
        super.setUseScene(value);
        if (MusicTypeChecker.INSTANCE.isSpecialType(value)) {
            setDownloadedText(App.getLocalizedString(R.string.order_microphone));
        }
    }
}
