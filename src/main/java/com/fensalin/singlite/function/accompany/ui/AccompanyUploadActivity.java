/*
 * Screen that offers two ways to import an accompaniment: from a link or from the phone. Each
 * choice records a named analytics event and opens BaseWebViewActivity at a configured URL.
 * onCreate inflates and stores the binding, sets the toolbar title, and draws custom backgrounds
 * on three views with BackgroundBuilder. It hides the link option when LoginPrefs says music
 * upload is not allowed. The activity also registers for event id 10669 and unregisters in
 * onDestroy; each such event rewrites the subtitle with the event's payloadG value.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.build.UrlConfig;
import app.databinding.AccompanyUploadBinding;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;
import app.ext.CommonExtensionsKt;
import app.util.ActivityStack;
import app.util.BackgroundBuilder;
import app.util.LoginPrefs;

import analytics.ToolbarHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class AccompanyUploadActivity extends BasicActivity implements View.OnClickListener, EventDispatcher.EventListener {
    public AccompanyUploadBinding binding;

    /**
     * Throws UninitializedPropertyAccessException if called before setBinding in onCreate; the
     * trailing return null is never reached.
     */
    public final AccompanyUploadBinding getBinding() {
        AccompanyUploadBinding accompanyuploadbinding = this.binding;
        if (accompanyuploadbinding != null) {
            return accompanyuploadbinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(AccompanyUploadBinding accompanyuploadbinding) {
        Intrinsics.checkNotNullParameter(accompanyuploadbinding, "<set-?>");
        this.binding = accompanyuploadbinding;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, getBinding().importFromUrl)) {
            String s = "musicLinkUpload_click";
            ReportUtil.trackName(s);
            Intent localIntent = new Intent(this, BaseWebViewActivity.class);
            // The web view activity reads its page address from the "base_webview_url" extra.
            localIntent.putExtra("base_webview_url", UrlConfig.MUSIC_LINK_UPLOAD_URL);
            ActivityStack.startSafely(this, localIntent);
        } else if (Intrinsics.areEqual(view, getBinding().importFromPhone)) {
            ReportUtil.trackName("phoneUpload_click");
            Intent localIntent = new Intent(this, BaseWebViewActivity.class);
            localIntent.putExtra("base_webview_url", UrlConfig.PHONE_UPLOAD_URL);
            ActivityStack.startSafely(this, localIntent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the unregister in onDestroy so the dispatcher does not keep a reference to a
        // destroyed activity.
        EventDispatcher.getInstance().register(this, 10669);
        AccompanyUploadBinding accompanyuploadbinding = AccompanyUploadBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(accompanyuploadbinding, "inflate(layoutInflater)");
        setBinding(accompanyuploadbinding);
        // The root view is taken from the binding stored just above, so getBinding is safe to call
        // from here on.
        setContentView(getBinding().getRoot());
        ToolbarHelper.setBackButton(super.getToolbar(), this, CommonExtensionsKt.getString(R.string.import_accompany), super.clickListener);
        BackgroundBuilder.Companion builderFactory = BackgroundBuilder.Companion;
        HSingTextXView hsingtextxview = getBinding().recommend;
        Intrinsics.checkNotNullExpressionValue(hsingtextxview, "binding.recommend");
        BackgroundBuilder backgroundbuilder = builderFactory.create(hsingtextxview);
        // Solid fill for the recommend badge. Only the first and last corner arguments get 9 dp,
        // and the middle two stay square.
        int color = Color.parseColor("#FE9C2D");
        BackgroundBuilder backgroundbuilder2 = backgroundbuilder.withColor(color, 0.0F);
        float radius = CommonExtensionsKt.dpToPxFloat(9);
        float radius2 = CommonExtensionsKt.dpToPxFloat(9);
        backgroundbuilder2.setCornerRadii2(radius, 0.0F, 0.0F, radius2);
        RelativeLayout importFromUrl = getBinding().importFromUrl;
        Intrinsics.checkNotNullExpressionValue(importFromUrl, "binding.importFromUrl");
        BackgroundBuilder backgroundbuilder3 = builderFactory.create(importFromUrl);
        int[] ints = new int[2];
        ints[0] = Color.parseColor("#F15D97");
        ints[1] = Color.parseColor("#FC5357");
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        // Both import rows take the same applyBackground call shape, a left-to-right two-color
        // gradient with a 10 dp value in the fourth argument, and differ only in their colors.
        float dp = CommonExtensionsKt.dpToPxFloat(10);
        backgroundbuilder3.applyBackground(ints, orientation, 0, dp, 0, 0);
        RelativeLayout relativelayout = getBinding().importFromPhone;
        Intrinsics.checkNotNullExpressionValue(relativelayout, "binding.importFromPhone");
        BackgroundBuilder backgroundbuilder4 = builderFactory.create(relativelayout);
        int[] ints2 = new int[2];
        ints2[0] = Color.parseColor("#5dbbf1");
        ints2[1] = Color.parseColor("#538bcf");
        GradientDrawable.Orientation orientation2 = GradientDrawable.Orientation.LEFT_RIGHT;
        float dp2 = CommonExtensionsKt.dpToPxFloat(10);
        backgroundbuilder4.applyBackground(ints2, orientation2, 0, dp2, 0, 0);
        getBinding().importFromUrl.setOnClickListener(this);
        getBinding().importFromPhone.setOnClickListener(this);
        // The second argument comes from the remote musicUpload config. When upload is not
        // allowed, the link row is hidden and the importSpace view is shown in its place.
        if (!LoginPrefs.getInstance().canUploadMusic(false, ReportUtil.getConfig().musicUpload.getValue())) {
            RelativeLayout relativelayout2 = getBinding().importFromUrl;
            Intrinsics.checkNotNullExpressionValue(relativelayout2, "binding.importFromUrl");
            CommonExtensionsKt.gone(relativelayout2);
            View divider = getBinding().importSpace;
            Intrinsics.checkNotNullExpressionValue(divider, "binding.importSpace");
            CommonExtensionsKt.visible(divider);
        }
        // Records that the page was displayed, once per onCreate.
        ReportUtil.trackName("uploadMusicPage_display");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        TextView subtitleText = getBinding().subtitleText;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Locale locale = Locale.US;
        Object[] args = new Object[1];
        args[0] = String.valueOf(event.payloadG);
        String s = String.format(locale, CommonExtensionsKt.getString(R.string.upload_acc_s), Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(s, "format(locale, format, *args)");
        subtitleText.setText(s);
    }
}
