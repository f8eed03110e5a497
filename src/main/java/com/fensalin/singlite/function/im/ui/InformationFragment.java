/*
 * Messages tab screen. It hosts a NewsFragment in lyContent and shows a banner, llNotificationTip,
 * asking the user to enable system notifications. onCreateView inflates the binding and wires
 * click listeners. onViewCreated styles the open button, creates the NotificationPrompt and embeds
 * the child fragment. onResume decides each time whether the banner is shown. shouldCheckNotice
 * comes from the prompt's shouldShowTip and is cleared for the rest of the fragment's life when
 * the user closes the banner. App.testMode is overwritten with the notification permission state
 * each time it is checked.
 */
package com.fensalin.singlite.function.im.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.im.ui.session.NewsFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.InformationFragmentBinding;
import app.ext.CommonExtensionsKt;
import app.navigation.NavUiHelper;
import app.util.BackgroundBuilder;
import app.util.NotificationPrompt;

import kotlin.jvm.internal.Intrinsics;

public final class InformationFragment extends Hilt_InformationFragment {

    /**
     * Assigned in onCreateView. onResume and onViewCreated throw an uninitialized-property error
     * if they read it before that.
     */
    private InformationFragmentBinding binding;

    /**
     * When false, onResume hides the banner without querying the permission at all.
     */
    private boolean shouldCheckNotice = true;

    private NotificationPrompt noticeHelper;

    /**
     * Holds the last checked permission state, and is forced to false while checks are off.
     */
    private boolean noticeEnabled = true;


    private void bindListeners(InformationFragmentBinding binding) {
        // View-to-action mapping: genderImage opens main tab three, levelImage opens privacy
        // settings, avatarImage closes the banner, and tvOpen asks to enable notifications.
        binding.genderImage.setOnClickListener(v -> openNotificationSettings(InformationFragment.this, v));
        binding.levelImage.setOnClickListener(v -> openPrivacySettings(InformationFragment.this, v));
        binding.avatarImage.setOnClickListener(v -> onNoticeTipClosed(InformationFragment.this, binding, v));
        binding.tvOpen.setOnClickListener(v -> onNoticeOpenClicked(this, v));
    }

    @SensorsDataInstrumented
    private static final void openNotificationSettings(InformationFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        NavUiHelper.openMainTabThree(this$0.requireActivity());

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private static final void openPrivacySettings(InformationFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        NavUiHelper.openPrivacySettings(this$0.requireActivity());

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private static final void onNoticeTipClosed(InformationFragment this$0, InformationFragmentBinding this_init, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_init, "$this_init");

        // Clearing the flag makes every later onResume in this fragment instance hide the banner.
        // The helper may still be null here, because listeners are bound in onCreateView before
        // onViewCreated creates it.
        this$0.shouldCheckNotice = false;
        NotificationPrompt notificationPrompt = this$0.noticeHelper;
        if (notificationPrompt != null) {
            notificationPrompt.saveLastCloseTime(System.currentTimeMillis());
        }
        LinearLayout linearLayout = this_init.llNotificationTip;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llNotificationTip");
        CommonExtensionsKt.gone(linearLayout);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static final void onNoticeOpenClicked(InformationFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        NotificationPrompt notificationPrompt = this$0.noticeHelper;
        if (notificationPrompt != null) {
            notificationPrompt.showTipDialog();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    //初始化通知设置相关帮助类
    private void initNoticeHelper() {
        // The fragment is attached at this point, so getContext returns the Hilt-wrapped context.
        noticeHelper = new NotificationPrompt(getContext());
        App.testMode = noticeHelper.isNotificationsEnabled();
        // This result decides whether onResume checks the permission at all.
        shouldCheckNotice = noticeHelper != null ? noticeHelper.shouldShowTip() : true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InformationFragmentBinding inflate = InformationFragmentBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        binding = inflate;
        // Listeners are bound before noticeHelper exists, which is why every handler null-checks
        // it.
        bindListeners(inflate);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).apply …    init()\n        }.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // bind is assigned only when binding is set; otherwise the throw call ends the method.
        InformationFragmentBinding bind = null;
        if (shouldCheckNotice) {
            NotificationPrompt notificationPrompt = this.noticeHelper;
            boolean enabled = false;
            if (notificationPrompt != null) {
                enabled = notificationPrompt.isNotificationsEnabled();
            }
            // If the helper is missing, notifications count as disabled, so the banner is shown.
            noticeEnabled = enabled;
            InformationFragmentBinding informationFragmentBinding = binding;
            if (informationFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                bind = informationFragmentBinding;
            }
            LinearLayout linearLayout = bind.llNotificationTip;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llNotificationTip");
            // The banner is visible only while notifications are off. Example: the user revokes
            // the permission in system settings and comes back, and the banner appears on resume.
            linearLayout.setVisibility(noticeEnabled ? View.GONE : View.VISIBLE);
            App.testMode = noticeEnabled;

        } else {
            noticeEnabled = false;
            InformationFragmentBinding informationFragmentBinding2 = binding;
            if (informationFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                bind = informationFragmentBinding2;
            }
            LinearLayout linearLayout2 = bind.llNotificationTip;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llNotificationTip");
            CommonExtensionsKt.gone(linearLayout2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        BackgroundBuilder.Companion companion = BackgroundBuilder.Companion;
        InformationFragmentBinding informationFragmentBinding = binding;
        if (informationFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            informationFragmentBinding = null;
        }
        // Gives the open button rounded corners with radius 15.
        companion.create(informationFragmentBinding.tvOpen).withRadius(15.0f);
        // The helper must exist before the first onResume, which runs after onViewCreated.
        initNoticeHelper();
        // replace, rather than add, removes any fragment already in lyContent, so re-creating the
        // view does not stack copies.
        getChildFragmentManager().beginTransaction().replace(R.id.lyContent, new NewsFragment()).commit();
    }

    @Override
    public void loadData() {
    }

}
