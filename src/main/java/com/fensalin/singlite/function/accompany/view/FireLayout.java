/*
 * Draws a horizontal row of fire icons on a rounded, translucent dark background. setScore fills
 * the row with red icons up to the score and gray ones for the rest.
 */
package com.fensalin.singlite.function.accompany.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

public class FireLayout extends LinearLayout {
    private final int fireCount = 5;

    public FireLayout(Context context, AttributeSet attr) {
        super(context, attr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPaddingRelative(ScreenUtil.dipToPxCeil(5f), ScreenUtil.dipToPxCeil(3.5f)
                , ScreenUtil.dipToPxCeil(2f), ScreenUtil.dipToPxCeil(4f));
        BackgroundBuilder.forView(this)
                .withColor(App.resolveColor(R.color.black_20), ScreenUtil.dipToPx(10));
    }

    /**
     * Each icon is a fixed 12.5dp square with a 3dp end margin and is appended after any existing
     * children.
     */
    private void addFireIcon(boolean fire) {
        ImageView image = new ImageView(getContext());
        LinearLayoutCompat.LayoutParams layoutParams = new
                LinearLayoutCompat.LayoutParams(ScreenUtil.dipToPxCeil(12.5f),
                ScreenUtil.dipToPxCeil(12.5f));
        layoutParams.setMarginEnd(ScreenUtil.dipToPxCeil(3));
        image.setLayoutParams(layoutParams);
        if (fire) {
            image.setBackgroundResource(R.drawable.ic_fire_red_song_page);
        } else {

            image.setBackgroundResource(R.drawable.ic_fire_gray_song_page);
        }
        addView(image);
    }

    /**
     * Adds fireCount (5) icons, red while the index is below score. Score 3 gives red, red, red,
     * gray, gray; 0 or less gives all gray, and 5 or more gives all red. It appends and removes
     * nothing, so a second call leaves ten icons.
     */
    public void setScore(int score) {
        for (int i = 0; i < fireCount; i++) {
            addFireIcon(i < score);
        }
    }
}
