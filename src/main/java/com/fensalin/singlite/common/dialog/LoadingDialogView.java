/*
 * Shows a loading spinner with optional text over the screen, for use as a dialog's content. The
 * layout is inflated in the context constructor or, when built from XML, in onFinishInflate. The
 * chosen ColorStyle only takes effect when setText is called with non-empty text; empty text
 * removes both the label and the rounded background. Call show and hide to toggle visibility,
 * which also starts and stops the frame animation.
 */
package com.fensalin.singlite.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

public class LoadingDialogView extends FrameLayout implements View.OnClickListener {

    public enum ColorStyle {
        Black, White
    }

    private View       loadingLayout;
    private ImageView  loadingIcon;
    private TextView   loadingText;
    private AnimationDrawable animation;
    private ColorStyle colorStyle = ColorStyle.Black;

    public LoadingDialogView(Context context) {
        super(context);
        initViews();
    }

    // Views are set up in onFinishInflate when inflated from XML
    public LoadingDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Skips inflation in the layout editor, which leaves every view field and the animation null.
     * The background is cleared here so no box shows until setText supplies text.
     */
    private void initViews() {
        if (isInEditMode())
            return;

        LayoutInflater.from(getContext()).inflate(R.layout.loading_dialog, this);
        loadingLayout = findViewById(R.id.loading_layout);
        loadingLayout.setBackground(null);
        loadingIcon = findViewById(R.id.loading_iv);
        loadingText = findViewById(R.id.loading_tv);
        // Casts the image's drawable, so the loading_iv image in the layout must use a
        // frame-animation drawable.
        animation = (AnimationDrawable) loadingIcon.getDrawable();
        setOnClickListener(this);
    }

    /**
     * Reads colorStyle at call time, so setColorStyle must come before setText for the new style
     * to apply. Both styles round the background with a 15dp radius.
     */
    private void applyColorStyle() {
        loadingText.setVisibility(VISIBLE);
        switch (colorStyle) {
            case Black:
                loadingText.setTextColor(Color.WHITE);
                BackgroundBuilder.forView(loadingLayout).withColor(Color.BLACK, ScreenUtil.dipToPx(15));
                break;
            case White:
                loadingText.setTextColor(App.resolveColor(R.color.color_9E90A5));
                BackgroundBuilder.forView(loadingLayout).withColor(Color.WHITE, ScreenUtil.dipToPx(15));
                break;
        }
    }

    public void hide() {
        setVisibility(View.GONE);
        // Checked because the animation stays null when initViews returned early in edit mode.
        if (animation != null)
            animation.stop();
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        setVisibility(View.VISIBLE);
        animation.start();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
        // Reports the click to the analytics helper after the click is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setColorStyle(ColorStyle colorStyle) {
        // Stores the style only; nothing is redrawn until the next non-empty setText.
        this.colorStyle = colorStyle;
    }

    public void setText(String s) {
        // Null or empty text removes the background and hides the label, leaving only the spinning
        // icon.
        if (TextUtils.isEmpty(s)) {
            loadingLayout.setBackground(null);
            loadingText.setVisibility(GONE);
            loadingText.setText("");
        } else {
            applyColorStyle();
            loadingText.setText(s);
        }
    }
}
