/*
 * Shows the web page as a panel whose height comes from a width ratio in the intent, over a dimmed
 * area that closes the activity when tapped. A payment flag makes it use a PaymentWebFragment in
 * place of the default fragment. On finish it plays bottom-edge animations. If its URL matches
 * UrlConfig.turntableUrl, it calls loadBigTurntable on destroy.
 */
package com.fensalin.singlite.deprecate.web.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.billing.PartyRoomManager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.web.fragment.PaymentWebFragment;

import app.build.UrlConfig;

import app.util.ScreenUtil;
import app.util.StatusBarUtils;

public final class DialogWebActivity extends BaseWebViewActivity {
    /**
     * Height is screen width times the ratio, capped at screen height. For example, a width of
     * 1080 with ratio 1.5 gives 1620, while ratio 2.0 gives 2160, cut to 1920 on a 1920-high
     * screen. A ratio of 0 or less leaves the layout and dim area untouched.
     */
    private final void setDialogHeight(float pickRatio) {
        if (pickRatio <= 0) {
            return;
        }
        int maxHeight = ScreenUtil.getScreenHeight();
        int wantHeight = (int) (ScreenUtil.getScreenWidth() * pickRatio);
        if (wantHeight > maxHeight) {
            wantHeight = maxHeight;
        }
        findViewById(R.id.frame_layout).getLayoutParams().height = wantHeight;
        findViewById(R.id.empty_area).setVisibility(View.VISIBLE);
        // Clicks on the dimmed area go to the base onClick, which finishes the activity.
        findViewById(R.id.empty_area).setOnClickListener(this);
        findViewById(R.id.main_layout).setBackgroundColor(App.resolveColor(R.color.black_40));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after the base finish, so these animations replace any set there.
        overridePendingTransition(R.anim.act_bottom2top_enter, R.anim.act_bottom_exit);
    }

    @Override
    protected void setupWebFragment() {
        // The payment fragment uses the same container and tag as the base fragment.
        if (getIntent().getBooleanExtra("extra_payment", false)) {
            webFragment = new PaymentWebFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.frame_layout, webFragment, "WebFragment");
            transaction.commitAllowingStateLoss();
        } else {
            super.setupWebFragment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        webFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // With no ratio extra, the 0.0 default makes setDialogHeight return without changes.
        setDialogHeight(getIntent().getFloatExtra("extra_hw_ratio", 0.0F));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compares the exact URL extra, so a URL with any extra query text does not trigger the
        // reload.
        if (UrlConfig.turntableUrl.equals(getIntent().getStringExtra(EXTRA_BASE_WEBVIEW_URL))) {
            PartyRoomManager.getInstance().loadBigTurntable();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        webFragment.onPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Lets callers resize the panel after creation, with the same ratio rules as in onCreate.
     */
    public final void applyHwRatio(float pickRatio) {
        setDialogHeight(pickRatio);
    }
}
