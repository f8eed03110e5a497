/*
 * Shows the about screen: version name, localized labels for the legal and contact rows, and a
 * footer built from the current year and the app name. One click handler dispatches on view id.
 * The legal rows open web pages, the email row opens a mail composer and the Facebook row opens a
 * link. Logo taps are counted so that five quick taps open a ping test screen, and the activity
 * itself is the Runnable that zeroes the count after two idle seconds. A hidden gesture view flips
 * a saved preference that controls whether the accompany id label is shown. onCreate registers
 * with the event dispatcher and requests a host ping, and onDestroy unregisters.
 */
package com.fensalin.singlite.function.setting.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.ui.test.PingTestActivity;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.fensalin.singlite.function.setting.views.SwitchEggView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.Random;

import app.build.UrlConfig;
import app.eventbus.EventDispatcher;
import app.network.PingHostManager;
import app.util.ActivityStack;
import app.util.AppInfo;
import app.util.BackgroundBuilder;
import app.util.BitmapLoader;
import app.util.LogUtil;
import app.util.PreferenceStore;
import app.util.ResourceProvider;
import app.util.ScreenUtil;

import analytics.ToolbarHelper;

import dialog.LoadingDialogManager;

/**
 * Implements Runnable only so it can be posted on the logo view to reset the tap counter.
 */
public class AboutUsActivity extends BasicActivity
        implements View.OnClickListener, EventDispatcher.EventListener, Runnable{
    @Override
    @SensorsDataInstrumented
    public void onClick(View v){
        ImageView imageView;

        switch (v.getId())
        {
            case R.id.activity_about_hsing_logo_iv:
                imageView = this.logoImage;
                // Cancelling the pending reset before posting a new one keeps a single window that
                // each tap restarts, so the count survives only while gaps stay under 2000 ms.
                // Taps at 0, 1.5, 3, 4 and 5.5 seconds reach five, while a 2.5 second gap lets
                // run() zero the count first.
                imageView.removeCallbacks(this);
                imageView = this.logoImage;
                imageView.postDelayed(this, 2000L);
                logoTapCount += 1;
                // The count is not cleared here, so further taps before the reset fires open the
                // test screen again.
                if (logoTapCount >= 5) {
                    startActivity(new Intent(this, PingTestActivity.class));
                }
                break;
            case R.id.clAboutAgreement:
            {
                Intent i = new Intent(this, BaseWebViewActivity.class);

                i.putExtra("actionbar_title", ResourceProvider.getInstance().getString(R.string.about_agreement));
                // The regex finds a RAND token, with any letter case, wrapped in '#', '|' or
                // braces, and puts a random int in its place. For example "...?r={rand}" becomes
                // "...?r=12345", so each opening loads a distinct URL.
                i.putExtra("base_webview_url", UrlConfig.signing2AgreementUrl.replaceAll("[#|{](?i)RAND[#|}]", String.valueOf(new Random().nextInt())));
                ActivityStack.startSafely(this, i);
            }
            break;
            case R.id.clAboutCustomerEmail:
            try {
                // ACTION_SENDTO with a mailto URI addresses the localized service email in a mail
                // app. A failure to start is swallowed.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + App.getLocalizedString(R.string.service_email_num)));
                startActivity(emailIntent);
            } catch (Exception e) {
                // ignored when no app can handle the mail intent
            }
            break;
            case R.id.clAboutFacebook:
            {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                if (facebookIntent.resolveActivity(getPackageManager()) != null) {
                    // 通过 Facebook 客户端打开
                    facebookIntent.setData(Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/" + App.getLocalizedString(R.string.app_facebook_account)));
                } else {
                    // 使用浏览器方式打开 页面
                    facebookIntent.setData(Uri.parse("https://www.facebook.com/" + App.getLocalizedString(R.string.app_facebook_account)));
                }
                // Start failures are only printed, so the about screen stays open.
                try {
                    startActivity(facebookIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.clAboutLiveAgreement:
            {
                Intent i = new Intent(this, BaseWebViewActivity.class);

                i.putExtra("actionbar_title", ResourceProvider.getInstance().getString(R.string.about_live_agreement));
                i.putExtra("base_webview_url", UrlConfig.liveCertSigningUrl.replaceAll("[#|{](?i)RAND[#|}]", String.valueOf(new Random().nextInt())));
                ActivityStack.startSafely(this, i);
            }
            break;
            case R.id.clAboutPrivacy:
            {
                Intent i = new Intent(this, BaseWebViewActivity.class);

                i.putExtra("actionbar_title", ResourceProvider.getInstance().getString(R.string.privacy_policy));
                // The privacy and service URLs are passed unchanged, without the RAND substitution
                // used for the two agreement pages.
                i.putExtra("base_webview_url", UrlConfig.privacyUrl);
                ActivityStack.startSafely(this, i);
            }
            break;
            case R.id.clAboutProtocol:
            {
                Intent i = new Intent(this, BaseWebViewActivity.class);

                i.putExtra("actionbar_title", ResourceProvider.getInstance().getString(R.string.about_protocol));
                i.putExtra("base_webview_url", UrlConfig.serviceUrl);
                ActivityStack.startSafely(this, i);
            }
            break;


            default:
                break;
        }
        // Runs after every case, including ids with no case such as the update button's, so every
        // click is reported to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private ImageView logoImage;
    private LinearLayout block1;
    private LinearLayout block2;
    /**
     * Logo taps in the current two-second window. Incremented in onClick and zeroed by run().
     */
    private int logoTapCount;
    private Button updateButton;
    private TextView versionTv;
    /**
     * Must run after setContentView, because every lookup here reads the inflated layout.
     */
    private void initViews()
    {
        this.versionTv = ((TextView)findViewById(R.id.activity_about_hsing_version_tv));
        this.updateButton = ((Button)findViewById(R.id.activity_about_hsing_update_btn));
        this.updateButton.setText(ResourceProvider.getInstance().getString(R.string.check_new_version));
        this.updateButton.setOnClickListener(this);
        this.updateButton.setVisibility(View.INVISIBLE);
        this.logoImage = ((ImageView)findViewById(R.id.activity_about_hsing_logo_iv));
        this.logoImage.setImageBitmap(BitmapLoader.decodeResource(getResources(), R.drawable.ic_launcher, null));
        this.logoImage.setOnClickListener(this);

        String versionNumber = AppInfo.getVersionName(getApplicationContext());
        this.versionTv.setText(""+versionNumber);
        ((TextView)findViewById(R.id.tvAboutProtocol)).setText(App.getLocalizedString(R.string.about_protocol));
        ((TextView)findViewById(R.id.tvAboutPrivacy)).setText(App.getLocalizedString(R.string.privacy_policy));
        ((TextView)findViewById(R.id.tvAboutAgreement)).setText(App.getLocalizedString(R.string.about_agreement));
        ((TextView)findViewById(R.id.tvAboutLiveAgreement)).setText(App.getLocalizedString(R.string.about_live_agreement));
        ((TextView)findViewById(R.id.tvAboutFacebook)).setText(App.getLocalizedString(R.string.about_facebook));
        ((TextView)findViewById(R.id.tvAboutCustomerEmail)).setText(App.getLocalizedString(R.string.about_customer_email));

        ((TextView)findViewById(R.id.tvFacebook)).setText(App.getLocalizedString(io.agora.rtc.R.string.app_name));
        ((TextView)findViewById(R.id.tvCustomerEmail)).setText(App.getLocalizedString(R.string.service_email_num));

        // about_foot_info gets two format arguments: the year as a string, then the app name.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        ((TextView)findViewById(R.id.tvFoot)).setText(String.format(App.getLocalizedString(R.string.about_foot_info),
                ""+currentYear, App.getLocalizedString(io.agora.rtc.R.string.app_name)));
        findViewById(R.id.clAboutProtocol).setOnClickListener(this);
        findViewById(R.id.clAboutPrivacy).setOnClickListener(this);
        findViewById(R.id.clAboutAgreement).setOnClickListener(this);
        findViewById(R.id.clAboutLiveAgreement).setOnClickListener(this);
        findViewById(R.id.clAboutFacebook).setOnClickListener(this);
        findViewById(R.id.clAboutCustomerEmail).setOnClickListener(this);

        block1 = findViewById(R.id.llBlock1);
        block2 = findViewById(R.id.llBlock2);
        BackgroundBuilder.Companion.create(block1).withColor(Color.WHITE, ScreenUtil.dipToPx(15));
        BackgroundBuilder.Companion.create(block2).withColor(Color.WHITE, ScreenUtil.dipToPx(15));

        HSingTextXView tvDisplayAccompanyIdOn = findViewById(R.id.tvDisplayAccompanyIdOn);
        tvDisplayAccompanyIdOn.setText(App.getLocalizedString(R.string.display_accompnay_id));
        SwitchEggView switchEggView = findViewById(R.id.switchEgg);
        // Each hit from the gesture view flips the saved flag and applies it to the label at once.
        switchEggView.setOnEggHitListener(()->{
            toggleAccompanyId(tvDisplayAccompanyIdOn);
        });
        // Restores the label from the same key that toggleAccompanyId writes. With no stored value
        // the default false keeps it GONE.
        boolean showInRom = PreferenceStore.getInstance().getBoolean("KEY_SHOW_ACCOMPANY_ID", false);
        tvDisplayAccompanyIdOn.setVisibility(showInRom ? View.VISIBLE : View.GONE);
    }

    private void toggleAccompanyId(HSingTextXView view) {
        // Reads the stored value (default false), inverts it, saves it, then applies it. On a
        // first hit false becomes true and the label turns VISIBLE.
        boolean showAccompanyId = !PreferenceStore.getInstance().getBoolean("KEY_SHOW_ACCOMPANY_ID", false);
        PreferenceStore.getInstance().putBoolean("KEY_SHOW_ACCOMPANY_ID", showAccompanyId);
        LogUtil.debug(getClass().getName(), "showAccompanyId=" + showAccompanyId);
        view.setVisibility(showAccompanyId ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about_encore);
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.about_hsing2, this.clickListener);
        initViews();
        // Registration for event 4001 is paired with unregister in onDestroy. onEvent ignores
        // events once the activity is finishing.
        EventDispatcher.getInstance().register(this, new int[] { 4001 });
        PingHostManager.getInstance().requestPingHost();
    }



    @Override
    protected void onDestroy()
    {
        // Unregistering before super.onDestroy stops events from reaching a destroyed screen, and
        // any current loading dialog is closed.
        EventDispatcher.getInstance().unregister(this);
        LoadingDialogManager.dismissCurrent();
        super.onDestroy();
    }

    @Override
    public void onEvent(EventDispatcher.Event event)
    {
        if (isFinishing()) {
            return;
        }
        switch (event.id)
        {
        }
    }

    @Override
    public void run()
    {
        logoTapCount = 0;
    }
}
