/*
 * Shows a web page in an ActivityWebFragment, using the base web activity's setup. The base
 * onCreate calls the overridden setupWebFragment and then hands the intent extras to the fragment
 * as its arguments. After that, this onCreate adds the banner object to those arguments and
 * reports where the click came from.
 */
package com.fensalin.singlite.deprecate.web.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.web.fragment.ActivityWebFragment;

import app.diagnostics.ReportUtil;

import analytics.ToolbarHelper;

import app.model.AdBanner;

public class ActivityWebActivity extends Hilt_ActivityWebActivity {

    @Override
    protected void setupWebFragment() {
        webFragment = new ActivityWebFragment();
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.add(R.id.frame_layout, webFragment, "WebFragment");
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void setToolbarTitle(String title) {
        // Only when the full-web toolbar mode is off; otherwise the base title handling runs.
        if (!fullWebToolbar) {
            // 返回键变成关闭键
            ToolbarHelper.setBackButtonWithDrawable(getToolbar(),
                    this, title,
                    getResources().getDrawable(R.drawable.selectot_close_back),
                    clickListener);
        } else {
            super.setToolbarTitle(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped in full-web mode, where setupFullWebToolbar has already made the toolbar
        // transparent.
        if (!fullWebToolbar) {
            getToolbar().setBackgroundColor(getResources().getColor(R.color.color_fafafa));
        }
        Intent intent = getIntent();
        if (intent != null) {
            AdBanner adBanner = (AdBanner) intent.getSerializableExtra("extra_object");
            // Stays 0 when no banner was passed, and a report with a source still goes out with id
            // 0.
            int id = 0;
            String from = intent.getStringExtra("extra_report_from");
            if (adBanner != null) {
                id = adBanner.id;
                // These are the extras the base onCreate set on the fragment, so this only works
                // after super.onCreate.
                Bundle args = webFragment.getArguments();
                args.putSerializable("banner", adBanner);
            }
            // No report is sent without a non-empty source.
            if (!TextUtils.isEmpty(from)) {
                ReportUtil.reportActivityClickFrom(id, from);
            }
        }
    }
}
