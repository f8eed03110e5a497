/*
 * Tab that explains how to earn beans for free. It inflates wallet_bean2 and fills its texts from
 * ResourceProvider once the host activity is created. Its button opens BaseWebViewActivity on the
 * task URL. Its other lifecycle overrides call super first and then report the event to the
 * Sensors fragment tracker.
 */
package com.fensalin.singlite.function.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.build.UrlConfig;
import app.util.ResourceProvider;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WalletBeanFragment extends Fragment {
    private Button beanButton;

    /**
     * Depends on getView() being non-null, which holds here because it runs from
     * onActivityCreated, after onCreateView has returned the layout.
     */
    private void initViews() {
        ((TextView) getView().findViewById(R.id.tv_wallet_beans_title1)).setText(ResourceProvider.getInstance().getString(R.string.wallet_beans_title1));
        ((TextView) getView().findViewById(R.id.tv_wallet_beans_content1)).setText(ResourceProvider.getInstance().getString(R.string.wallet_beans_content1));
        ((TextView) getView().findViewById(R.id.wallet_beans_title2)).setText(ResourceProvider.getInstance().getString(R.string.wallet_beans_title2));
        ((TextView) getView().findViewById(R.id.tv_wallet_beans_content2)).setText(ResourceProvider.getInstance().getString(R.string.wallet_beans_content2));
        this.beanButton = getView().findViewById(R.id.bean_button);
        this.beanButton.setText(ResourceProvider.getInstance().getString(R.string.wallet_beans_button_text));
        this.beanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(WalletBeanFragment.this.getActivity(), BaseWebViewActivity.class);
                // The web screen reads its page from the base_webview_url extra.
                intent.putExtra("base_webview_url", UrlConfig.taskNewUrl);
                WalletBeanFragment.this.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.wallet_bean2, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports the show/hide change to analytics after the framework has handled it.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the visibility hint to page-view tracking.
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
