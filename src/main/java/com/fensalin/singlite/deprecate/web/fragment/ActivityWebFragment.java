/*
 * Serves activity pages in a web view and adds sharing on top of the payment web fragment. Share
 * fields are filled from a banner, either passed in the fragment arguments or posted as JSON by
 * page script, and a small icon is loaded for WeChat shares. Each channel callback fills a
 * share-type placeholder in the link, hands the content to ShareHelper2, and then calls
 * markShared, so the popup's dismiss listener can tell a picked channel from a cancel. The nested
 * ShareJsInterface gets calls from page script and moves them onto the web view or a handler
 * before it touches the fragment. Share callbacks depend on shareHelper, which onActivityCreated
 * creates.
 */
package com.fensalin.singlite.deprecate.web.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import app.billing.BillingManager;
import app.diagnostics.ReportUtil;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.image2.SimpleLoadCallback;
import app.model.AdBanner;
import app.model.H5Config;
import app.navigation.AppUriFactory;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import app.share.view.SharePopup2;
import app.util.ActivityStack;
import app.util.LogUtil;
import app.util.ResourceProvider;
import app.util.StringHelper;
import app.util.ThreadPools;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.web.views.HSingWebView;
import com.fensalin.singlite.function.share.models.ShareItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import image.compress.BitmapDecoder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import share.ShareHelper;
import share.ShareHelper2;

import share3.ShareChannels;

import ui.callback.ValueListener;

import app.webbridge.AppWebBridge;

/**
 * 活动入口文件
 */
public class ActivityWebFragment extends PaymentWebFragment implements ShareItem.IShareCallback {
    /**
     * Copied from the banner and forced to false when no link can be found; onCreateOptionsMenu
     * reads it to decide whether to show the share item.
     */
    private boolean shareEnabled;
    private String shareTitle;
    private String shareDesc;
    private String shareSubtitle;
    /**
     * Channel methods write the filled placeholder back into this field. After the first share
     * writes, say, "fb", a later share through another channel in the same binding keeps "fb"
     * until bindBanner resets the link.
     */
    private String shareLink;
    private String shareImage;

    /**
     * Receives share results; the popup's dismiss listener reports a cancelled share through it.
     */
    private ShareHelper shareCallback;
    private ShareHelper2 shareHelper;
    private AdBanner banner;
    /**
     * Thumbnail passed to the WeChat shares. It stays null until one of loadShareIcon's callbacks
     * has run.
     */
    private Bitmap shareBitmap;
    private SharePopup2 sharePopup;
    /**
     * Set by markShared and cleared by the popup's dismiss listener, so it covers only the popup
     * that is currently open.
     */
    private boolean shareTriggered;
    private int shareChannel;

    /**
     * Every share channel method ends here, so the click is recorded for the dismiss listener and
     * reported under that method's channel code.
     */
    private void markShared(int channel) {
        shareTriggered = true;
        shareChannel = channel;
        reportShareClick(channel);
    }

    /**
     * Re-applies the banner given to setBanner, replacing any share fields that script JSON bound
     * through showSharePopupFromJson.
     */
    private void rebindBanner() {
        bindBanner(banner);
    }

    /**
     * Requests the share image at 72x72 with disk caching. The launcher icon is used while loading
     * and on failure, and the loaded bitmap replaces it on success. Each callback first checks
     * that the fragment is still attached, because getResources needs an attached fragment.
     */
    private void loadShareIcon() {
        final ImageRequest request = new ImageRequest.Builder()
                .setUrl(shareImage)
                .setOverrideSize(72, 72)
                .setDiskCacheEnabled(true)
                .build();
        ImageLoader.getInstance().loadInto(request, new SimpleLoadCallback() {
            @Override
            public void onStarted(String url) {
                if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
                    return;
                }
                shareBitmap = BitmapDecoder.decodeSampledResource(getResources(), R.drawable.ic_launcher, 72, 72);
            }

            @Override
            public void onFailed(String url) {
                if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
                    return;
                }
                shareBitmap = BitmapDecoder.decodeSampledResource(getResources(), R.drawable.ic_launcher, 72, 72);
            }

            @Override
            public void onLoaded(Bitmap bitmap, String url) {
                if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
                    return;
                }
                shareBitmap = bitmap;
            }
        });
    }

    /**
     * A null banner leaves the previous share fields as they were. The banner's raw JSON goes into
     * shareSubtitle, which the friend shares send as their payload.
     */
    private void bindBanner(AdBanner ad) {
        if(ad == null)
            return;
        this.shareEnabled = ad.isShareEnabled();
        shareTitle = ad.shareTitle;
        shareDesc = ad.shareContent;
        shareSubtitle = ad.rawJson;
        shareLink = ad.shareUrl;
        // TextUtils.isEmpty covers both null and "", so an empty share URL also falls back to the
        // banner's link.
        if (TextUtils.isEmpty(shareLink)) {
            shareLink = ad.link;
        }

        // Sharing is turned off only when both the share URL and the link are missing. A link of
        // "" is not null and keeps sharing on.
        if (shareLink != null) {
            // Fill in the user id placeholder of the link
            if (StringHelper.matches(shareLink, "[#|{](?i)ID[#|}]")) {
                shareLink = shareLink.replaceAll("[#|{](?i)ID[#|}]", String.valueOf(App.getInstance().getUserId()));
            }
        } else {
            this.shareEnabled = false;
        }

        // Unlike the link, only a null share image falls back to the banner image; an empty string
        // is kept and sent to the loader.
        shareImage = ad.shareImage;
        if (shareImage == null) {
            shareImage = ad.image;
        }
        loadShareIcon();
    }

    /**
     * Uses the banner stored by setBanner, not one bound from script JSON. When setBanner got
     * null, no click is reported.
     */
    private void reportShareClick(int channel) {
        if (banner == null) {
            return;
        }
        ReportUtil.trackEventArgs("click_share",
                "share_channel", String.valueOf(channel),
                "act_id", banner.id);
    }

    public void setBanner(AdBanner ad) {
        banner = ad;
        bindBanner(ad);
    }

    /**
     * Fills the share-type placeholder with "copy", then copies the link to the clipboard under
     * channel code -1.
     */
    @Override
    public void copyLink() {
        if (StringHelper.matches(shareLink, "[#|{](?i)SHARE_TYPE[#|}]")) {
            shareLink = shareLink.replaceAll("[#|{](?i)SHARE_TYPE[#|}]", "copy");
        }
        shareHelper.copyToClipboard(shareLink);
        markShared(-1);
    }

    @Override
    public void downloadWork() {

    }

    @Override
    public HSingWebView.WebViewListener createWebViewListener(HSingWebView hSingWebView) {
        // Passes payHelper as it stands when this is called; PaymentWebFragment.onActivityCreated
        // assigns it.
        return new ShareJsInterface(hSingWebView, payHelper, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Needs fragment arguments, or getArguments() returns null and this call throws. A missing
        // "banner" entry is fine, because bindBanner ignores null. The share helpers are created
        // before super.onActivityCreated runs the base setup.
        setBanner((AdBanner) getArguments().getSerializable("banner"));
        shareCallback = new ShareHelper();
        shareHelper = new ShareHelper2(getActivity(), shareCallback);
        shareHelper.setActivityMode(true);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PaymentWebFragment passes the result to its own super only when billing did not consume
        // it, but shareHelper receives every result.
        super.onActivityResult(requestCode, resultCode, data);
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // When sharing is enabled, the share item replaces the base menu entirely instead of being
        // added to it.
        if (shareEnabled) {
            inflater.inflate(R.menu.menu_share, menu);
            menu.findItem(R.id.menu_share).setTitle(ResourceProvider.getInstance().getString(R.string.share));
            menu.findItem(R.id.menu_share).setIcon(R.drawable.menu_share_web);
            return;
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shareHelper may be null if the fragment is destroyed before onActivityCreated ran. It
        // leaves activity mode before it is released.
        if (shareHelper != null) {
            shareHelper.setActivityMode(false);
            shareHelper.release();
            shareHelper = null;
        }
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the share panel with the current link, because null leaves shareLink unchanged.
        // Tracking runs on both paths before returning.
        if (item.getItemId() == R.id.menu_share) {
            showShareFamilyPanel(null);
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        boolean optionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return optionsItemSelected;
    }

    @Override
    public void shareToCommunity() {
        ShareChannels.shareViaThree(this);
    }

    @Override
    public void shareToFb() {
        // The share-type placeholder uses the same bracket pattern as the user-id one; here it
        // becomes "fb" before the link is set as the event id and shared.
        if (StringHelper.matches(shareLink, "[#|{](?i)SHARE_TYPE[#|}]")) {
            shareLink = shareLink.replaceAll("[#|{](?i)SHARE_TYPE[#|}]", "fb");
        }
        shareHelper.setEventId(shareLink);
        shareHelper.shareLinkToFacebook(shareTitle, shareDesc, shareLink, shareImage, 3, null);

        markShared(1);
    }

    @Override
    public void shareToFriend(ArrayList<UserInfo2> targets) {

        // In-app friend shares send the title together with the raw banner JSON rather than the
        // link, so no placeholder is filled.
        String shareSubtitlePrint;
        shareSubtitlePrint = shareTitle;
        shareHelper.shareLinkToFriends(targets, shareSubtitlePrint, shareSubtitle);
        markShared(-2);
    }

    @Override
    public void shareToFriends() {

        String shareSubtitlePrint;
        shareSubtitlePrint = shareTitle;
        shareHelper.shareLinkToFriends(null, shareSubtitlePrint, shareSubtitle);
        markShared(-2);
    }

    @Override
    public void shareToIns() {
        markShared(11);
    }

    @Override
    public void shareToLine() {
        if (StringHelper.matches(shareLink, "[#|{](?i)SHARE_TYPE[#|}]")) {
            shareLink = shareLink.replaceAll("[#|{](?i)SHARE_TYPE[#|}]", "line");
        }
        shareHelper.setEventId(shareLink);

        String msgText;
        // Builds title, description and link on separate lines with the platform line separator. A
        // null part appears as the text "null".
        msgText = shareTitle + System.getProperty("line.separator") + shareDesc + System.getProperty("line.separator") + shareLink;
        shareHelper.shareToLine(msgText);
        markShared(0);
    }

    @Override
    public void shareToMessenger() {
        if (StringHelper.matches(shareLink, "[#|{](?i)SHARE_TYPE[#|}]")) {
            shareLink = shareLink.replaceAll("[#|{](?i)SHARE_TYPE[#|}]", "messenger");
        }
        shareHelper.setEventId(shareLink);
        shareHelper.shareToMessenger(shareTitle, shareDesc, shareLink, shareImage);

        markShared(2);
    }

    @Override
    public void shareToTwitter() {

        if (StringHelper.matches(shareLink, "[#|{](?i)SHARE_TYPE[#|}]")) {
            shareLink = shareLink.replaceAll("[#|{](?i)SHARE_TYPE[#|}]", "twitter");
        }
        shareHelper.setEventId(shareLink);

        String msgText;
        msgText = shareTitle + System.getProperty("line.separator") + shareDesc + System.getProperty("line.separator") + shareLink;
        shareHelper.shareToTwitter(msgText);
        markShared(10);
    }

    @Override
    public void shareToWX() {
        if (StringHelper.matches(shareLink, "[#|{](?i)SHARE_TYPE[#|}]")) {
            shareLink = shareLink.replaceAll("[#|{](?i)SHARE_TYPE[#|}]", "wechat");
        }
        shareHelper.setEventId(shareLink);
        // shareBitmap may still be null if the icon load has not reported back yet.
        shareHelper.shareWebpageToWeChatSession(shareLink, shareTitle, shareDesc, shareBitmap);

        markShared(3);
    }

    @Override
    public void shareToWXCircle() {
        if (StringHelper.matches(shareLink, "[#|{](?i)SHARE_TYPE[#|}]")) {
            shareLink = shareLink.replaceAll("[#|{](?i)SHARE_TYPE[#|}]", "wechat_time_line");
        }
        shareHelper.setEventId(shareLink);
        shareHelper.shareWebpageToWeChatTimeline(shareLink, shareTitle, shareDesc, shareBitmap);

        markShared(4);
    }

    @Override
    public void shareToWhat() {
        if (StringHelper.matches(shareLink, "[#|{](?i)SHARE_TYPE[#|}]")) {
            shareLink = shareLink.replaceAll("[#|{](?i)SHARE_TYPE[#|}]", "whatsapp");
        }
        shareHelper.setEventId(shareLink);

        String msgText;
        msgText = shareTitle + System.getProperty("line.separator") + shareDesc + System.getProperty("line.separator") + shareLink;
        shareHelper.shareToWhatsApp(msgText);

        markShared(3);
    }

    @Override
    public void shareToZaloCircle() {
        if (StringHelper.matches(shareLink, "[#|{](?i)SHARE_TYPE[#|}]")) {
            shareLink = shareLink.replaceAll("[#|{](?i)SHARE_TYPE[#|}]", "zalo_circle");
        }
        shareHelper.setEventId(shareLink);
        // The last argument is 1 for the circle share and 0 for the friend share below.
        shareHelper.shareStub(shareTitle, shareDesc, shareLink, shareImage, 1);
        markShared(7);
    }

    @Override
    public void shareToZaloFriend() {
        if (StringHelper.matches(shareLink, "[#|{](?i)SHARE_TYPE[#|}]")) {
            shareLink = shareLink.replaceAll("[#|{](?i)SHARE_TYPE[#|}]", "zalo");
        }
        shareHelper.setEventId(shareLink);
        shareHelper.shareStub(shareTitle, shareDesc, shareLink, shareImage, 0);
        markShared(6);
    }

    @Override
    public void shareUserSpace() {

    }

    /**
     * Binds share fields from page JSON and shows a new popup each time. The parsed banner is a
     * local variable, so the stored banner used for click reporting is not changed. Invalid JSON
     * keeps the previous share fields but still shows the popup.
     */
    protected void showSharePopupFromJson(String json, boolean onlyOutside, boolean onlyInside) {
        try {
            JSONObject bannerJson = new JSONObject(json);
            AdBanner banner = AdBanner.parse(bannerJson);
            bindBanner(banner);
            // An "inside_only" key in the JSON overrides the caller's onlyInside; when the key is
            // absent, the argument is kept.
            onlyInside = bannerJson.optBoolean("inside_only", onlyInside);
        } catch (JSONException e) {
            LogUtil.error("WebShare", e.getMessage());
        }
        // Outside-only requests use popup mode 2; all other requests use mode 0.
        int mode = onlyOutside ? 2 : 0;
        // Falls back to the top activity when the fragment is detached, and returns without a
        // popup when there is none.
        Activity activity = getActivity() == null ? ActivityStack.getTopActivity() : getActivity();
        if (activity == null) {
            return;
        }
        final ActivityWebFragment self = ActivityWebFragment.this;
        SharePopup2 popup = new SharePopup2(activity, self, null, 0, mode, 0);
        // The grid is shown only for inside-only requests.
        popup.setGridVisible(onlyInside);
        popup.showAtLocation(webView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popup.setListener(new ValueListener() {
            @Override
            public void onValueChanged(Object newValue) {
                // Report a cancelled share when the popup closes without a channel being picked
                if (!shareTriggered) {
                    // When the popup closes without any channel calling markShared, the result is
                    // reported as -1 with false. The flag is then cleared so the next popup starts
                    // fresh.
                    shareCallback.notifyShareResult(-1, false);
                }
                shareTriggered = false;
            }
        });
    }

    /**
     * A null link keeps the current shareLink. The popup is built once and reused, and no dismiss
     * listener is set, so a cancel here is not reported.
     */
    protected void showShareFamilyPanel(String link) {
        if (link != null) {
            shareLink = link;
        }
        if (sharePopup == null) {
            sharePopup = new SharePopup2(getActivity(), this, null, 0, 0, 0);
        }
        sharePopup.showAtLocation(webView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Adds the share entry points to the payment bridge. Calls that need the fragment return early
     * when it is null.
     */
    public static class ShareJsInterface extends PaymentJsInterface {
        private ActivityWebFragment fragment;

        public ShareJsInterface(HSingWebView webView, BillingManager payHelper, ActivityWebFragment fragment) {
            super(webView, payHelper);
            this.fragment = fragment;
        }

        /**
         * Methods marked with JavascriptInterface run on a WebView background thread, so the popup
         * is posted to the web view's UI thread.
         */
        private void postShareJson(final String json, final boolean onlyOutside, final boolean onlyInside) {
            if (fragment == null) {
                return;
            }
            webView.post(new Runnable() {
                @Override
                public void run() {
                    invokeSharePopup(json, onlyOutside, onlyInside);
                }
            });
        }

        private void invokeSharePopup(String json, boolean onlyOutside, boolean onlyInside) {
            fragment.showSharePopupFromJson(json, onlyOutside, onlyInside);
        }

        /**
         * Sets the window to SOFT_INPUT_ADJUST_NOTHING, so the keyboard neither resizes nor pans
         * the page. The fragment must still have an activity.
         */
        private void adjustSoftInputPan() {
            fragment.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        /**
         * Code 201002 opens the wallet through the "walletConfig" host. Any other code goes to the
         * inherited nativeAppFunc with the original content.
         */
        private void handleWalletFunc(int funcCode, String content) {
            switch (funcCode) {
                // Open the wallet page
                case 201002: {
                    AppUri uri = AppUriFactory.createFromHost("walletConfig");
                    if (fragment == null) {
                        AppUriHelper.openUri(uri);
                    } else {
                        // requireArguments throws IllegalStateException when the fragment has no
                        // arguments. The H5Config is passed only when "extra_h5config" is present.
                        fragment.requireArguments();
                        AppUriHelper.openWallet(uri, fragment.requireArguments().containsKey("extra_h5config") ?
                                (H5Config) fragment.requireArguments().getSerializable("extra_h5config") : null);
                    }
                    break;
                }
                default: {
                    super.nativeAppFunc(content);
                    break;
                }
            }
        }

        @Override
        @JavascriptInterface
        public void exitGameRoom() {
            AppWebBridge.webviewReload(this);
        }

        @Override
        @JavascriptInterface
        public void gotoGameRoom(String data) {
            AppWebBridge.gotoGameRoom(this, data);
        }

        @Override
        @JavascriptInterface
        public void isGame() {
            LogUtil.debug("ActivityWebJSInterface", "isGame--->");
            if (this.fragment == null) {
                return;
            }
            // The window change runs through ThreadPools' handler instead of on the bridge thread.
            ThreadPools.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    adjustSoftInputPan();
                }
            });
        }

        @Override
        @JavascriptInterface
        public void nativeAppFunc(final String content) {
            LogUtil.debug("ActivityWebJSInterface", "nativeAppFunc--->content:" + content);
            try {
                JSONObject contentJson = new JSONObject(content);
                // A missing "FuncCode" gives 0, which falls to the default branch. Malformed JSON
                // is dropped without a log.
                final int funcCode = contentJson.optInt("FuncCode");
                ThreadPools.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        handleWalletFunc(funcCode, content);
                    }
                });
            } catch (Exception ignored) {
            }
        }

        @Override
        @JavascriptInterface
        public void share(final String bannerJson) {
            LogUtil.debug("ActivityWebJSInterface", "share--->bannerJson:" + bannerJson);
            // Plain share applies no restriction; shareOutside below passes onlyOutside, which
            // selects popup mode 2.
            postShareJson(bannerJson, false, false);
        }

        @Override
        @JavascriptInterface
        public void shareFamily(final String link) {
            LogUtil.debug("ActivityWebJSInterface", "shareFamily--->url:" + link);
            if (fragment == null) {
                return;
            }
            webView.post(new Runnable() {
                @Override
                public void run() {
                    fragment.showShareFamilyPanel(link);
                }
            });
        }

        @Override
        @JavascriptInterface
        public void shareOutside(final String bannerJson) {
            LogUtil.debug("ActivityWebJSInterface", "shareOutside--->bannerJson:" + bannerJson);
            postShareJson(bannerJson, true, false);
        }

        @Override
        @JavascriptInterface
        public void shareRareGift(String data) {
            AppWebBridge.shareRareGift(this, data);
        }

        private void shareLinkJson(String json, boolean onlyOutside, boolean onlyInside) {
            LogUtil.debug("ActivityWebJSInterface", "shareLink--->json:" + json + ",onlyOutside:" + onlyOutside + ",onlyInside:" + onlyInside);
            try {
                JSONObject jsonObject = new JSONObject(json);

                // Maps the page's title, desc and url keys to the banner keys share_title,
                // share_content and share_url. optString turns any missing key into "".
                JSONObject bannerJson = new JSONObject();
                bannerJson.put("link", jsonObject.optString("link"));
                bannerJson.put("image", jsonObject.optString("image"));
                bannerJson.put("share_title", jsonObject.optString("title"));
                bannerJson.put("share_content", jsonObject.optString("desc"));
                bannerJson.put("share_url", jsonObject.optString("url"));
                // The rebuilt JSON has no "inside_only" key, so the onlyInside value from mode is
                // kept by showSharePopupFromJson.
                postShareJson(bannerJson.toString(), onlyOutside, onlyInside);
            } catch (JSONException ignored) {
            }
        }

        @Override
        @JavascriptInterface
        public void toCreateFamily() {
            AppWebBridge.onHideLoading(this);
        }

        @Override
        @JavascriptInterface
        public void viewCircleDetail(String data) {
            AppWebBridge.onOpenAppComplete(this, data);
        }

        @Override
        @JavascriptInterface
        public void viewFeedDetail(String data) {
            AppWebBridge.onCopyComplete(this, data);
        }

        @Override
        protected void shareLink(final String json) {
            LogUtil.debug("ActivityWebJSInterface", "callShareLink--->opData:" + json);
            try {
                JSONObject opDataJson = new JSONObject(json);
                // Mode 1 means outside only and -1 means inside only. Any other value, including a
                // missing one (0), applies neither restriction.
                int mode = opDataJson.optInt("mode");
                final boolean onlyOutside = mode == 1;
                final boolean onlyInside = mode == -1;
                shareLinkJson(json, onlyOutside, onlyInside);
            } catch (JSONException ignored) {
            }
        }
    }
}
