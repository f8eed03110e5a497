/*
 * A fixed-size tab cell for the emoji panel's strip: an indicator view under a centered 30dp icon.
 * A tap moves the given pager to the page index the tab was built with, and updateSelection shows
 * the indicator only when the passed index equals that page index. Bag id 0 marks the default tab,
 * which gets the built-in emoji icon, no start margin and a visible indicator from the start.
 * Other tabs load their icon from a URL.
 */
package com.fensalin.singlite.deprecate.views.emoji;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class EmojiTab extends FrameLayout {

    private ImageView icon;
    private View indicator;
    /**
     * Holds the page index (the constructor argument id), not the bag id.
     */
    private int index;


    private ImageRequest displayOptions = new ImageRequest.Builder()
            .setFallbackId(R.drawable.emoji_gray)
            .setPlaceholder(R.drawable.emoji_gray)
            .setErrorId(R.drawable.emoji_gray).build();

    public EmojiTab(int index1, String icon1, int id, final RTLSupportViewPager vp) {
        // Built on the application context rather than an activity's.
        super(App.getInstance());
        index = id;

        // The tab is 48 by 33 dp in the strip's LinearLayout; the 4dp start margin separates each
        // bag tab from the tab before it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.dipToPxCeil(48),
                ScreenUtil.dipToPx(33));
        if (index1 != 0) {
            lp.setMarginStart(ScreenUtil.dipToPx(4));
        }

        setLayoutParams(lp);
        setOnClickListener(tab -> {
            vp.setCurrentItem(id);
            SensorsDataAutoTrackHelper.trackViewOnClick(tab);
        });

        indicator = new View(getContext());
        if (index1 != 0) {
            indicator.setVisibility(View.INVISIBLE);
        }
        BackgroundBuilder.Companion.forView(indicator).
                withColorAndStroke(0xFFF3F3F3, ScreenUtil.dipToPx(16), 0, 0);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (index1 == 0) {
            icon.setImageResource(R.drawable.emoji_default_new);
        } else {
            ImageLoader.getInstance().displayUrlWithRequest(icon, icon1, displayOptions);
        }

        LayoutParams lp1;
        lp1 = new LayoutParams(ScreenUtil.dipToPx(30),
                ScreenUtil.dipToPx(30));
        lp1.gravity = Gravity.CENTER;
        addView(icon, lp1);
    }

    public void updateSelection(int i) {
        if (index == i) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
    }
}
