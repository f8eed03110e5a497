/*
 * A bar for picking how many of a gift to send. The constructor inflates its layout into this
 * view, looks up the custom-number field, gradient strip, send button and number list, labels the
 * send button with the localized give string, and routes send and custom-number clicks to onClick.
 * Every click, whatever its id, ends in a Sensors analytics click report.
 */
package com.fensalin.singlite.function.gift.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.ResourceProvider;

public class GiftNumSelectBar extends ConstraintLayout implements View.OnClickListener {
    private ConstraintLayout sendContainer;

    private HSingTextXView customNumView;
    private View gradientView;
    private HSingTextXView sendTextView;
    private RecyclerView numList;

    private int selectedNum = 1;
    private int minNum = 1;

    public GiftNumSelectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The findViewById lookups below only see views attached to this bar, and they are
        // attached here.
        LayoutInflater.from(context).inflate(R.layout.view_gift_send_number, this, true);

        sendContainer = findViewById(R.id.send_container);
        customNumView = findViewById(R.id.tvCustom);
        gradientView = findViewById(R.id.vGt);
        sendTextView = findViewById(R.id.bottom_layout_send_gift_tv);
        sendTextView.setText(ResourceProvider.getInstance().getString(R.string.give));
        numList = findViewById(R.id.rvNum);
        // The bar itself handles both clicks and tells them apart by view id in onClick.
        sendTextView.setOnClickListener(this);
        customNumView.setOnClickListener(this);
    }

    public void setCustomNum(String num) {
        throw null;
    }

    /**
     * Builds a left-to-right gradient from the same RGB at alpha 0 to alpha 255, whatever alpha
     * the argument carries: 0x80FF0000 gives 0x00FF0000 and 0xFFFF0000.
     */
    private void setGradientByColor(int color) {
        int[] colors = new int[2];
        colors[0] = 0 << 24 | (color & 0x00ffffff);//颜色由全透明到完全不透明
        colors[1] = 0xff << 24 | (color & 0x00ffffff);//颜色由全透明到完全不透明
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        gradientView.setBackground(gradientDrawable);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_layout_send_gift_tv:

                break;
            default:
                break;
        }
        // Reached after the switch for each id, so every click is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
