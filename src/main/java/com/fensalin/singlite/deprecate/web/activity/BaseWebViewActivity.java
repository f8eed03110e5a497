/*
 * Shows a web page in a fragment below a toolbar, with the toolbar styled by intent flags.
 * onCreate reads the flags and applies one toolbar mode. It then calls the overridable
 * setupWebFragment and passes every intent extra to the fragment as its arguments. Permission
 * results, activity results and the toolbar close click are passed on to the fragment. The dialog
 * flag also turns off the transition animations when the activity opens and finishes.
 */
package com.fensalin.singlite.deprecate.web.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.web.fragment.WebFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.StatusBarUtils;

import analytics.ToolbarHelper;

import app.util.StatusBarUtils;

import evlavia.BackPressHandler;

/**
 * 基本WebView处理
 */
public class BaseWebViewActivity extends Hilt_BaseWebViewActivity implements View.OnClickListener, BackPressHandler {

    /**
     * Title shown only when no dialog, hidden or full-web-toolbar mode applies.
     */
    public static final String EXTRA_ACTIONBAR_TITLE = "actionbar_title";
    /**
     * Besides reaching the fragment through the extras, this URL hides the toolbar if it contains
     * "naviHidden=1".
     */
    public static final String EXTRA_BASE_WEBVIEW_URL = "base_webview_url";

    // Web视图背景和ID
    public static final String EXTRA_BACKGROUND_ID = "extra_background_id";

    // 全屏web
    private static final String EXTRA_FULL_WEB = "extra_full_web";

    // 全屏web，但是有工具栏
    private static final String EXTRA_FULL_WEB_TOOLBAR = "extra_full_web_toolbar";

    // 对话框web
    private static final String EXTRA_DIALOG_WEB = "extra_dialog_web";

    /**
     * Looked up lazily by the two toolbar setup methods.
     */
    private FrameLayout frameLayout;

    /**
     * Created by setupWebFragment during onCreate and null before then.
     */
    protected WebFragment webFragment;

    /**
     * Read from the intent in onCreate; subclasses check it to pick their toolbar style.
     */
    protected boolean fullWebToolbar;

    // 以对话框的形式显示
    private boolean dialogWeb = false;

    /**
     * Only looked up when a background resource extra is given, and null otherwise.
     */
    View webViewBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        StatusBarUtils.setStatusBarMode(this, true);
        hideToolbarLine();
        Intent intent = getIntent();
        String actionbarTitle = intent.getStringExtra(EXTRA_ACTIONBAR_TITLE);
        fullWebToolbar = intent.getBooleanExtra(EXTRA_FULL_WEB_TOOLBAR, false);
        boolean hiddenBar = intent.getBooleanExtra(EXTRA_FULL_WEB, false);
        dialogWeb = intent.getBooleanExtra(EXTRA_DIALOG_WEB, false);
        String webUrl = intent.getStringExtra(EXTRA_BASE_WEBVIEW_URL);
        // A URL flag forces the same hidden toolbar as EXTRA_FULL_WEB.
        if (!TextUtils.isEmpty(webUrl) && webUrl.contains("naviHidden=1")) {
            hiddenBar = true;
        }
        // The close-style back button is set in every mode, before any branch below hides or
        // restyles the toolbar.
        ToolbarHelper.setBackButtonWithDrawable(getToolbar(),
                this,
                "",
                getResources().getDrawable(R.drawable.selectot_close_back),
                clickListener);
        // Only one mode applies, in priority order: dialog, then hidden, then full-web toolbar,
        // then plain title. For example, dialog plus full-web runs only the dialog branch.
        if (dialogWeb) {
            findViewById(R.id.main_layout).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.tool_bar).setVisibility(View.GONE);
            // Turns off the opening animation for dialog mode.
            overridePendingTransition(0, 0);
        } else if (hiddenBar) {
            findViewById(R.id.tool_bar).setVisibility(View.GONE);
        } else if (fullWebToolbar) {
            setupFullWebToolbar();
        } else if (!TextUtils.isEmpty(actionbarTitle)) {
            setToolbarTitle(actionbarTitle);
        }
        // -1 is the default meaning no background extra was passed.
        int bgId = intent.getIntExtra(EXTRA_BACKGROUND_ID, -1);
        if (bgId != -1) {
            webViewBackground = findViewById(R.id.web_view_bg);
            webViewBackground.setBackgroundResource(bgId);
        }
        // Setup the first Fragment
        setupWebFragment();
        // Runs after the add is committed; commit only schedules the transaction, so the fragment
        // has not yet attached when it gets its arguments.
        webFragment.setArguments(intent.getExtras());
    }

    /**
     * 请子类重写此方法，根据自己的需要自定义Fragment
     */
    protected void setupWebFragment() {
        // The fragment is tagged "WebFragment" and placed in frame_layout; subclasses keep the
        // same tag and container.
        webFragment = new WebFragment();
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.add(R.id.frame_layout, webFragment, "WebFragment");
        // Does not throw if state was already saved, but then the add may be lost on restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pins the content's top to the parent instead of below the toolbar, so the page fills the
     * screen under a transparent toolbar with a white title.
     */
    public void setupFullWebToolbar() {
        if (frameLayout == null) {
            frameLayout = findViewById(R.id.frame_layout);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // -1 is ConstraintLayout's unset value, which drops the below-toolbar constraint.
        layoutParams.topToBottom = -1;
        frameLayout.setLayoutParams(layoutParams);
        getToolbar().setBackgroundColor(Color.TRANSPARENT);
        getToolbar().setNavigationIcon(getResources().getDrawable(R.drawable.nav_close));
        ToolbarHelper.setTitleColor(getToolbar(), App.resolveColor(R.color.pure_white));
        StatusBarUtils.setLightStatusBar(getWindow(), false);
    }

    /**
     * Undoes setupFullWebToolbar: content goes back below the toolbar, which gets an opaque
     * background, a dark title and the close-back icon.
     */
    public void setupNormalToolbar() {
        if (frameLayout == null) {
            frameLayout = findViewById(R.id.frame_layout);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
        layoutParams.topToBottom = R.id.tool_bar;
        layoutParams.topToTop = -1;
        frameLayout.setLayoutParams(layoutParams);
        getToolbar().setBackgroundColor(App.resolveColor(R.color.color_fafafa));
        getToolbar().setNavigationIcon(getResources().getDrawable(R.drawable.selectot_close_back));
        ToolbarHelper.setTitleColor(getToolbar(), App.resolveColor(R.color.font_black));
        StatusBarUtils.setLightStatusBar(getWindow(), true);
    }

    /**
     * Overridden by subclasses that restyle the back button along with the title.
     */
    public void setToolbarTitle(String title) {
        ToolbarHelper.setTitle(getToolbar(), title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Depends on onCreate having created the fragment.
        webFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void finishFromClick() {
        // The close click is handed to the fragment's back handling rather than finishing at once.
        if (webFragment != null) {
            webFragment.handleBack();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so dialog mode closes without an exit animation.
        if (dialogWeb) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // empty_area is the dimmed space outside the dialog panel, so tapping it closes the
        // activity; analytics tracking still runs for every click.
        if (v.getId() == R.id.empty_area) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
