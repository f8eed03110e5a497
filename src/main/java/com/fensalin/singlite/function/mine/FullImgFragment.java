/*
 * Shows one image full screen in a borderless dialog fragment that grows in from a point near the
 * top and shrinks back out when tapped. Once the activity is created it looks up the container and
 * image views, then loads the URL passed under the "headImg" argument, or a bundled drawable when
 * that is empty, while a 300 ms scale-up plays. A tap on the container plays the matching
 * scale-down, and the end of that animation dismisses the dialog. The dismissing flag stops
 * repeated taps from starting a second close and is reset by show so the fragment can be shown
 * again.
 */
package com.fensalin.singlite.function.mine;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.build.UrlConfig;

import app.image.ImageOptions;

import app.image2.ImageLoader;

public class FullImgFragment extends BasicFragment implements View.OnClickListener {
    private ViewGroup container;
    private boolean dismissing = false;
    private ImageView imageView;

    /**
     * Runs at most once per showing: the dismissing flag turns later taps into no-ops until show
     * resets it, and the dialog itself closes only in the animation's end callback.
     */
    private void hideWithAnimation() {
        if (dismissing) return;
        dismissing = true;
        ScaleAnimation animation = createScaleAnimation(false);
        container.startAnimation(animation);
        container.setBackgroundColor(Color.TRANSPARENT);
        container.setVisibility(View.GONE);
    }
    private ScaleAnimation createScaleAnimation(boolean appear) {
        // The horizontal pivot is 90% of the container's width when UrlConfig.isGrayEnabled() is
        // true and 10% otherwise; the vertical pivot is fixed at 15% of its height.
        final float  x = UrlConfig.isGrayEnabled() ? 0.9f : 0.1f;
        ScaleAnimation scaleAnimation;
        if (appear) {
            scaleAnimation = new ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1f,
                    Animation.RELATIVE_TO_SELF,  x,
                    Animation.RELATIVE_TO_SELF, 0.15f);

        } else {
            scaleAnimation = new ScaleAnimation(
                    1.0f, 0.0f, 1.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF,  x,
                    Animation.RELATIVE_TO_SELF, 0.15f);
            // Only the closing animation gets a listener; dismissAllowingStateLoss closes the
            // dialog even if the host has already saved its state.
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissAllowingStateLoss();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        // Both directions last 300 ms.
        scaleAnimation.setDuration(300);
        return scaleAnimation;
    }
    private void initViews() {
        // getView() must already be non-null, which is why this runs from onActivityCreated, after
        // onCreateView.
        container = getView().findViewById(R.id.full_image_layout);
        container.setOnClickListener(this);
        imageView = getView().findViewById(R.id.full_iamge);
    }
    private void showImage(String url) {
        ScaleAnimation scaleAnimation = createScaleAnimation(true);
        // TextUtils.isEmpty covers both null and "", so a missing URL shows the bundled drawable
        // instead.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayUrlWithRequest(imageView, url, ImageOptions.FULL_SIZE);
        } else {
            imageView.setImageResource(R.drawable.login_ic_hp_nor);
        }
        container.startAnimation(scaleAnimation);
        container.setBackgroundColor(Color.BLACK);
        container.setVisibility(View.VISIBLE);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and outside taps no longer close the dialog, leaving the container tap as
        // the way out.
        setCancelable(false);
        initViews();
        // getArguments() must be set before showing; a missing "headImg" key just yields null and
        // the placeholder image.
        showImage(getArguments().getString("headImg"));
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.full_image_layout) {
            hideWithAnimation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fully transparent window background, so only the layout's own black background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.activity_full_img, container, false);
    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        // No visible dimming behind the dialog
        params.dimAmount = 0.0F;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //window size
        DisplayMetrics dm = new DisplayMetrics();
        Activity context = getActivity();
        if (context == null) return;
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window fills the screen in both directions.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
    @Override
    public void show(FragmentManager manager, String tag) {
        // Cleared before each show so a reused fragment can close again.
        dismissing = false;
        super.show(manager, tag);
    }
}
