/*
 * Hosts an in-app browser inside a RelativeLayout. It configures a WebView, expands placeholder
 * tokens in the launch URL from an argument bundle, and exposes a native bridge that page scripts
 * call by name. Setup order matters: init() registers for dispatcher events, stores the activity,
 * fragment and bundle, builds the URL, and then calls initViews(), which wires the WebView clients
 * and the bridge and may load the page. Page calls arrive on the bridge, usually off the UI
 * thread, and are posted to the main handler; replies and app events go back to the page through
 * evaluateJs, which loads javascript: URLs. Pending page requests are kept in a shared static map
 * keyed by method name. Upload callbacks, the chooser mode and the dialog sit in fields shared by
 * the chrome client, the activity-result handler and the bridge.
 */
package com.fensalin.singlite.deprecate.web.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import analytics.CacheClearer;
import analytics.CommonSvgaCache;
import analytics.JsonSigner;
import analytics.RocketPrizeManager;
import app.billing.RelationManager;
import app.billing.UserInfoManager;
import app.build.BuildFlavor;
import app.build.UrlConfig;
import app.camera.PhotoPicker;
import app.camera.PhotoPicker2;
import car.cache.CarAssetManager;
import app.common.LoginKt;
import image.compress.ImageCompressor;
import app.diagnostics.AdjustReportUtil;
import app.diagnostics.FAUtil;
import app.diagnostics.ReportUtil;
import dialog.RcDialog;
import dialog.TextTipDialog;
import download2.HttpClientFactory;
import download2.HttpsUtils;
import download2.NetworkUtils;
import app.eventbus.EventDispatcher;
import app.dordazo.DordaZoViewModel;
import app.gift4.GiftManager;
import app.home.HomeStateManager;
import app.viewmodel.GiftPanelViewModel;
import app.language.LanguageManager;
import app.model.H5Config;
import app.music.Work;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import app.navigation.NavUiHelper;
import party.basics.BaseRoomRepo;
import app.analytics.PartyRoomManager;
import share.viewmodel.ShareViewModel;
import app.party.state3.PartyRoomState;
import app.util.ActivityStack;
import app.util.AppInfo;
import app.util.BitmapLoader;
import app.util.DateUtil;
import app.util.DeviceInfo2;
import app.util.FileBase64Util;
import util.FileUriHelper;
import app.util.LogUtil;
import app.util.LoginPrefs;
import app.util.LoginSession;
import app.util.NotificationPrompt;
import app.util.PermissionHelper;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.util.StatusBarUtils;
import app.util.StringHelper;
import app.util.ThreadPools;
import app.util.VerificationCodeLauncher;
import wallet.WalletLauncher;
import web.WebLauncher;
import web.WebMessage;
import app.webbridge.AppWebBridge;
import app.webbridge.AppWebInterface;
import app.webbridge.XGGameInterface;

import com.google.gson.Gson;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.party.PartyWindowConfig;
import com.fensalin.singlite.deprecate.bean.party.RoomInfo;
import com.fensalin.singlite.deprecate.bean.party.SeatUser;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.helper.HSingFileProvider;
import com.fensalin.singlite.deprecate.service.MediaService;
import com.fensalin.singlite.deprecate.ui.BindPhoneResultActivity;
import com.fensalin.singlite.deprecate.ui.mal.dialogs.MallChooseFriendDialog;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.fensalin.singlite.deprecate.web.activity.DialogWebActivity;
import com.fensalin.singlite.deprecate.web.activity.TranslucentWebViewActivity;
import com.fensalin.singlite.deprecate.web.fragment.WebFragment;
import com.fensalin.singlite.deprecate.web.viewmodels.H5DialogViewModel;
import com.fensalin.singlite.function.accompany.ui.AccompanyDialogs;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.fensalin.singlite.function.party.models.HostUiState;
import com.fensalin.singlite.function.party.models.MicStatus;
import com.fensalin.singlite.function.party.room.PartyRoomActivity;
import com.fensalin.singlite.function.props.ui.PersonalityPropActivity;
import com.fensalin.singlite.function.share.ui.WebPicShareDialog;
import com.fensalin.singlite.jniuse.ObleRexJni;
import com.fensalin.singlite.jniuse.MicListHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HSingWebView extends RelativeLayout implements EventDispatcher.EventListener {
    /**
     * These three values also serve as file-chooser modes. chooseFile sets fileChooserMode to 1 (a
     * single Uri callback), chooseFiles sets it to 2 (a Uri array callback) and uploadPhoto sets
     * it to 3 (the result goes back to the page as base64). handleActivityResult compares the mode
     * against these names.
     */
    private static final int ACTION_DIALOG = 2;
    private static final int ACTION_FRAGMENT = 1;
    private static final int ACTION_UI = 3;
    /**
     * Request codes that handleActivityResult routes by value. Any code it does not list falls
     * through to PhotoPicker.onActivityResult. REQUEST_PHOTO_CHOOSER and ACTION_UI are both 3, but
     * one is a request code and the other a mode, so they are never compared with each other.
     */
    private static final int REQUEST_FILE_CHOOSER = 10000;
    private static final int REQUEST_KTV_CAMERA_PHOTO = 4;
    private static final int REQUEST_PHOTO_CHOOSER = 3;
    private static final int REQUEST_PHOTO_GALLERY = 5;
    private static final int REQUEST_PHONE = 98;
    /**
     * When true, back does not walk the WebView history. It reloads the launch URL once the page
     * has moved away from it, and otherwise runs the exit check.
     */
    private boolean backToTop;
    /**
     * Launch bundle stored by init. buildUrlParams reads it, and so do the lucky-box bridge
     * methods. It must be set before buildUrlParams runs, because that method dereferences it
     * without a null check.
     */
    private Bundle arguments;
    /**
     * Outgoing bundle created fresh in init. It carries the h5 config and a report event name into
     * the payment web page opened by openWebView.
     */
    private Bundle extras;
    private Activity activity;
    private ImageView bannerImage;
    private PartyWindowConfig configBean;
    private final Context context;
    private WebFragment fragment;
    private WebFragment.WebCallback webCallback;
    private WebViewListener jsBridge;
    private H5Config h5Config;
    private LoadingDialogView loadingView;
    private NoDataView2 noDataView;
    private WebView webView;
    /**
     * Last zoom scale the WebView reported through onScaleChanged. It is seeded from getScale when
     * the view is set up.
     */
    private float scale;
    /**
     * Expanded launch URL. buildUrlParams sets it, appendQueryParam and appendParamsAndLoad
     * rewrite it, and setUrl replaces it. Back handling and error reporting compare against it.
     * loadUrl does not update it.
     */
    private String url;
    private long pageStartTime;
    /**
     * Stays true until the first onPageFinished. onWebFinish uses it to report a load that was
     * abandoned before any page finished.
     */
    private boolean firstLoad = true;
    /**
     * Set when the launch URL carries web_load_time_track=1. Load-time reports then fire for this
     * page even if it is not in ReportUtil.h5TrackUrls.
     */
    private boolean trackLoadTime = false;
    /**
     * The WebView's default user agent, saved before it is overridden. loadUrl restores it for
     * hosts that are not the app's own.
     */
    private String userAgent;
    /**
     * Defaults to true from the bundle. The final step of the exit flow then finishes the host
     * activity instead of calling webCallback.onLoadingChanged.
     */
    private boolean handleBack;
    /**
     * When true, onInterceptTouchEvent claims every touch, so none reach the WebView.
     */
    private boolean handleTouch;
    /**
     * Callback name from showMobiChecker. It is echoed back to the page when the phone
     * verification result arrives under REQUEST_PHONE.
     */
    private String mobiCheckerCallback;
    private GiftPanelViewModel viewModel;
    private int fileChooserMode;
    /**
     * Only one of the two upload callbacks is used per chooser request, depending on
     * fileChooserMode. Each is answered once with onReceiveValue and then set to null, because the
     * WebView waits for that single answer before it starts another chooser.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbacks;
    /**
     * Callback name passed in as extra_callback_to. It is non-empty when another page opened this
     * one through openWebView. handleJsMessage and onWebFinish relay results back under this name
     * with event 6407.
     */
    private String callbackTo;
    /**
     * Callback of the most recent callApp. onEvent forwards a result only when the event's
     * payloadG equals this value, so a newer callApp replaces the older one as the target.
     */
    private String jsCallbackId;
    private boolean bannerEnabled;
    private int bannerId = 0;
    /**
     * Read from extra_world_boss. Together with bannerEnabled it decides whether socket data from
     * event 6406 reaches this page.
     */
    private boolean evlaViaEnabled;
    /**
     * Game mode. It is set from extra_lingxian_game, or by buildUrlParams when the URL has
     * webType=XGGame. It adds a second JS interface and a data preload before the first load.
     */
    private boolean lingxianGame;
    /**
     * Callback name for an uploadPhoto request. sendPhotoToWeb clears it, together with
     * cropOptions, after a successful send.
     */
    private String uploadCallbackName;
    /**
     * Bounds recorded by uploadPhoto as outputX and outputY. The compressors use them as the
     * maximum size; when absent they use 1080 by 1080.
     */
    private Bundle cropOptions;
    private boolean loadOnAttach;
    private DordaZoViewModel jsBridgeViewModel;
    /**
     * Set when this page paused music, either through extra_close_music or closeMusic.
     * onDestroyWeb then posts 6112 so playback resumes.
     */
    private boolean musicClosed = false;
    private String reportEvent;
    /**
     * Set when the launch URL is the recharge URL. closeWeb then opens the home screen instead of
     * running the exit check.
     */
    private boolean closeToHome = false;
    private NotificationPrompt noticeHelper;
    /**
     * Set while a checkNotice or turnOnNotice request waits for an answer. checkNoticeState always
     * clears it, together with noticeMethod.
     */
    private boolean noticePending;
    private String noticeMethod;
    /**
     * Single shared tip dialog, used for the login prompt and the camera-permission prompt. Each
     * show dismisses the previous one first.
     */
    private TextTipDialog dialog = null;
    private String webData = "";

    /**
     * Only stores the context. Child views are not looked up until init calls initViews, so every
     * other method needs init to have run.
     */
    public HSingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Last step of the exit flow. A page opened by another page first tells its opener it is
     * closing, with status -1 and the launch URL. Then a warning is reported if no page ever
     * finished loading. Finally either the activity is finished or the callback is told loading
     * changed.
     */
    final void onWebFinish(boolean onInit) {
        if (!TextUtils.isEmpty(callbackTo)) {
            JSONObject json = new JSONObject();
            try {
                json.put("status", -1);
                json.put("url", url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handleJsMessage(json.toString());
        }

        // The warning uses the fixed fs value 666 to mark an exit before the first onPageFinished.
        // The loop breaks on the first matching tracked URL, so at most one event is sent.
        if (firstLoad) {
            for (String s : ReportUtil.h5TrackUrls) {
                if (trackLoadTime || url.contains(s)) {
                    ReportUtil.trackEventPairs("h5_warning", "state", 0, "fs", String.valueOf(666), "url", url);
                    break;
                }
            }
        }

        if (handleBack) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            if (webCallback != null) {
                webCallback.onLoadingChanged(onInit);
            }
        }
    }

    /**
     * Posts to the main handler because bridge methods call this from the WebView's script thread.
     * Note that the argument order is swapped for checkBackWaiting.
     */
    public void checkWaitingAndFinish(boolean onInit, boolean close) {
        ThreadPools.getInstance().getHandler().post(() -> checkBackWaiting(close, onInit));
    }

    /**
     * With close set, the page is finished at once. Otherwise the page's getBackWebWaitingStatus()
     * is evaluated and its result, together with onInit, goes to ReceiveValueCallback. If
     * evaluation throws, the flow falls back to finishing so back never gets stuck.
     */
    private void checkBackWaiting(boolean close, boolean onInit) {
        if (close) {
            onWebFinish(onInit);
        } else {
            try {
                webView.evaluateJavascript("javascript:getBackWebWaitingStatus()", new ReceiveValueCallback(this, onInit));
            } catch (Throwable e) {
                onWebFinish(onInit);
            }
        }
    }

    /**
     * Back handling. With backToTop, a page that has navigated away reloads its launch URL, and a
     * page still on it runs the exit check. Otherwise history is stepped back one entry, and the
     * exit check runs when there is no history.
     */
    private void goBackOrFinish(boolean onInit, boolean close) {
        if (backToTop) {
            if (!isCurrentUrl() && webView.canGoBack()) {
                loadUrl(url);
            } else {
                checkWaitingAndFinish(onInit, close);
            }
        } else if (webView.canGoBack()) {
            // Before going back, the bridge is re-applied for the host of the previous entry so
            // the interface matches the page being returned to. For example, with history [A, B]
            // and current index 1, entry 0 (page A) decides whether JSInterface stays.
            WebBackForwardList history = webView.copyBackForwardList();
            applyBridge(Uri.parse(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl()).getHost());
            webView.goBack();
        } else {
            checkWaitingAndFinish(onInit, close);
        }
    }

    @Override
    protected void onFinishInflate() {
        // Re-applies the app's chosen locale to the application context once the layout is
        // inflated, before the localized strings in initViews are looked up.
        super.onFinishInflate();
        LanguageManager.applyLocale(App.getInstance());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true from onInterceptTouchEvent routes the whole gesture to this layout
        // instead of its children, which disables touch on the page when handleTouch is set.
        if (handleTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Binds the child views, configures the WebView settings and clients, installs the bridge and
     * cookies, and finally loads the page if loadOnAttach asks for it. bannerEnabled and
     * lingxianGame must already be set, which is why init calls buildUrlParams first.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        bannerImage = findViewById(R.id.loading_banner_iv);
        loadingView = findViewById(R.id.loading_text);
        loadingView.setColorStyle(LoadingDialogView.ColorStyle.White);
        loadingView.setText(App.getLocalizedString(R.string.loading_now));
        // Banner pages show the banner image instead of the loading spinner. The bridge's
        // pageInited later hides the banner, and the 6404 handler uses that visibility as a gate.
        if (bannerEnabled) {
            bannerImage.setVisibility(VISIBLE);
        } else {
            loadingView.show();
        }
        noDataView = findViewById(R.id.no_data);
        noDataView.setNoDataText(App.getLocalizedString(R.string.net_is_invalid_tip));
        // Network state is checked only once, here. The no-data view is not updated if the
        // connection changes later.
        if (NetworkUtils.isNetworkConnected()) {
            noDataView.hide();
        } else {
            noDataView.showDefaultEmpty();
        }

        webView = findViewById(R.id.base_webview_wv);
        // Without a WebView in the layout the method returns before any settings, clients or
        // bridge are installed. loadUrlInView's null check covers this case.
        if (webView == null) {
            return;
        }
        // Asks the parents of the WebView not to intercept its touch events, so scrolling
        // containers do not steal page gestures.
        webView.requestDisallowInterceptTouchEvent(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings ws = webView.getSettings();
        // setSafeBrowsingEnabled exists only from API 26. The try block keeps a failing WebView
        // provider from aborting setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                ws.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The default user agent is captured before it is replaced. loadUrl switches between the
        // app's agent for its own hosts and this default for external ones.
        userAgent = ws.getUserAgentString();
        ws.setUserAgentString(HttpClientFactory.buildUserAgent());
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setDomStorageEnabled(true);
        // Game pages also get database storage under the app files directory and a second
        // interface, LingxianAndroid, next to JSInterface.
        if (isLingxianGame()) {
            ws.setDatabaseEnabled(true);
            ws.setDatabasePath(getContext().getFilesDir().getAbsolutePath());
            webView.addJavascriptInterface(new GameJsInterface(), "LingxianAndroid");
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    handleUrlOverride(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Start time for the load-duration report sent from onPageFinished.
                pageStartTime = System.currentTimeMillis();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                firstLoad = false;
                // Pages whose URL contains switchHideLoadingByScript keep the spinner until the
                // page itself calls onHideLoading on the bridge.
                if (!url.contains("switchHideLoadingByScript")) {
                    loadingView.hide();
                }

                if (webCallback != null) {
                    webCallback.onClose();
                    // onReload is called only when progress has reached 100. onClose is called on
                    // every finish.
                    if (view.getProgress() == 100) {
                        webCallback.onReload();
                    }
                }

                // Matching uses the launch URL field, because the url parameter shadows it here.
                // If the page started at 10,000 ms and finished at 12,350 ms, datetime is reported
                // as 2350.
                for (String s : ReportUtil.h5TrackUrls) {
                    if (trackLoadTime || HSingWebView.this.url.contains(s)) {
                        long delta = System.currentTimeMillis() - pageStartTime;
                        ReportUtil.trackEventPairs("h5_warning", "state", 1, "datetime", delta, "url", HSingWebView.this.url);
                        break;
                    }
                }
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                scale = newScale;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Inside this client, url means the launch URL field, since none of the parameters
                // share that name. The host is told loading changed only when this is not a game
                // window (configBean is null).
                super.onReceivedError(view, errorCode, description, failingUrl);
                TipToast.showMessage(App.getInstance(), App.getLocalizedString(R.string.error));
                if (configBean == null && webCallback != null) {
                    webCallback.onLoadingChanged(true);
                }

                // With a report event and an h5 config, the config id is reported. Otherwise a
                // top-up page marked with hou_p=true reports a failed top-up under the fixed id
                // 99999.
                if (reportEvent != null && h5Config != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("tag_config_local", h5Config.getId());
                    ReportUtil.track(reportEvent, params);
                } else {
                    if ("true".equals(Uri.parse(url).getQueryParameter("hou_p"))) {
                        ReportUtil.trackEventPairs("loading_top_up_failed", "tag_config_local", 99999);
                    }
                }

                // WebViewClient error codes are negative, so negating them reports a positive fs.
                // For example, -2 is sent as "2".
                for (String s : ReportUtil.h5TrackUrls) {
                    if (trackLoadTime || url.contains(s)) {
                        ReportUtil.trackEventPairs("h5_warning", "state", 0, "fs", String.valueOf(-errorCode), "url", url);
                        break;
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
                if (reportEvent != null && h5Config != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("tag_config_local", h5Config.getId());
                    ReportUtil.track(reportEvent, params);
                }
                Activity activity = ActivityStack.getTopActivity();
                if (activity == null) {
                    return;
                }
                TextTipDialog dialog = new TextTipDialog(activity);
                dialog.setMessageRes(R.string.notification_error_ssl_cert_invalid);
                dialog.setGravity(Gravity.CENTER);
                dialog.setOkButton(App.getLocalizedString(R.string.confirm), (dlg, which) -> sslErrorHandler.proceed());
                dialog.setCancelButton(App.getLocalizedString(R.string.cancel), (dlg, which) -> sslErrorHandler.cancel());
                dialog.show();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsTimeout() {
                return super.onJsTimeout();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Empty titles are ignored. Only a BaseWebViewActivity host shows the title, in its
            // toolbar.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    super.onReceivedTitle(view, title);
                    Activity activity = getActivity();
                    if (activity instanceof BaseWebViewActivity) {
                        ((BaseWebViewActivity) activity).setToolbarTitle(title);
                    }
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> values, FileChooserParams params) {
                String type = params.getAcceptTypes() != null && params.getAcceptTypes().length >= 1
                        ? params.getAcceptTypes()[0] : null;
                chooseFiles(values, type);
                return true;
            }

            // Un-annotated methods matched by signature on older WebView versions. All three lead
            // to chooseFile; the one-argument form passes an empty accept type, which selects the
            // generic picker.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                chooseFile(uploadFile, acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                chooseFile(uploadFile, acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                chooseFile(uploadFile, "");
            }

            // Single-file path (mode 1). Image types open the cropper, whose cancel action answers
            // null. Any other type opens the system content picker, whose result arrives as
            // REQUEST_FILE_CHOOSER, provided the host activity forwards its results to
            // handleActivityResult.
            private void chooseFile(ValueCallback<Uri> callback, String acceptType) {
                fileChooserMode = 1;
                uploadCallback = callback;
                if (acceptType != null && acceptType.contains("image")) {
                    PhotoPicker.startCrop(getActivity(), () -> clearSingleCallback());
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    getActivity().startActivityForResult(intent, REQUEST_FILE_CHOOSER);
                }
            }

            // Multi-file path (mode 2). The flow is the same as chooseFile, but the answer is a
            // Uri array, and cancelling sends an empty array instead of null.
            private void chooseFiles(ValueCallback<Uri[]> callback, String acceptType) {
                fileChooserMode = 2;
                uploadCallbacks = callback;
                if (acceptType != null && acceptType.contains("image")) {
                    PhotoPicker.startCrop(getActivity(), () -> clearMultipleCallbacks());
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    getActivity().startActivityForResult(intent, REQUEST_FILE_CHOOSER);
                }
            }

            private void clearSingleCallback() {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
            }

            private void clearMultipleCallbacks() {
                if (uploadCallbacks != null) {
                    uploadCallbacks.onReceiveValue(new Uri[0]);
                    uploadCallbacks = null;
                }
            }
        });
        // Only back key-down is handled. Other keys and the key-up event return false and reach
        // the WebView.
        webView.setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));

        // A fragment may supply its own listener subclass. The interface is removed before it is
        // added so a second initViews does not leave a stale object registered. applyBridge
        // narrows it per host on each loadUrl.
        jsBridge = getJSInterface();
        webView.removeJavascriptInterface("JSInterface");
        webView.addJavascriptInterface(jsBridge, "JSInterface");
        webView.setDrawingCacheEnabled(true);
        scale = webView.getScale();

        // Cookies are accepted, including third-party cookies for this WebView, so embedded pay or
        // login frames can keep their sessions.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        // Loads only when loadOnAttach is true. Otherwise the first page waits for a later loadUrl
        // or initJsBridge(true) call.
        initJsBridge(loadOnAttach);
    }

    /**
     * Consumes only the key-down of back and runs goBackOrFinish with close false, so the page is
     * asked about pending work before exit. The matching key-up returns false.
     */
    private boolean onBackKey(View views, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish(false, false);
            return true;
        }
        return false;
    }

    public boolean isLingxianGame() {
        return lingxianGame;
    }

    /**
     * Scripts run by loading a javascript: URL on the main thread. Callers must quote and escape
     * their arguments themselves, for example with escapeJsArg or JSONObject.quote.
     */
    public void evaluateJs(final String js) {
        ThreadPools.getInstance().getHandler().post(() -> loadUrlInView(js));
    }

    /**
     * The default host is rewritten to the configured web host; replaceAll treats DEFAULT_HOST as
     * a regex. Own hosts get the app user agent and zoom off, other hosts get the saved default
     * agent and zoom on. The bridge is then re-applied, and the analytics hook and the fragment
     * are told the new URL. The url field is left unchanged.
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (!TextUtils.isEmpty(ReportUtil.getConfig().webHost)) {
            url = url.replaceAll(UrlConfig.DEFAULT_HOST, ReportUtil.getConfig().webHost);
        }

        String host = Uri.parse(url).getHost();
        if (host != null && host.contains(ReportUtil.getConfig().webHost)) {
            webView.getSettings().setUserAgentString(HttpClientFactory.buildUserAgent());
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);

        } else {
            webView.getSettings().setUserAgentString(userAgent);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
        }
        applyBridge(host);

        webView.loadUrl(url);
        JSHookAop.loadUrl(webView, url);

        if (fragment != null) {
            fragment.setUrl(url);
        }

        LogUtil.info("TEST", "web : " + (url == null ? "null" : url));
    }

    /**
     * Only the app's own pages get the JS bridge: hosts under its domain or the pay domain, and
     * the configured web host. The change applies from the next page load.
     */
    private void applyBridge(String host) {
        // Removes first and re-adds only on a match, so a page on a foreign host never keeps
        // JSInterface from an earlier page.
        String webHost = ReportUtil.getConfig().webHost;
        webView.removeJavascriptInterface("JSInterface");
        // The leading dot makes the suffix test match whole labels. Host pay.shop.test against
        // domain shop.test compares .pay.shop.test with .shop.test and matches, while myshop.test
        // becomes .myshop.test and does not match.
        if (host != null && (("." + host).endsWith("." + UrlConfig.realDomain)
                || ("." + host).endsWith("." + ResourceProvider.getInstance().getString(R.string.pay_domain))
                || !TextUtils.isEmpty(webHost) && host.contains(webHost))) {
            webView.addJavascriptInterface(jsBridge, "JSInterface");
        }
    }

    /**
     * Event 10750 carries coins in payloadG and balance in payloadH. This view listens for it too,
     * and in game mode asks the page to refresh its coin display.
     */
    public void postCoinsChanged(int coins, int balance) {
        EventDispatcher.Event event = new EventDispatcher.Event(10750);
        event.payloadG = coins;
        event.payloadH = balance;
        EventDispatcher.getInstance().post(event);
    }

    /**
     * Callback for the game data preload. Non-null params are appended to the current URL through
     * GiftPanelViewModel.buildParams and the result is loaded; null params load nothing. Returns
     * null in place of the Unit instance.
     */
    private kotlin.Unit appendParamsAndLoad(JSONObject reqParams) {
        if (reqParams != null) {
            url = url + viewModel.buildParams(reqParams);
            loadUrl(url);
        }
        return null;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 0 cancels whichever chooser state is pending: null for mode 1, an empty
            // array for mode 2. For mode 3, sendPhotoToWeb("") sends nothing.
            case 0:
                if (fileChooserMode == ACTION_FRAGMENT) {
                    if (uploadCallback == null) {
                        return;
                    }
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                } else if (fileChooserMode == ACTION_DIALOG) {
                    if (uploadCallbacks == null) {
                        return;
                    }
                    uploadCallbacks.onReceiveValue(new Uri[0]);
                    uploadCallbacks = null;
                } else if (fileChooserMode == ACTION_UI) {
                    sendPhotoToWeb("");
                }
                break;
            // Result of phone verification. Status 1 also opens the bind-result screen. Every
            // result, success or not, goes to the page's onMobiChecker with the callback saved by
            // showMobiChecker.
            case REQUEST_PHONE:
                if (data == null) {
                    return;
                }
                String mobile = data.getStringExtra("phone_num");
                String token = data.getStringExtra("token");
                String code = data.getStringExtra("code");
                String message = data.getStringExtra("message");
                int status = data.getIntExtra("status", 0);

                if (status == 1) {
                    Intent i = new Intent(getActivity(), BindPhoneResultActivity.class);
                    i.putExtra("phone_num", mobile);
                    ActivityStack.startSafely(App.getInstance(), i);
                }

                try {
                    JSONObject json = new JSONObject();
                    json.put("callback", mobiCheckerCallback);
                    json.put("status", status);
                    json.put("message", message);
                    json.put("mobile", mobile);
                    json.put("country", code);
                    json.put("token", token);
                    evaluateJs("javascript:onMobiChecker('" + json + "')");
                } catch (JSONException e) {
                }
                break;
            case 99:
                return;
            // When there is no data, both callbacks are answered and set to null first, so the
            // mode checks below return early. With data, mode 1 gets a Uri for the picker's temp
            // file only on RESULT_OK, and mode 2 gets it as a content Uri from HSingFileProvider.
            case REQUEST_PHOTO_CHOOSER:
                if (data == null && uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
                if (data == null && uploadCallbacks != null) {
                    uploadCallbacks.onReceiveValue(new Uri[0]);
                    uploadCallbacks = null;
                }

                if (fileChooserMode == ACTION_FRAGMENT) {
                    if (uploadCallback == null) {
                        return;
                    }

                    Uri result = data == null || resultCode != Activity.RESULT_OK ? null : FileUriHelper.getUri(getContext(), PhotoPicker.getTempFilePath());
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                } else if (fileChooserMode == ACTION_DIALOG) {
                    if (uploadCallbacks == null) {
                        return;
                    }
                    Uri result = resultCode != Activity.RESULT_OK ? null : HSingFileProvider.toContentUri(new File(PhotoPicker.getTempFilePath()));
                    if (result != null) {
                        uploadCallbacks.onReceiveValue(new Uri[]{result});
                    } else {
                        uploadCallbacks.onReceiveValue(new Uri[0]);
                    }
                    uploadCallbacks = null;
                } else if (fileChooserMode == ACTION_UI) {
                    // Mode 3 sends the cropped temp file to the page as base64, without the
                    // compression used by the camera and gallery paths.
                    sendPhotoToWeb(readFileBase64(PhotoPicker.getTempFilePath()));
                }
                break;
            case REQUEST_FILE_CHOOSER:
                // A missing intent or missing Uri answers both callbacks and stops. Only a real
                // Uri reaches the mode checks, where a non-OK result still yields null or an empty
                // array.
                if ((data == null || data.getData() == null) && uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
                if ((data == null || data.getData() == null) && uploadCallbacks != null) {
                    uploadCallbacks.onReceiveValue(new Uri[0]);
                    uploadCallbacks = null;
                }

                if (data == null || data.getData() == null) {
                    return;
                }

                if (fileChooserMode == ACTION_FRAGMENT) {
                    if (uploadCallback == null) {
                        return;
                    }
                    Uri result = resultCode == Activity.RESULT_OK ? data.getData() : null;
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                } else if (fileChooserMode == ACTION_DIALOG) {
                    if (uploadCallbacks == null) {
                        return;
                    }
                    Uri result = resultCode == Activity.RESULT_OK ? data.getData() : null;
                    if (result != null) {
                        uploadCallbacks.onReceiveValue(new Uri[]{result});
                    } else {
                        uploadCallbacks.onReceiveValue(new Uri[0]);
                    }
                    uploadCallbacks = null;
                }
                break;

            case REQUEST_KTV_CAMERA_PHOTO:
                // Compression and base64 encoding run on the default pool to keep the main thread
                // free. sendPhotoToWeb posts the script back to the main handler through
                // evaluateJs.
                ThreadPools.getInstance().executeDefault(() -> handleCameraPhoto());
                break;
            case REQUEST_PHOTO_GALLERY:
                if (data != null && data.getData() != null) {
                    // The picked Uri is copied into a new file under the hidden photo path first.
                    // handleGalleryPhoto runs once the copy finishes, with the copy's result
                    // passed as data.
                    File output = new File(FileUtil.hidePhotoPath(), PhotoPicker2.newPhotoFileName());
                    PhotoPicker2.copyUriToFileAsync(getActivity(), output, data.getData(), (file) -> handleGalleryPhoto(output, file));
                }
                break;
            default:
                PhotoPicker.onActivityResult(getActivity(), requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Does nothing when the copy reported null. If the copied file is missing, an empty result is
     * sent, which sendPhotoToWeb ignores. Otherwise the image is compressed and its base64 is sent
     * to the page.
     */
    private void handleGalleryPhoto(File output, Object data) {
        if (data != null) {
            if (output.exists()) {
                ImageCompressor.Builder builder = new ImageCompressor.Builder();
                // Bundle.getInt returns 0 for a missing key, so the 1080 fallback applies only
                // when there are no options at all. For example, uploadPhoto with maxWidth 720 and
                // lwRatio 1.5 gives bounds of 720 by 1080.
                float outputX = cropOptions == null ? 1080F : cropOptions.getInt("outputX");
                float outputY = cropOptions == null ? 1080F : cropOptions.getInt("outputY");
                // Output goes to the cache's compress directory under crop_<millis>, so repeated
                // uploads do not overwrite each other.
                ImageCompressor compressor = builder.setMaxWidth(outputX).setMaxHeight(outputY).setMaxFileSize(500)
                        .setFileName("crop_" + System.currentTimeMillis())
                        .setDirectory(new File(App.getInstance().getCacheDir(), "compress").getAbsolutePath())
                        .build();
                final File out = compressor.compressFile(App.getInstance(), output);
                String base64 = readFileBase64(out.getAbsolutePath());
                sendPhotoToWeb(base64);
            } else {
                sendPhotoToWeb("");
            }
        }
    }

    /**
     * Runs on a pool thread after the camera returns. A missing temp file sends an empty result,
     * which sendPhotoToWeb ignores. Otherwise this matches the gallery path, reading the bounds
     * from cropOptions in the same way.
     */
    private void handleCameraPhoto() {
        File input = PhotoPicker.getTempFile();
        if (input == null || !input.exists()) {
            sendPhotoToWeb("");
        } else {
            ImageCompressor.Builder builder = new ImageCompressor.Builder();
            float outputX = cropOptions == null ? 1080F : cropOptions.getInt("outputX");
            float outputY = cropOptions == null ? 1080F : cropOptions.getInt("outputY");
            ImageCompressor compressor = builder.setMaxWidth(outputX).setMaxHeight(outputY).setMaxFileSize(500)
                    .setFileName("crop_" + System.currentTimeMillis())
                    .setDirectory(new File(App.getInstance().getCacheDir(), "compress").getAbsolutePath())
                    .build();
            final File out = compressor.compressFile(App.getInstance(), input);
            sendPhotoToWeb(readFileBase64(out.getAbsolutePath()));
        }
    }

    /**
     * Sends {callback, code 0, base64 data URL} to the page's onUploadPhoto. An empty string sends
     * nothing and leaves uploadCallbackName and cropOptions in place. A send clears both, so later
     * results cannot reach a finished request.
     */
    private void sendPhotoToWeb(String base64) {
        if (uploadCallbackName != null && !TextUtils.isEmpty(base64)) {
            JSONObject json = new JSONObject();
            try {
                json.put("callback", uploadCallbackName);
                json.put("code", 0);
                json.put("base64", "data:image/jpg;base64," + base64);
                evaluateJs("javascript:onUploadPhoto('" + json.toString() + "')");
            } catch (JSONException e) {
            }
            uploadCallbackName = null;
            cropOptions = null;
        }
    }

    /**
     * Returns "" for an empty path, a missing file, or any exception while encoding, so callers
     * only need to check for an empty string.
     */
    private String readFileBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try {
            File file = new File(path);
            if (file.exists()) {
                return FileBase64Util.encodeFileBase64(file);
            }
        } catch (Exception ignore) {
        }
        return "";
    }

    /**
     * The second argument is used as the map key, and every caller passes the method name there.
     * The stored request is removed on the first reply, so a method gets at most one answer per
     * callApp. The page receives the whole request object, with its data filled in, through
     * onCallApp.
     */
    public void onCallAppResult(String data, String callback) {
        LogUtil.debug("onCallApp", "onCallApp: " + data);
        WebMessage config = CacheClearer.ConfigCache.configs.remove(callback);
        if (config != null && !TextUtils.isEmpty(config.callback) && !TextUtils.isEmpty(callback)) {
            evaluateJs("javascript:onCallApp('" + escapeJsArg(data) + "')");
        }
    }

    /**
     * Unregisters first so no dispatcher event reaches a destroyed view. The WebView is detached
     * from its parent before destroy. The game token is reported, music paused by this page is
     * resumed, the dialog is closed, and the picker is reset.
     */
    public void onDestroyWeb() {
        EventDispatcher.getInstance().unregister(this);
        try {
            if (webView != null) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }

                webView.removeAllViews();
                clearWebView();
            }
        } catch (Exception ignore) {
        }

        if (isLingxianGame()) {
            jsBridgeViewModel.reportFairyTokenUseless();
        }
        //关闭音乐的需要恢复音乐
        if (musicClosed) {
            EventDispatcher.getInstance().post(new EventDispatcher.Event(6112));
        }
        dismissDialog();
        PhotoPicker.reset();
    }

    /**
     * clearCache(false) drops only the in-memory cache and keeps disk files. The webView field
     * still points at the destroyed instance afterwards.
     */
    public void clearWebView() {
        if (webView != null) {
            webView.clearCache(false);
            webView.destroy();
        }
    }

    /**
     * A value of -1 means the field was absent, and the matching payload is then left unset. For
     * example, todaySignIn 0 gives payloadI false, and rewardNum 5 gives payloadJ 5.
     */
    private void notifyTaskReward(int reward, int signIn) {
        EventDispatcher.Event event = new EventDispatcher.Event(10000003);
        event.ignoreResult = true;
        if (signIn != -1) {
            event.payloadI = signIn == 1;
        }
        if (reward != -1) {
            event.payloadJ = reward;
        }
        EventDispatcher.getInstance().post(event);
    }

    /**
     * Only messages from taskCenter count. Their message field is JSON encoded as a string, hence
     * the second parse. For example, {"from":"taskCenter","message":"{\"rewardNum\":5}"} notifies
     * reward 5 with signIn -1.
     */
    private void handleTaskMessage(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String from = object.optString("from");
            if ("taskCenter".equals(from)) {
                JSONObject message = new JSONObject(object.optString("message"));
                int signIn = message.has("todaySignIn") ? message.optInt("todaySignIn") : -1;
                notifyTaskReward(message.has("rewardNum") ? message.optInt("rewardNum") : -1, signIn);
            }
        } catch (Exception e) {
            LogUtil.error("handleWebViewMessage", e.getMessage());
        }
    }

    /**
     * Wraps the page message as {"data": parsed}; input that is not JSON leaves the wrapper empty.
     * A data.message string with ret 0 and gain_coins marks the h5 dialog as shown, flags it for
     * removal and posts the coin change. Then, for a page opened by another page, the wrapper is
     * relayed to the opener.
     */
    private void handleJsMessage(String json) {
        JSONObject object = new JSONObject();
        try {
            object.put("data", new JSONObject(json));
        } catch (JSONException ignore) {
        }
        try {
            if (object.has("data") && object.getJSONObject("data").has("message")) {
                JSONObject message = new JSONObject(object.getJSONObject("data").getString("message"));
                if (message.getInt("ret") == 0 && message.has("gain_coins")) {
                    if (h5Config != null) {
                        // The H5DialogViewModel is taken from MainActivity's store so the main
                        // screen sees the change. The host type is chosen by using fromType as an
                        // index into HostType.values().
                        new ViewModelProvider((ViewModelStoreOwner) ActivityStack.findByLocalClassName(MainActivity.class.getName()))
                                .get(H5DialogViewModel.class)
                                .markDialogShown(H5DialogViewModel.HostType.values()[h5Config.getFromType().intValue()], h5Config);
                        h5Config.setRemove(Boolean.TRUE);
                        EventDispatcher.Event event = new EventDispatcher.Event(10640);
                        event.payloadG = h5Config;
                        EventDispatcher.getInstance().post(event);
                    }
                    postCoinsChanged(message.optInt("coins"), message.optInt("balance"));
                }
            }
        } catch (JSONException ignore) {
        }
        try {
            if (TextUtils.isEmpty(callbackTo)) {
                return;
            }
            // Looks up which stored request used callbackTo as its callback. The first match wins,
            // and no match sends an empty method.
            String method = "";
            for (String key : CacheClearer.ConfigCache.configs.keySet()) {
                WebMessage config = CacheClearer.ConfigCache.configs.get(key);
                if (config != null && config.callback.equals(callbackTo)) {
                    method = key;
                    break;
                }
            }
            object.put("method", method);
            object.put("callback", callbackTo);
            EventDispatcher.Event event = new EventDispatcher.Event(6407);
            event.payloadG = callbackTo;
            event.payloadH = method;
            // Escapes the JSON so it can sit inside a quoted string on the receiving side. Each \"
            // first becomes \\", then each " becomes \". For example, {"a":"x"} becomes
            // {\"a\":\"x\"}.
            event.payloadK = object.toString().replace("\\\"", "\\\\\"").replace("\"", "\\\"");
            event.ignoreResult = true;
            // Event 6407 reaches the opener view, whose jsCallbackId equals callbackTo because
            // openWebView passed it as extra_callback_to. onEvent there hands payloadK to
            // onCallAppResult.
            EventDispatcher.getInstance().post(event);
        } catch (JSONException ignore) {
        }
    }

    /**
     * Answers a stored login request. Unless it sets reload to false, the URL is rebuilt from the
     * arguments so the token placeholders pick up the new uid and token, and then reloaded. The
     * request's own script then receives the uid and token.
     */
    public void onLoginResult() {
        WebMessage config = CacheClearer.ConfigCache.configs.get("login");
        if (config != null) {
            if (config.data.optBoolean("reload", true)) {
                buildUrlParams();
                loadUrl(url);
            }
            JSONObject json = new JSONObject();
            try {
                json.put("uid", App.getInstance().getUserId());
                json.put("token", App.getInstance().getToken());
                evaluateJs(config.toScript(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The entry is set to null rather than removed, so later lookups of login find no request.
        // sendCallbackResult would throw on it, and that error is swallowed there.
        CacheClearer.ConfigCache.configs.put("login", null);
    }

    private kotlin.Unit loginAndReload() {
        onLoginResult();
        return null;
    }

    private static void onPermissionCancel(RcDialog dlg, int which) {
        dlg.cancel();
    }

    private static void onGoToSettings(Activity activity, RcDialog dlg, int which) {
        ActivityStack.openAppSettings(activity.getApplicationContext(), activity.getPackageName());
    }

    /**
     * Cancelling the permission dialog (back or outside touch) answers whichever upload callback
     * is pending, so the page's file input is released.
     */
    private void onPermissionDialogCancel(DialogInterface dialogInterface) {
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
        if (uploadCallbacks != null) {
            uploadCallbacks.onReceiveValue(new Uri[0]);
            uploadCallbacks = null;
        }
    }

    /**
     * Dismisses the shared dialog field, not the dlg argument, then runs the login flow.
     * loginAndReload is called after login succeeds.
     */
    private void onLoginConfirm(RcDialog dlg, int which) {
        dialog.dismiss();
        dialog = null;
        LoginKt.runAfterLogin(this::loginAndReload);
    }

    /**
     * The prompt has only a login button, so it is left only by dismissal. Nothing is shown when
     * no activity is available.
     */
    private void showLoginDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (getActivity() != null) {
            dialog = new TextTipDialog(getActivity());
            dialog.setGravity(Gravity.CENTER);
            dialog.setTitle(App.getLocalizedString(R.string.tip));
            dialog.hideCancelButton();
            dialog.setMessage(App.getLocalizedString(R.string.web_login_tip));
            dialog.setOkButton(App.getLocalizedString(R.string.login), (dlg, which) -> onLoginConfirm(dlg, which));
            dialog.show();
        }
    }

    /**
     * Clears the field only when the dialog is showing. A dialog that was already dismissed stays
     * referenced until the next show replaces it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Expects at least one entry; 0 is PERMISSION_GRANTED. On denial, the prompt offers app
     * settings, and cancelling it answers the pending upload callbacks.
     */
    public void onCameraPermissionResult(int[] results, Activity activity) {
        if (results[0] == 0) {
            PhotoPicker.startCamera(activity);
        } else {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new TextTipDialog(activity);
            dialog.setGravity(Gravity.CENTER);
            dialog.setMessage(ResourceProvider.getInstance().getString(R.string.permission_camera_tip));
            dialog.setCancelButton(ResourceProvider.getInstance().getString(R.string.cancel), (dlg, which) -> onPermissionCancel(dlg, which));
            dialog.setOkButton(ResourceProvider.getInstance().getString(R.string.go_to_settings), (dlg, which) -> onGoToSettings(activity, dlg, which));
            dialog.setOnCancelListener(dialogInterface -> onPermissionDialogCancel(dialogInterface));
            dialog.show();
        }
    }

    public void reloadWeb() {
        reload(true);
    }

    /**
     * Despite the name, this does not reload the WebView. It runs the exit check with close false,
     * so the page is asked first and the activity may then finish. webviewReload performs a real
     * reload.
     */
    public void reload(boolean onInit) {
        checkWaitingAndFinish(onInit, false);
    }

    /**
     * Besides calling the page's reLoad(), this answers a turnOnNotice request that was left
     * pending while the permission prompt was open.
     */
    public void reloadJs() {
        evaluateJs("javascript:reLoad()");
        checkNoticeState(noticeMethod, noticePending);
    }

    /**
     * A pending request gets 1 when notifications are enabled and 0 otherwise. The pending state
     * is cleared even when nothing was pending.
     */
    private void checkNoticeState(String method, boolean pending) {
        if (pending) {
            if (noticeHelper == null) {
                noticeHelper = new NotificationPrompt(context);
            }
            if (noticeHelper.isNotificationsEnabled()) {
                sendCallbackResult(method, 1, "");
            } else {
                sendCallbackResult(method, 0, "");
            }
        }
        noticePending = false;
        noticeMethod = null;
    }

    /**
     * Builds {method, data:{ret, msg}, callback} and posts event 10648, which the view whose
     * jsCallbackId matches the callback forwards to its page. When the method has no stored
     * request, the lookup throws, the catch swallows it, and nothing is sent.
     */
    public static void sendCallbackResult(String method, int result, String msg) {

        try {
            JSONObject json = new JSONObject();
            JSONObject data = new JSONObject();
            json.put("method", method);
            json.put("data", data);
            String callback = CacheClearer.ConfigCache.configs.get(method).callback;
            json.put("callback", callback);
            data.put("ret", result);
            data.put("msg", msg);
            EventDispatcher.Event event = new EventDispatcher.Event(10648);
            event.payloadG = callback;
            event.payloadH = method;
            event.payloadK = json.toString();
            event.ignoreResult = true;
            EventDispatcher.getInstance().post(event);
        } catch (Exception e) {
        }
    }

    /**
     * Falls back to the top activity when this view's own activity is gone or finishing. It may
     * still return null.
     */
    private Activity getActivity() {
        if (activity == null || activity.isFinishing()) {
            return ActivityStack.getTopActivity();
        }
        return activity;
    }

    /**
     * Keeps a hash route such as #/ after the new parameter. For /p?a=1#/home the cut is made at
     * #/: HttpsUtils.appendParam works on /p?a=1, and #/home is put back on the end. A #/ at index
     * 0 is not split off.
     */
    private void appendQueryParam(String query) {
        String base = url;
        String hash = "";
        int index = url.lastIndexOf("#/");
        if (index > 0) {
            base = url.substring(0, index);
            hash = url.substring(index);
        }
        base = HttpsUtils.appendParam(base, query);
        url = base + hash;
    }

    /**
     * A WebView with no URL yet counts as current. The live URL is percent-decoded before it is
     * compared, since the stored URL holds expanded, unencoded values. A decoding failure counts
     * as not current.
     */
    private boolean isCurrentUrl() {
        try {
            String current = webView.getUrl();
            if (current == null) {
                return true;
            }
            return url.equals(URLDecoder.decode(current, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            return false;
        }
    }

    public void sendSocketMessage(String message) {
        evaluateJs("javascript:onSocketData('" + escapeJsArg(message) + "')");
    }

    /**
     * % is escaped first because the javascript: URL is percent-decoded before it runs, and then '
     * is escaped so the text stays inside the single-quoted argument. For example, 50% it's
     * becomes 50%25 it\'s.
     */
    private static String escapeJsArg(String s) {
        return s == null ? null : s.replace("%", "%25").replace("'", "\\'");
    }

    public void showLoading() {
        loadingView.show();
    }

    public void hideLoading() {
        loadingView.hide();
    }

    /**
     * Only banner pages receive app data. Inside a party room the live room values come from
     * pushRoomData. Otherwise the page gets the user id with zeros, public 1 and an empty mic
     * list.
     */
    private void pushAppData() {
        if (!bannerEnabled) {
            return;
        }
        PartyRoomManager manager = PartyRoomManager.INSTANCE;
        if (manager.isInRoom()) {
            manager.withViewModel(this::pushRoomData);
        } else {
            try {
                JSONObject json = new JSONObject();
                json.put("uid", App.getInstance().getUserId());
                json.put("rid", 0);
                json.put("public", 1);
                json.put("fid", 0);
                json.put("mic_uid", 0);
                json.put("mic_uids", new JSONArray());
                evaluateJs("javascript:onAppData('" + json + "')");
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Type 1 rooms are public and any other type gives public 0. fid comes from the user record of
     * this account's own uid, and mic_uid comes from the current singer, or 0 when nobody is
     * singing. Returns null in place of Unit.
     */
    private kotlin.Unit pushRoomData(PartyRoomState state) {
        JSONArray array = new JSONArray();
        ChorusEntry currentSong = ((MicStatus) state.getMicStatus().getValue()).getCurrentMic();
        UserModel host = ObleRexJni.getUser(ObleRexJni.getMyUid());
        int rid = 0;
        int isPublic = 1;
        RoomInfo mCurrentRoomInfo = ObleRexJni.getRoomInfo();
        int mUid = ObleRexJni.getMyUid();
        if (mCurrentRoomInfo != null) {
            rid = mCurrentRoomInfo.getRoomId();
            if (mCurrentRoomInfo.getType() != 1) {
                isPublic = 0;
            }
        }
        int fid = 0;
        if (host != null) {
            fid = host.getProperties().getFid();
        }

        int micUid = 0;
        if (currentSong != null) {
            micUid = currentSong.getUid();
        }
        try {
            JSONObject json = new JSONObject();
            json.put("uid", mUid);
            json.put("rid", rid);
            json.put("public", isPublic);
            json.put("fid", fid);
            json.put("mic_uid", micUid);

            // mic_uids keeps the order of MicListHelper's list. A null list sends an empty array.
            List<ChorusEntry> list = MicListHelper.getMicList();
            if (list != null) {
                for (ChorusEntry manage : list) {
                    array.put(manage.getUid());
                }
            }
            //上麦列表
            json.put("mic_uids", array);
            evaluateJs("javascript:onAppData('" + json + "')");
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Each intercepted navigation is tracked, then offered to the app router. Unhandled http and
     * https URLs load here, and other schemes go to NavUiHelper.openUrl. A link that asks to close
     * the web view then runs the exit check.
     */
    private void handleUrlOverride(String url) {
        LogUtil.info("TEST", "web over " + (url != null ? url : "null"));
        if (url == null) {
            return;
        }
        trackScreenName(url);
        AppUri launchData = new AppUri(url);
        boolean handled = AppUriHelper.instance.handleUriWithOptions(launchData, true, true, false);
        if (!handled) {
            if (url.startsWith("http")) {
                loadUrl(url);
            } else {
                NavUiHelper.openUrl(url);
            }
        }
        if (launchData.shouldCloseWeb()) {
            reload(true);
        }
    }

    /**
     * 参数整合
     */
    private void buildUrlParams() {
        // Reads every launch option from the arguments and expands placeholders in the URL. A
        // placeholder is a case-insensitive name between an opening #, | or { and a closing #, |
        // or }, so #UID#, {uid} and |Uid| all match. With extra_uid 42, /p?u=#UID# becomes
        // /p?u=42.
        Bundle bundle = arguments;
        url = bundle.getString("base_webview_url", "");
        // Only the recharge URL, exactly as configured, sends closeWeb to the home screen.
        if (UrlConfig.RECHARGE_URL.equals(url)) {
            closeToHome = true;
        }

        //uid
        int uid = bundle.getInt("extra_uid", 0);
        //sid
        int sid = bundle.getInt("extra_sid", 0);
        String sidStr = bundle.getString("extra_sid_string", "0");
        //fid
        int fid = bundle.getInt("extra_fid", 0);
        //gid
        int gid = bundle.getInt("extra_gid", 0);
        int vid = bundle.getInt("extra_apply_id", 0);
        //target_uid
        int targetUid = bundle.getInt("extra_target_uid", 0);
        //主播uid
        int anchorUid = bundle.getInt("extra_anchor_uid", 0);
        //皇冠uid
        int crownId = bundle.getInt("extra_crown_uid", 0);
        int anchorRole = bundle.getInt("extra_anchor_role", 0);
        //report_from_page
        int reportFromPage = bundle.getInt("report_from_page", 0);
        //clanName , integral ,grade
        String mClanName = bundle.getString("extra_clan_name");
        int mClanIntegral = bundle.getInt("extra_clan_integral", 0);
        int mClanGrade = bundle.getInt("extra_clan_grade", 0);
        // Behavior flags come from the same bundle. handleBack defaults to true, so the exit flow
        // normally finishes the activity.
        backToTop = bundle.getBoolean("extra_back_to_top", false);
        handleBack = bundle.getBoolean("extra_handle_back", true);
        handleTouch = bundle.getBoolean("extra_handle_touch", false);
        bannerEnabled = bundle.getBoolean("extra_banner", false);
        evlaViaEnabled = bundle.getBoolean("extra_world_boss", false);
        webData = bundle.getString("extra_web_data");
        bannerId = bundle.getInt("extra_banner_id");
        configBean = (PartyWindowConfig) bundle.getSerializable("extra_config_game");
        int voteId = bundle.getInt("extra_vote_id", 0);
        //rid
        int rid = bundle.getInt("extra_room_id", 0);
        //是否关闭音乐
        boolean isCloseMusic = bundle.getBoolean("extra_close_music", false);

        //h5 的配置
        if (bundle.containsKey("extra_h5config")) {
            h5Config = (H5Config) bundle.getSerializable("extra_h5config");
            // extras must already exist, which init guarantees by creating it before calling this
            // method.
            extras.putSerializable("extra_h5config", h5Config);
        }
        if (bundle.containsKey("extra_report_event")) {
            reportEvent = bundle.getString("extra_report_event");
        }

        callbackTo = bundle.getString("extra_callback_to", "");
        String roomIdStr;
        // Music is paused by broadcast, and musicClosed records it so onDestroyWeb or restoreMusic
        // can send 6112 to resume it later.
        if (isCloseMusic) {
            Intent intent = new Intent(MediaService.MusicReceiver.ACTION_PAUSE);
            getContext().sendBroadcast(intent);
            musicClosed = true;
            EventDispatcher.getInstance().post(new EventDispatcher.Event(6111));
        }
        if (url == null) url = "";
        Uri uri = Uri.parse(url);
        trackLoadTime = "1".equals(uri.getQueryParameter("web_load_time_track"));
        // REPORT_FROM is replaced only when the page id is positive. Otherwise the placeholder
        // stays in the URL.
        if (StringHelper.matches(url, "[#|{](?i)REPORT_FROM[#|}]")) {
            if (reportFromPage > 0) {
                url = url.replaceAll("[#|{](?i)REPORT_FROM[#|}]", String.valueOf(reportFromPage));
            }
        }
        // The report page is matched exactly, ignoring case. Its UID takes the target user rather
        // than extra_uid, so the generic replacements below find nothing left to replace.
        if (UrlConfig.REPORT_URL.equalsIgnoreCase(url)) {
            url = url.replaceAll("[#|{](?i)ID[#|}]", String.valueOf(App.getInstance().getUserId()));
            url = url.replaceAll("[#|{](?i)TOKEN[#|}]", String.valueOf(App.getInstance().getToken()));
            url = url.replaceAll("[#|{](?i)UID[#|}]", String.valueOf(targetUid));
            url = url.replaceAll("[#|{](?i)GID[#|}]", String.valueOf(gid));
        }

        if (StringHelper.matches(url, "[#|{](?i)APPLY_ID[#|}]")) {
            url = url.replaceAll("[#|{](?i)APPLY_ID[#|}]", String.valueOf(vid));
        }

        // The opening character must come directly before the name, so #ID# never matches inside
        // #UID#, #RID# or #GID#. The order of these replacements therefore does not change the
        // result.
        if (StringHelper.matches(url, "[#|{](?i)ID[#|}]")) {
            url = url.replaceAll("[#|{](?i)ID[#|}]", String.valueOf(App.getInstance().getUserId()));
        }

        if (StringHelper.matches(url, "[#|{](?i)TOKEN[#|}]")) {
            url = url.replaceAll("[#|{](?i)TOKEN[#|}]", App.getInstance().getToken());
        }

        if (StringHelper.matches(url, "[#|{](?i)ISVIP[#|}]")) {
            url = url.replaceAll("[#|{](?i)ISVIP[#|}]", String.valueOf(UserInfoManager.getInstance().getSelfUser().isVip));
        }

        // A positive numeric sid wins. Otherwise the string form is used, which defaults to "0".
        if (StringHelper.matches(url, "[#|{](?i)SID[#|}]")) {
            if (sid > 0) {
                url = url.replaceAll("[#|{](?i)SID[#|}]", String.valueOf(sid));
            } else {
                url = url.replaceAll("[#|{](?i)SID[#|}]", sidStr);
            }
        }

        if (StringHelper.matches(url, "[#|{](?i)UID[#|}]")) {
            url = url.replaceAll("[#|{](?i)UID[#|}]", String.valueOf(uid));
        }

        if (StringHelper.matches(url, "[#|{](?i)FID[#|}]")) {
            url = url.replaceAll("[#|{](?i)FID[#|}]", String.valueOf(fid));
        }

        if (StringHelper.matches(url, "[#|{](?i)GID[#|}]")) {
            url = url.replaceAll("[#|{](?i)GID[#|}]", String.valueOf(gid));
        }

        if (StringHelper.matches(url, "[#|{](?i)ANCHOR_UID[#|}]")) {
            url = url.replaceAll("[#|{](?i)ANCHOR_UID[#|}]", String.valueOf(anchorUid));
        }

        if (StringHelper.matches(url, "[#|{](?i)CROWN_UID[#|}]")) {
            url = url.replaceAll("[#|{](?i)CROWN_UID[#|}]", String.valueOf(crownId));
        }

        if (StringHelper.matches(url, "[#|{](?i)ANCHOR_ROLE[#|}]")) {
            url = url.replaceAll("[#|{](?i)ANCHOR_ROLE[#|}]", String.valueOf(anchorRole));
        }

        // The room id is chosen in order: the numeric extra if positive, then the string extra,
        // then the room currently held by PartyRoomManager. If none is available the placeholder
        // stays.
        if (StringHelper.matches(url, "[#|{](?i)RID[#|}]")) {
            if (rid > 0) {
                url = url.replaceAll("[#|{](?i)RID[#|}]", String.valueOf(rid));
            } else {
                roomIdStr = bundle.getString("extra_room_id_string");
                if (!TextUtils.isEmpty(roomIdStr)) {
                    url = url.replaceAll("[#|{](?i)RID[#|}]", roomIdStr);
                } else {
                    PartyRoom value = (PartyRoom) PartyRoomManager.INSTANCE.getRoomStateStore().getInfo().getValue();
                    if (value != null) {
                        url = url.replaceAll("[#|{](?i)RID[#|}]", String.valueOf(value.getRoomId()));
                    }
                }
            }
        }

        if (StringHelper.matches(url, "[#|{](?i)CLAN_NAME[#|}]")) {
            url = url.replaceAll("[#|{](?i)CLAN_NAME[#|}]", mClanName);
        }

        if (StringHelper.matches(url, "[#|{](?i)CLAN_INTEGRAL[#|}]")) {
            url = url.replaceAll("[#|{](?i)CLAN_INTEGRAL[#|}]", String.valueOf(mClanIntegral));
        }

        if (StringHelper.matches(url, "[#|{](?i)CLAN_GRADE[#|}]")) {
            url = url.replaceAll("[#|{](?i)CLAN_GRADE[#|}]", String.valueOf(mClanGrade));
        }

        if (StringHelper.matches(url, "[#|{](?i)TIMESTAMP[#|}]")) {
            url = url.replaceAll("[#|{](?i)TIMESTAMP[#|}]", String.valueOf(System.currentTimeMillis()));
        }

        if (StringHelper.matches(url, "[#|{](?i)VOTE_ID[#|}]")) {
            url = url.replaceAll("[#|{](?i)VOTE_ID[#|}]", String.valueOf(voteId));
        }

        // HOST becomes 1 only when a room call exists and reports this user as host. Otherwise it
        // becomes 0.
        if (StringHelper.matches(url, "[#|{](?i)HOST[#|}]")) {
            boolean host = PartyRoomManager.INSTANCE.getRoomCall() != null && PartyRoomManager.INSTANCE.getRoomCall().isHost();
            url = url.replaceAll("[#|{](?i)HOST[#|}]", host ? "1" : "0");
        }

        // ROLE stays 0 unless room info is loaded and the room call knows this user.
        if (StringHelper.matches(url, "[#|{](?i)ROLE[#|}]")) {
            int role = 0;
            PartyRoomManager manager = PartyRoomManager.INSTANCE;
            if (manager.getRoomStateStore().getInfo().getValue() != null) {
                BaseRoomRepo biz = manager.getRoomCall();
                UserModel user = biz != null ? biz.getUserByUid(App.getInstance().getUserId()) : null;
                if (user != null) {
                    role = user.getRole();
                }
            }
            url = url.replaceAll("[#|{](?i)ROLE[#|}]", String.valueOf(role));
        }

        if (BuildFlavor.isOnline()) {
            if (!UrlConfig.isTestEnv) {
                url = url.replaceAll("http://", "https://");
            }

        }

        if (!TextUtils.isEmpty(ReportUtil.getConfig().webHost)) {
            url = url.replaceAll(UrlConfig.DEFAULT_HOST, ReportUtil.getConfig().webHost);
        }

        // These parameters go before any #/ route through appendQueryParam. from_scene is added
        // only when the h5 config has a type, and pre=1 only in the pre-release environment.
        appendQueryParam("lang=" + LanguageManager.getCurrentLanguage());
        appendQueryParam("rg=" + UserInfoManager.getInstance().getRegion());
        appendQueryParam("region=" + UserInfoManager.getInstance().getRawRegion());
        if (h5Config != null && h5Config.getFromType() != null) {
            appendQueryParam("from_scene=" + h5Config.getFromType());
        }

        if (UrlConfig.isPreEnv && !UrlConfig.isTestEnv) {
            appendQueryParam("pre=1");
        }

        // Game mode found in the URL is kept even if the bundle flag was false. Game URLs also get
        // a time parameter with the current millis.
        if (!lingxianGame) {
            String type = WebLauncher.instance.getQueryParam(url, "webType");
            lingxianGame = "XGGame".equals(type);
        }
        if (lingxianGame) {
            appendQueryParam("time=" + System.currentTimeMillis());
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public PartyWindowConfig getConfigBean() {
        return configBean;
    }

    /**
     * A fragment may return its own listener for this view. A null result falls back to the
     * default listener.
     */
    public WebViewListener getJSInterface() {
        if (fragment != null) {
            WebViewListener jsInterface = fragment.createWebViewListener(this);
            if (jsInterface != null) {
                return jsInterface;
            }
        }
        return new WebViewListener();
    }

    public WebFragment.WebCallback getWebCallback() {
        return webCallback;
    }

    public void setWebCallback(WebFragment.WebCallback callback) {
        webCallback = callback;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * In game mode the DordaZo data is loaded first, and the page loads only when
     * appendParamsAndLoad receives it. Other pages load the URL at once. With load false nothing
     * happens.
     */
    public void initJsBridge(boolean load) {
        if (isLingxianGame()) {
            if (load) {
                jsBridgeViewModel.loadDordaZoData(params -> appendParamsAndLoad(params));
            }
        } else if (load) {
            loadUrl(url);
        }
    }

    /**
     * Must be called once, before anything else. The activity must be a ViewModelStoreOwner.
     * DordaZoViewModel is scoped to the fragment when there is one, otherwise to the activity.
     * buildUrlParams runs before initViews because setup reads the flags it sets.
     */
    public void init(Activity activity, WebFragment fragment, Bundle bundle) {
        EventDispatcher.getInstance().register(this, 6403, 6404, 6149, 6405, 3103, 8020, 6406, 7100, 6407, 10648, 10649, 10750, 6408, 10000006);
        this.activity = activity;
        this.fragment = fragment;
        arguments = bundle;
        extras = new Bundle();
        lingxianGame = bundle.getBoolean("extra_lingxian_game", false);
        viewModel = new ViewModelProvider((ViewModelStoreOwner) this.activity).get(GiftPanelViewModel.class);
        ViewModelStoreOwner owner = this.fragment == null ? (ViewModelStoreOwner) this.activity : this.fragment;
        jsBridgeViewModel = new ViewModelProvider(owner).get(DordaZoViewModel.class);
        buildUrlParams();
        initViews();
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        switch (event.id) {
            // Page mode switch; payloadG must be an Integer and is passed as a quoted string.
            case 6149:
                evaluateJs("javascript:changeMode('" + ((Integer) event.payloadG).intValue() + "')");
                break;
            case 10750:
                if (isLingxianGame()) {
                    evaluateJs("javascript:XGUpdateCoin()");
                }
                break;
            // Wraps a pushed message as {method:"message", data:{id, message}} and calls the
            // page's onAppCall with the escaped JSON.
            case 10000006:
                try {
                    JSONObject json = new JSONObject();
                    json.put("method", "message");
                    JSONObject data = new JSONObject();
                    data.put("id", event.payloadG);
                    data.put("message", event.payloadH);
                    json.put("data", data);
                    evaluateJs("javascript:onAppCall('" + escapeJsArg(json.toString()) + "')");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Gift send result, used only when the event came from oblerex and a gift sheet is
            // open in GiftPanelViewModel.
            case 10649:
                if (event.ignoreResult) {
                    Bundle result = (Bundle) event.payloadG;
                    if (event.payloadH.equals("oblerex") && viewModel.getGiftSheet() != null) {
                        viewModel.getGiftSheet().handleSendResult(result.getInt("rescode"), result.getString("errmsg"),
                                result.getLong("sid"), result.getInt("walletDiamondBalance"), result.getInt("walletBalance"));
                    }
                }
                break;
            case 6403:
                pushAppData();
                break;
            // Every page's setAppData posts 6404. Banner pages whose banner has already been
            // hidden by pageInited receive the raw string through onAppData.
            case 6404:
                if (bannerEnabled && bannerImage.getVisibility() != VISIBLE) {
                    evaluateJs("javascript:onAppData('" + (String) event.payloadG + "')");
                }
                break;
            case 6405: {
                int rescode = (Integer) event.payloadG;
                String reason = (String) event.payloadH;
                try {
                    JSONObject json = new JSONObject();
                    json.put("rescode", rescode);
                    json.put("reason", reason);
                    evaluateJs("javascript:onLuckyBoxRsp('" + json + "')");
                } catch (JSONException ignore) {
                }
                break;
            }
            // Socket data posted by any bridge is forwarded only by banner or world-boss pages.
            case 6406:
                if (!bannerEnabled && !evlaViaEnabled) {
                    return;
                }
                sendSocketMessage((String) event.payloadG);
                break;
            // These result events are matched to the page by callback id. Failed events are
            // dropped, and only events marked ignoreResult are passed on, with payloadK as the
            // body and payloadH as the method key.
            case 7100:
            case 8020:
            case 10648:
            case 6407:
            case 6408:
                if (jsCallbackId != null && jsCallbackId.equals(event.payloadG)) {
                    if (event.isFailed()) {
                        return;
                    }
                    if (event.ignoreResult) {
                        onCallAppResult((String) event.payloadK, (String) event.payloadH);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the two family explanation pages get a screen name. Every other URL is still tracked,
     * with an empty map.
     */
    private void trackScreenName(String url) {
        HashMap<String, String> map = new HashMap<>();
        if (url.contains("family_explain/rank.html")) {
            map.put("$screen_name", "家族守護度等級頁面訪問");
        } else if (url.contains("family_explain/recession.html")) {
            map.put("$screen_name", "家族守護衰減說明頁面訪問");
        }
        ReportUtil.trackScreen(map);
    }

    /**
     * Null before initViews has found the WebView. The analytics hook is told about every script
     * URL as well.
     */
    private void loadUrlInView(String url) {
        if (webView != null) {
            webView.loadUrl(url);
            JSHookAop.loadUrl(webView, url);
        }
    }

    /**
     * Bridge methods for game pages, exposed as LingxianAndroid. Each one posts its work to the
     * main handler because script calls arrive off the UI thread.
     */
    public class GameJsInterface implements XGGameInterface {
        @Override
        @JavascriptInterface
        public void XGOrientation(int type) {
            LogUtil.debug("LingXianJSInterface", "XGOrientation=" + type);
            ThreadPools.getInstance().getHandler().post(() -> setOrientation(type));
        }

        @Override
        @JavascriptInterface
        public void XGGameClose() {
            LogUtil.debug("LingXianJSInterface", "XGGameClose");
            ThreadPools.getInstance().getHandler().post(() -> reloadPage());
        }

        @Override
        @JavascriptInterface
        public void XGPay() {
            LogUtil.debug("LingXianJSInterface", "XGPay");
            ThreadPools.getInstance().getHandler().post(() -> showPayPanel());
        }

        private void reloadPage() {
            reload(true);
        }

        /**
         * Any non-zero type switches a BaseWebViewActivity to fullscreen landscape. Type 0 is
         * ignored, so nothing here returns to portrait.
         */
        private void setOrientation(int orientation) {
            Activity activity = getActivity();
            if (activity instanceof BaseWebViewActivity && orientation != 0) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        /**
         * In landscape the wallet opens in its extended form with the showPayPanel command.
         * Otherwise it opens with only the source label.
         */
        private void showPayPanel() {
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                WalletLauncher.openWallet(getActivity(), 1, "其他",
                        null, "showPayPanel", 0, -1, 0, null, true);
            } else {
                WalletLauncher.openWallet(getActivity(), 0, "其他");
            }
        }
    }

    public class WebViewListener implements AppWebInterface {
        /**
         * Names answered "1" by isSupported. When the flavor lacks the pay panel, that slot holds
         * an empty string, so PayPanel answers "0".
         */
        private final String[] supportedApis = {"140", "800", "810", "820", "830", "840", "onPayProductNew",
                BuildFlavor.isPayPanelSupported() ? "PayPanel" : "", "sensorsTrack"};

        private kotlin.Unit onLoginDone() {
            onLoginResult();
            return null;
        }

        /**
         * Expects a data URL. Only the part after ;base64, is decoded; without that marker the
         * split throws and the failure toast shows. The PNG is written to the app's external
         * Pictures directory under the current millis, then inserted into the media store and
         * announced to the scanner.
         */
        private kotlin.Unit saveBase64Image(JSONObject object) {
            try {
                String base64 = object.optString("data").split(";base64,")[1];
                if (!TextUtils.isEmpty(base64)) {
                    byte[] bytes = Base64.decode(base64, 0);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    File externalFilesDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File file = new File(externalFilesDir.getPath() + "/" + System.currentTimeMillis() + ".png");
                    BitmapLoader.saveBitmapAsPng(file.getPath(), bitmap);
                    MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null);
                    getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.fromFile(new File(file.getPath()))));
                    TipToast.showMessage(getContext(), App.getLocalizedString(R.string.save_to_dcim_success));
                } else {
                    TipToast.showMessage(getContext(), App.getLocalizedString(R.string.save_to_dcim_failed));
                }
            } catch (Exception e) {
                TipToast.showMessage(getContext(), App.getLocalizedString(R.string.save_to_dcim_failed));
            }
            return null;
        }

        /**
         * The values go into the activity-scoped ShareViewModel so the share dialog reads the same
         * instance. The host must be an AppCompatActivity.
         */
        private void showSharePicDialog(JSONObject object) {
            JSONObject data = object.optJSONObject("data");
            ShareViewModel shareViewModel = new ViewModelProvider((AppCompatActivity) activity).get(ShareViewModel.class);
            shareViewModel.setImage(data.optString("image"));
            shareViewModel.setUrl(data.optString("qrcode_url"));
            shareViewModel.setEnabled(data.optBoolean("remote"));
            shareViewModel.setTitle(data.optString("title"));
            shareViewModel.setDesc(data.optString("desc"));
            new WebPicShareDialog()
                    .showNow(((AppCompatActivity) activity).getSupportFragmentManager(), "WebPicShareDialog");
        }

        /**
         * data is the inner object of object, so setting ret on it changes what object serializes
         * to before the reply is sent.
         */
        private void onGiftPanelResult(JSONObject data, JSONObject object, String method, int ret, int extra) {
            try {
                data.put("ret", ret);
                onCallAppResult(object.toString(), method);
            } catch (JSONException ignore) {
            }
        }

        /**
         * The panel opens only when the party room is the top activity, or sits directly below a
         * web activity on top, the user is in the room and scene is ktv. Otherwise the page gets
         * ret 1 at once.
         */
        private void openGiftsPanel(String scene, String key, JSONObject data, JSONObject object, String method) {
            Activity top = ActivityStack.getTopActivity();
            boolean opened;
            if ((top instanceof BaseWebViewActivity ? ActivityStack.findPrevious(top) : top) instanceof PartyRoomActivity
                    && PartyRoomManager.INSTANCE.isInRoom() && "ktv".equals(scene)) {
                viewModel.showGiftPanel(HSingWebView.this, fragment, key,
                        (ret, extra) -> onGiftPanelResult(data, object, method, ret, extra));
                opened = true;
            } else {
                opened = false;
            }
            if (!opened) {
                try {
                    data.put("ret", 1);
                    onCallAppResult(object.toString(), method);
                } catch (JSONException ignore) {
                }
            }
        }

        /**
         * The eligibility code from GiftPanelViewModel is returned to the page as ret.
         */
        private void openRoomWidget(String targetUrlIncludes, JSONObject data, JSONObject object, String method) {
            int ret = viewModel.checkEligibility((AppCompatActivity) activity, targetUrlIncludes);
            try {
                data.put("ret", ret);
                onCallAppResult(object.toString(), method);
            } catch (JSONException ignore) {
            }
        }

        /**
         * Modes 1 and 2 list every seated user found. Other modes list only the current singer.
         * The room host is then added unless this user is the host or already listed. For example,
         * mode 2 with seats 7 and 9 and host 3 gives 7, 9, 3, and gives 7, 9 when this user is 3.
         */
        private kotlin.Unit pushMicUids(PartyRoomState state) {
            JSONArray array = new JSONArray();
            List<Integer> uids = new ArrayList<>();
            int mode = (Integer) state.getOnlineTotal().getValue();
            if (mode != 1 && mode != 2) {
                ChorusEntry currentMic = ((MicStatus) state.getMicStatus().getValue()).getCurrentMic();
                if (currentMic != null) {
                    UserModel user = ObleRexJni.getUser(currentMic.getUid());
                    if (user != null) {
                        appendUser(array, user);
                        uids.add(user.getUid());
                    }
                }
            } else {
                List<SeatUser> seats = (List<SeatUser>) state.getGiftList().getValue();
                if (seats != null) {
                    for (SeatUser seat : seats) {
                        UserModel user = ObleRexJni.getUser(seat.uid);
                        if (user == null) {
                            continue;
                        }
                        appendUser(array, user);
                        uids.add(user.getUid());
                    }
                }
            }
            UserModel host = ((HostUiState) state.getHostUiState().getValue()).getHost();
            if (host == null || host.getUid() != App.getInstance().getUserId()) {
                UserModel roomHost = ((HostUiState) state.getHostUiState().getValue()).getHost();
                if (roomHost != null && !uids.contains(roomHost.getUid())) {
                    appendUser(array, roomHost);
                }
            }
            try {
                JSONObject json = new JSONObject();
                json.put("uids", array);
                json.put("mode", mode);
                evaluateJs("javascript:setMicUids('" + escapeJsArg(json.toString()) + "')");
            } catch (JSONException ignore) {
            }
            return null;
        }

        /**
         * Runs on the main handler. 10001 runs the exit check. The room codes from 200004 upward
         * first do their navigation, then leave any room and run the exit check. 201006 and 201008
         * need params and only navigate. Unknown codes do nothing.
         */
        private void dispatchNativeFunc(int funcCode, JSONObject params, JSONObject object) {
            switch (funcCode) {
                case 1001:
                    logFromWeb(params);
                    break;
                case 10001:
                    reload(true);
                    break;
                case 10002:
                    openWebPage(params);
                    break;
                case 10003:
                    showToast(params);
                    break;
                case 100001:
                    showAlertDialog(params, object);
                    break;
                case 100002:
                    checkBalanceAndPay(params);
                    break;
                case 200004:
                    leaveRoomAndReload(params);
                    break;
                case 201001:
                    NavUiHelper.onLeaveGame();
                    leaveRoomAndReload(params);
                    break;
                case 201003:
                    // Tab 2 returns to the main screen before the room is left. A null params
                    // counts as tab 0.
                    if ((params == null ? 0 : params.optInt("tab_id")) == 2) {
                        NavUiHelper.backToMain(HSingWebView.this.activity);
                    }
                    leaveRoomAndReload(params);
                    break;
                case 201004:
                    NavUiHelper.onCreateRoom();
                    leaveRoomAndReload(params);
                    break;
                case 201006:
                    if (params == null) {
                        return;
                    }
                    NavUiHelper.openUserRoom(params.optInt("uid"));
                    break;
                case 201008:
                    if (params == null) {
                        return;
                    }
                    NavUiHelper.openMine(params.optInt("uid"));
                    break;
                case 201009:
                    NavUiHelper.onBackHall();
                    leaveRoomAndReload(params);
                    break;
                case 201010:
                    NavUiHelper.openOtherRoom(HSingWebView.this.activity);
                    leaveRoomAndReload(params);
                    break;
                default:
                    break;
            }
        }

        /**
         * Hiding the banner also opens the 6404 gate in onEvent. The callback is told that loading
         * has started.
         */
        private void hideWebLoading() {
            bannerImage.setVisibility(GONE);
            if (webCallback != null) {
                webCallback.onLoadStart();
            }
        }

        private void clearWebHistory() {
            webView.clearHistory();
        }

        private void setFullScreenMode(boolean full) {
            Activity activity = getActivity();
            if (activity instanceof BaseWebViewActivity && !activity.isFinishing()) {
                if (full) {
                    ((BaseWebViewActivity) getActivity()).setupFullWebToolbar();
                } else {
                    ((BaseWebViewActivity) getActivity()).setupNormalToolbar();
                }
            }
        }

        /**
         * clickIndex is the button's position in the list after blank titles are removed, and the
         * page gets it back under FuncCode 100001 along with its own params.
         */
        private void onPositiveClick(JSONObject params, int index, JSONObject object, RcDialog dlg, int which) {
            dlg.cancel();
            try {
                params.put("clickIndex", index);
            } catch (JSONException ignore) {
            }
            sendAppCallBack(100001, params, object);
        }

        private void onNegativeClick(JSONObject params, int index, JSONObject object, RcDialog dlg, int which) {
            dlg.cancel();
            try {
                params.put("clickIndex", index);
            } catch (JSONException ignore) {
            }
            sendAppCallBack(100001, params, object);
        }

        private void showPacket(JSONObject object) {
            RocketPrizeManager.getInstance().onSyncData(object);
        }

        private void showPrize(JSONObject object) {
            RocketPrizeManager.getInstance().onPushData(object);
        }

        /**
         * Sends an empty photo result, which sendPhotoToWeb ignores, so the upload request stays
         * pending.
         */
        private void cancelPhotoUpload() {
            sendPhotoToWeb("");
        }

        private void reloadWebView() {
            if (webView != null) {
                webView.reload();
            }
        }

        private void logFromWeb(JSONObject params) {
            String logText = params.optString("logText");
            if (!TextUtils.isEmpty(logText)) {
                Log.i("web_log", logText);
            }
        }

        /**
         * A fullscreen request opens a new web activity. Otherwise a sized web view opens only
         * inside a party room, and outside a room nothing happens. A missing hwRatio is NaN, since
         * optDouble returns NaN for absent keys.
         */
        private void openWebPage(JSONObject params) {
            if (params == null) {
                return;
            }
            String pageUrl = params.optString("url");
            boolean isFullScreen = params.optBoolean("isFullScreen");
            float hwRatio = (float) params.optDouble("hwRatio");
            if (isFullScreen) {
                Intent intent = new Intent(App.getInstance(), BaseWebViewActivity.class);
                intent.putExtra("base_webview_url", pageUrl);
                ActivityStack.startSafely(App.getInstance(), intent);
            } else if (PartyRoomManager.INSTANCE.isInRoom()) {
                NavUiHelper.openWebViewSized(pageUrl, null, true, hwRatio);
            }
        }

        /**
         * fullPage 1 opens an activity and hides the title when showTitle is 0. Otherwise the page
         * opens sized inside a room, with the monopoly flag. A banner click is reported whenever
         * bannerId is set, even when the JSON failed to parse.
         */
        private void showWebPage(String json, boolean monopoly) {
            try {
                JSONObject object = new JSONObject(json);
                String pageUrl = object.optString("url");
                float lwRatio = (float) object.optDouble("lwRatio");
                int fullPage = object.optInt("fullPage");
                int showTitle = object.optInt("showTitle");
                String data = object.optString("data");
                if (fullPage == 1) {
                    Intent intent = new Intent(App.getInstance(), BaseWebViewActivity.class);
                    intent.putExtra("base_webview_url", pageUrl);
                    intent.putExtra("extra_web_data", data);
                    intent.putExtra("extra_full_web", showTitle == 0);
                    ActivityStack.startSafely(App.getInstance(), intent);
                } else if (PartyRoomManager.INSTANCE.isInRoom()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_web_data", data);
                    bundle.putBoolean("extra_monopoly", monopoly);
                    NavUiHelper.openWebViewSized(pageUrl, bundle, true, lwRatio);
                }
            } catch (JSONException ignore) {
            }
            if (bannerId != 0) {
                ReportUtil.reportActivityClick(bannerId);
            }
        }

        /**
         * Blank titles are dropped. The last title becomes OK and the one before it Cancel;
         * earlier titles get no button. For example, btns ["A","","B","C"] gives OK "C" with index
         * 2 and Cancel "B" with index 1. With no titles the message is cancelable and sends no
         * answer. With buttons it cannot be dismissed without a click.
         */
        private void showAlertDialog(JSONObject params, JSONObject object) {
            if (params == null) {
                return;
            }
            String title = params.optString("title");
            String detail = params.optString("detail", "");
            JSONArray buttons = params.optJSONArray("btns");
            ArrayList<String> list = new ArrayList<>();
            if (buttons != null) {
                for (int i = 0; i < buttons.length(); i++) {
                    String text = buttons.optString(i);
                    if (!TextUtils.isEmpty(text)) {
                        list.add(text);
                    }
                }
            }
            Activity top = ActivityStack.getTopActivity();
            if (top == null) {
                return;
            }
            TextTipDialog alert = new TextTipDialog(top);
            alert.setGravity(Gravity.CENTER);
            if (!TextUtils.isEmpty(title)) {
                alert.setTitle(title);
            }
            alert.setMessage(detail);
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            if (list.isEmpty()) {
                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(true);
                alert.show();
                return;
            }
            int positiveIndex = list.size() - 1;
            alert.setOkButton(list.get(positiveIndex),
                    (dlg, which) -> onPositiveClick(params, positiveIndex, object, dlg, which));
            if (list.size() > 1) {
                int negativeIndex = list.size() - 2;
                alert.setCancelButton(list.get(negativeIndex),
                        (dlg, which) -> onNegativeClick(params, negativeIndex, object, dlg, which));
            } else {
                alert.hideCancelButton();
            }
            alert.show();
        }

        private void showToast(JSONObject params) {
            String detail = params.optString("detail");
            if (!TextUtils.isEmpty(detail)) {
                TipToast.showMessage(App.getInstance(), detail);
            }
        }

        private void appendUser(JSONArray array, UserModel user) {
            try {
                JSONObject json = new JSONObject();
                json.put("uid", user.getUid());
                json.put("avatar", user.getAvatar());
                json.put("nick", user.getNick());
                array.put(json);
            } catch (JSONException ignore) {
            }
        }

        /**
         * A missing fee is NaN, which compares false, so the balance counts as not enough. For
         * example, a balance of 80 and fee 100 tell the page isEnough false and then open the
         * recharge dialog. The page is answered before the dialog opens.
         */
        private void checkBalanceAndPay(JSONObject params) {
            if (params == null) {
                return;
            }
            double fee = params.optDouble("fee");
            boolean enough = UserInfoManager.getInstance().getSelfUser().walletBalance >= fee;
            try {
                params.put("isEnough", enough);
            } catch (JSONException ignore) {
            }
            postAppCallBack(100002, params);
            if (!enough) {
                AccompanyDialogs.createRechargeDialog(getActivity()).show();
            }
        }

        private void fetchMicUids() {
            PartyRoomManager.INSTANCE.withViewModel(this::pushMicUids);
        }

        /**
         * Lists only the author of the item now playing in the media service, or nothing, and
         * sends no mode key.
         */
        private void fetchSongMicUids() {
            JSONArray array = new JSONArray();
            MediaService service = App.getInstance().getMediaService();
            if (service != null) {
                Work work = service.getCurrentItem();
                if (work != null && work.user != null) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("uid", work.user.uid);
                        json.put("avatar", work.user.headImg);
                        json.put("nick", work.user.nick);
                        array.put(json);
                    } catch (JSONException ignore) {
                    }
                }
            }
            try {
                JSONObject json = new JSONObject();
                json.put("uids", array);
                evaluateJs("javascript:setMicUids('" + escapeJsArg(json.toString()) + "')");
            } catch (JSONException ignore) {
            }
        }

        /**
         * Only onSelectSeatFrame is handled. It asks the SVGA cache for the resource URL so the
         * frame is ready when it is used.
         */
        private void handleWebMethod(String key, String message) throws JSONException {
            if ("onSelectSeatFrame".equals(key)) {
                JSONObject json = new JSONObject(message);
                String resourceUrl = json.optString("resource_url");
                CommonSvgaCache.getInstance().getCachedFile(resourceUrl);
            }
        }

        /**
         * Passes close true, so when history is empty the page finishes without being asked about
         * pending work.
         */
        private void goBackWeb() {
            goBackOrFinish(false, true);
        }

        public void leaveRoomAndReload(JSONObject params) {
            PartyRoomManager manager = PartyRoomManager.INSTANCE;
            if (manager.isInRoom()) {
                manager.leaveRoom();
            }
            reload(true);
        }

        public void postAppCallBack(int funcCode, JSONObject params) {
            sendAppCallBack(funcCode, params, null);
        }

        /**
         * An existing request object keeps its own fields. FuncCode is sent as a string, so 100002
         * is sent as "100002", and Para carries the params.
         */
        public void sendAppCallBack(int funcCode, JSONObject params, JSONObject object) {
            if (object == null) {
                object = new JSONObject();
            }
            try {
                object.put("FuncCode", "" + funcCode);
                object.put("Para", params);
            } catch (JSONException ignore) {
            }
            Log.i("TEST", "onAppCallBack === " + object.toString());
            evaluateJs("javascript:onAppCallBack('" + object + "')");
        }

        @Override
        @JavascriptInterface
        public void adjustTrack(String eventToken) {
            LogUtil.debug("WebJSInterface", "adjustReport--->label:" + eventToken);
            AdjustReportUtil.reportEvent("adjustTrack", eventToken);
        }

        @Override
        @JavascriptInterface
        public void backWeb() {
            LogUtil.debug("WebJSInterface", "backWeb--->");
            ThreadPools.getInstance().getHandler().post(() -> goBackWeb());
        }

        @Override
        @JavascriptInterface
        public void callApp(String json) {
            LogUtil.error("callApp", "from: " + url);
            LogUtil.error("callApp", "callApp: " + json);

            JSONObject object;
            String method;
            String callback;
            WebMessage config;
            try {
                object = new JSONObject(json);
                config = WebMessage.fromJson(object);
                if (!object.has("method")) {
                    return;
                }
                method = object.getString("method");
                callback = object.optString("callback");
                jsCallbackId = callback;
                CacheClearer.ConfigCache.configs.put(method, config);
            } catch (Exception e) {
                LogUtil.error("callApp", e.getMessage());
                return;
            }

            try {
                JSONObject data = object.optJSONObject("data");

                switch (method) {
                    // The page's data gets isFocus set to 1 when the uid is in the focus list and
                    // 0 otherwise, and is sent back. A request without data gets no reply.
                    case "checkFocus":
                        if (data != null) {
                            int userId = data.optInt("uid");
                            boolean isFocus = RelationManager.getInstance().getFocusList().contains(userId);
                            data.put("isFocus", isFocus ? 1 : 0);
                            onCallAppResult(object.toString(), method);
                        }
                        return;

                    // A logged-in user is answered at once. With confirm, a prompt asks first.
                    // Otherwise login runs and onLoginDone answers afterwards. A request without
                    // data throws here and is answered by the catch block below with ret 1.
                    case "login": {
                        boolean confirm = data.optBoolean("confirm", false);
                        if (App.isLogin()) {
                            onLoginResult();
                            return;
                        }
                        if (confirm) {
                            showLoginDialog();
                            return;
                        }
                        LoginKt.runAfterLogin(this::onLoginDone);
                        return;
                    }

                    case "checkNotice":
                        noticeMethod = method;
                        noticePending = true;
                        checkNoticeState(noticeMethod, noticePending);
                        return;

                    // The answer waits until the host calls reloadJs, which then reports the
                    // notification state the user chose.
                    case "turnOnNotice":
                        noticeMethod = method;
                        noticePending = true;
                        if (noticeHelper == null) {
                            noticeHelper = new NotificationPrompt(context);
                        }
                        noticeHelper.requestNotificationPermission();
                        return;

                    // shareLink has an empty body here. A listener subclass supplied by the
                    // fragment can override it.
                    case "shareLink":
                        if (data == null) {
                            return;
                        }
                        shareLink(data.toString());
                        return;

                    // The entries of params become a query suffix in JSONObject key order. For
                    // example, {"source_id":3,"a":"b"} gives &source_id=3&a=b with sourceId 3, and
                    // a missing source_id falls back to 9999. A non-empty cmd other than
                    // showPayPanel is ignored.
                    case "openWebView": {
                        JSONObject params = object.optJSONObject("data");
                        if (params == null) {
                            return;
                        }
                        String webUrl = params.optString("url");
                        String cmd = params.optString("cmd");
                        boolean noTitleBar = !params.optBoolean("titleBar");
                        int newVer = params.optInt("newVer", -1);
                        JSONObject extraParams = params.optJSONObject("params");
                        StringBuilder builder = new StringBuilder("");
                        int sourceId;
                        int sourceSubId;
                        if (extraParams != null) {
                            sourceId = extraParams.optInt("source_id", 9999);
                            sourceSubId = extraParams.optInt("source_sub_id", 0);
                            Iterator<String> iterator = extraParams.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                builder.append("&");
                                builder.append(key);
                                builder.append("=");
                                builder.append(extraParams.getString(key));
                            }
                        } else {
                            sourceId = 9999;
                            sourceSubId = 0;
                        }
                        if (!TextUtils.isEmpty(cmd)) {
                            if (!"showPayPanel".equals(cmd)) {
                                return;
                            }
                            extras.putSerializable("extra_report_event", "loading_top_up_failed");
                            WalletLauncher.startPaymentWeb(getActivity(), 0, "", builder.toString(), cmd,
                                    noTitleBar ? 1 : 0, newVer, jsCallbackId, 0, extras,
                                    h5Config, false, sourceId, sourceSubId);
                            return;
                        }
                        // Both targets receive this page's jsCallbackId as extra_callback_to, so
                        // the child page relays its messages back here through event 6407.
                        // titleBar false picks the translucent dialog activity.
                        if (!TextUtils.isEmpty(webUrl)) {
                            if (noTitleBar) {
                                Intent intent = new Intent(App.getInstance(), TranslucentWebViewActivity.class);
                                intent.putExtra("base_webview_url", webUrl);
                                intent.putExtra("extra_callback_to", jsCallbackId);
                                intent.putExtra("extra_dialog_web", true);
                                if (h5Config != null) {
                                    intent.putExtra("extra_h5config", h5Config);
                                }
                                ActivityStack.startSafely(App.getInstance(), intent);
                                return;
                            }
                            Intent intent = new Intent(App.getInstance(), BaseWebViewActivity.class);
                            intent.putExtra("base_webview_url", webUrl);
                            intent.putExtra("extra_callback_to", jsCallbackId);
                            if (h5Config != null) {
                                intent.putExtra("extra_h5config", h5Config);
                            }
                            ActivityStack.startSafely(App.getInstance(), intent);
                        }
                        return;
                    }

                    // The image is saved only after storage permission is granted.
                    case "saveBase64File":
                        PermissionHelper.checkStoragePermission(context, () -> saveBase64Image(object));
                        return;

                    // The uid is required. The raw request JSON is passed along with event id
                    // 3103.
                    case "focus":
                        if (object.has("data")) {
                            int uid = object.getJSONObject("data").getInt("uid");
                            RelationManager.getInstance().focusAsyncWithObject(uid, 3103, 0, json, null);
                        }
                        return;

                    // The host context must be a FragmentActivity. multiple is read from the top
                    // level of the request, not from data.
                    case "selectFriends":
                        if (object.has("data")) {
                            int multiple = object.optInt("multiple");
                            MallChooseFriendDialog friendDialog = new MallChooseFriendDialog();
                            friendDialog.setMultiple(multiple);
                            friendDialog.setMode(1);
                            friendDialog.setCallback(object.optJSONObject("callback"));
                            friendDialog.show(((FragmentActivity) context).getSupportFragmentManager().beginTransaction(),
                                    "MallChooseFriendDialog");
                        }
                        return;

                    // Only status 0 marks the h5 dialog as shown and flags it for removal, and
                    // only when this page has an h5 config.
                    case "setWebDisplayStatus":
                        if (object.has("data") && h5Config != null
                                && object.getJSONObject("data").getInt("status") == 0) {
                            new ViewModelProvider((ViewModelStoreOwner) ActivityStack.findByLocalClassName(MainActivity.class.getName()))
                                    .get(H5DialogViewModel.class)
                                    .markDialogShown(H5DialogViewModel.HostType.values()[h5Config.getFromType().intValue()], h5Config);
                            h5Config.setRemove(Boolean.TRUE);
                        }
                        return;

                    // Numeric fields are sent as strings. An existing data object is extended
                    // rather than replaced.
                    case "getUserInfo": {
                        JSONObject info = object.optJSONObject("data");
                        if (info == null) {
                            info = new JSONObject();
                            object.put("data", info);
                        }
                        UserInfo2 myInfo = UserInfoManager.getInstance().getSelfUser();
                        info.put("uid", "" + myInfo.uid);
                        info.put("nick", myInfo.nick);
                        info.put("avatar", myInfo.headImg);
                        info.put("balance", "" + myInfo.walletBalance);
                        info.put("reg_time", AdjustReportUtil.INSTANCE.getLoginTime());
                        onCallAppResult(object.toString(), method);
                        return;
                    }

                    // Each group is filled only when its source exists: the current singer, the
                    // party room, and the native room mode. The reply is sent even when all three
                    // are missing.
                    case "getKtvRoomInfo": {
                        JSONObject info = object.optJSONObject("data");
                        if (info == null) {
                            info = new JSONObject();
                            object.put("data", info);
                        }
                        RoomInfo roomInfo = ObleRexJni.getRoomInfo();
                        PartyRoom room = (PartyRoom) PartyRoomManager.INSTANCE.getRoomStateStore().getInfo().getValue();
                        PartyRoomState roomState = PartyRoomManager.INSTANCE.getRoomViewModel();
                        ChorusEntry currentMic = roomState != null ? ((MicStatus) roomState.getMicStatus().getValue()).getCurrentMic() : null;
                        if (currentMic != null) {
                            UserModel user = ObleRexJni.getUser(currentMic.getUid());
                            if (user != null) {
                                info.put("uid", user.getUid() + "");
                                info.put("nick", user.getNick());
                                info.put("avatar", user.getAvatar());
                            }
                        }
                        if (room != null) {
                            info.put("rid", "" + room.getRoomId());
                            info.put("cover", room.cover);
                            info.put("name", "" + room.getRoomName());
                        }
                        if (roomInfo != null) {
                            info.put("mode", "" + roomInfo.getMode());
                        }
                        onCallAppResult(object.toString(), method);
                        return;
                    }

                    // The cover prefers the video cover and falls back to the song cover. Without
                    // a playing item the reply carries only the data the page sent.
                    case "getWorkInfo": {
                        JSONObject info = object.optJSONObject("data");
                        if (info == null) {
                            info = new JSONObject();
                            object.put("data", info);
                        }
                        MediaService service = App.getInstance().getMediaService();
                        if (service != null) {
                            Work work = service.getCurrentItem();
                            if (work != null) {
                                UserInfo2 author = work.user;
                                if (author != null) {
                                    info.put("uid", "" + author.uid);
                                    info.put("nick", author.nick);
                                    info.put("avatar", author.headImg);
                                }
                                info.put("sid", "" + work.getWorkId());
                                info.put("cover", TextUtils.isEmpty(work.mvCover) ? work.songCover : work.mvCover);
                                info.put("name", "" + work.workKey.getSongName());
                                info.put("level", "" + work.level);
                            }
                        }
                        onCallAppResult(object.toString(), method);
                        return;
                    }

                    // The dialog opens only while this view's activity is alive and the app is in
                    // the foreground, and it runs on the UI thread.
                    case "shareImage":
                        if (object.has("data") && activity != null && !activity.isFinishing()
                                && App.getInstance().isAppForeground()) {
                            activity.runOnUiThread(() -> showSharePicDialog(object));
                        }
                        return;

                    // key and scene are required; a missing one throws and is answered with ret 1
                    // through the catch block.
                    case "openGiftsPanel":
                        if (object.has("data")) {
                            JSONObject obj = object.optJSONObject("data");
                            String key = obj.getString("key");
                            String scene = obj.getString("scene");
                            activity.runOnUiThread(() -> openGiftsPanel(scene, key, obj, object, method));
                        }
                        return;

                    // A missing targetUrlIncludes is answered at once with ret 3.
                    case "openRoomWidget":
                        if (object.has("data")) {
                            JSONObject obj = object.optJSONObject("data");
                            String targetUrlIncludes = obj.optString("targetUrlIncludes");
                            if (!TextUtils.isEmpty(targetUrlIncludes)) {
                                activity.runOnUiThread(() -> openRoomWidget(targetUrlIncludes, obj, object, method));
                                return;
                            }
                            try {
                                obj.put("ret", 3);
                                onCallAppResult(object.toString(), method);
                            } catch (JSONException ignore) {
                            }
                        }
                        return;

                    // Type 1 follows party rooms and type 2 follows users, and both receive the
                    // request so they can answer it. Other types do nothing. A parse or request
                    // error is answered with ret 1.
                    case "collectRooms":
                        if (object.has("data")) {
                            JSONObject obj = object.optJSONObject("data");
                            try {
                                int type = obj.getInt("type");
                                String ids = obj.getString("ids");
                                if (type == 1) {
                                    app.billing.PartyRoomManager.getInstance().requestMultiFocus(ids, object);
                                } else if (type == 2) {
                                    RelationManager.getInstance().sendMultiFocus(ids, object);
                                }
                            } catch (Exception e) {
                                obj.put("ret", 1);
                                onCallAppResult(object.toString(), method);
                            }
                        }
                        return;

                    // adjustTrack is the only case that breaks out, so it alone reaches the report
                    // after the switch.
                    case "adjustTrack":
                        break;

                    case "firebaseTrack":
                        FAUtil.logJson(data);
                        return;

                    // handleUnknownApi has an empty body here and gives a listener subclass a hook
                    // for other methods.
                    default:
                        handleUnknownApi(method, callback, object);
                        return;
                }
                AdjustReportUtil.reportJson("adjustTrack-web", null, data);
            } catch (Exception e) {

                try {
                    JSONObject obj = new JSONObject();
                    object.put("data", obj);
                    obj.put("ret", 1);
                    obj.put("msg", json + " , callApp 调用出错! Exception:" + e.getMessage());
                    onCallAppResult(object.toString(), method);
                } catch (Exception ignore) {
                }
                try {
                    LogUtil.error("callApp", e.getMessage());
                } catch (Exception ignore) {
                }
            }
        }

        @Override
        @JavascriptInterface
        public void closeMusic() {
            LogUtil.debug("WebJSInterface", "closeMusic--->");
            Intent intent = new Intent(MediaService.MusicReceiver.ACTION_PAUSE);
            getContext().sendBroadcast(intent);
            musicClosed = true;
            EventDispatcher.getInstance().post(new EventDispatcher.Event(6111));
        }

        @Override
        @JavascriptInterface
        public void closeWeb() {
            LogUtil.debug("WebJSInterface", "closeWeb--->");
            if (closeToHome) {
                NavUiHelper.navigator.openHome();
            } else {
                reload(true);
            }
        }

        @Override
        @JavascriptInterface
        public void coinsChanged() {
            LogUtil.debug("WebJSInterface", "coinsChanged--->");
            UserInfoManager.getInstance().fetchMyself(null);
        }

        @Override
        @JavascriptInterface
        public void exitGameRoom() {
            AppWebBridge.exitGameRoom(this);
        }

        @Override
        @JavascriptInterface
        public String gas(String params) {
            return JsonSigner.sign(params);
        }

        @Override
        @JavascriptInterface
        public String getDeviceId() {
            LogUtil.debug("WebJSInterface", "getDeviceId--->");
            return DeviceInfo2.getDeviceId(App.getInstance());
        }

        @Override
        @JavascriptInterface
        public long getLeftTime() {
            LogUtil.debug("WebJSInterface", "getLeftTime");
            if (h5Config != null) {
                try {
                    long now = System.currentTimeMillis();
                    long current = h5Config.getStartTime();
                    long left = now - current;
                    return h5Config.getValidHours() * 60L * 60L * 1000 - left;
                } catch (Exception e) {
                    return 0;
                }
            }
            return 0;
        }

        @Override
        @JavascriptInterface
        public void getMicUids() {
            LogUtil.debug("WebJSInterface", "getMicUids");
            if (arguments == null) {
                return;
            }
            String from = arguments.getString("extra_lucky_box_from");
            if (TextUtils.equals(from, "song")) {
                fetchSongMicUids();
            } else {
                fetchMicUids();
            }
        }

        @Override
        @JavascriptInterface
        public int getNavigationBarHeight() {
            LogUtil.debug("WebJSInterface", "getNavigationBarHeight");
            return ScreenUtil.getNavigationBarHeight(App.getInstance());
        }

        @Override
        @JavascriptInterface
        public int getStatusBarHeight() {
            int height = StatusBarUtils.getStatusBarHeight(context);
            if (height <= 0) height = ScreenUtil.dipToPx(25);
            LogUtil.error("WebJSInterface", "getStatusBarHeight--->height:" + height);
            return height;
        }

        @Override
        @JavascriptInterface
        public String getUserTag() {
            LogUtil.debug("WebJSInterface", "getUserTag");
            return LoginPrefs.getInstance().getUserLabels();
        }

        @Override
        @JavascriptInterface
        public String getWebViewUserTag() {
            LogUtil.debug("WebJSInterface", "getWebViewUserTag");
            if (h5Config != null) {
                try {
                    Gson gson = new Gson();
                    JSONObject tag = new JSONObject();
                    tag.put("id", h5Config.getId());
                    tag.put("first", h5Config.getFirst());
                    tag.put("must", new JSONArray(gson.toJson(h5Config.getLabels().getMust())));
                    tag.put("exclude", new JSONArray(gson.toJson(h5Config.getLabels().getExclude())));
                    return tag.toString();
                } catch (Exception ignored) {
                }
            } else if ("true".equals(Uri.parse(url).getQueryParameter("hou_p"))) {
                try {
                    JSONObject tag = new JSONObject();
                    tag.put("id", 99999);
                    tag.put("first", true);
                    return tag.toString();
                } catch (Exception ignored) {
                }
            }
            return null;
        }

        @Override
        @JavascriptInterface
        public void goToKSongLib() {
            LogUtil.debug("WebJSInterface", "goToKSongLib--->");
            EventDispatcher.Event event = new EventDispatcher.Event(6183);
            EventDispatcher.getInstance().post(event);
            closeWeb();
        }

        @Override
        @JavascriptInterface
        public void gotoGameRoom(String data) {
            AppWebBridge.gotoGameRoom(this, data);
        }

        @Override
        @JavascriptInterface
        public void isGame() {
            AppWebBridge.isGame(this);
        }

        @Override
        @JavascriptInterface
        public String isSupported(String api) {
            LogUtil.debug("WebJSInterface", "isSupported--->apiName:" + api);
            for (String name : supportedApis) {
                if (name.equals(api)) {
                    return "1";
                }
            }
            return "0";
        }

        @Override
        @JavascriptInterface
        public void nativeAppFunc(String json) {
            LogUtil.debug("WebJSInterface", "nativeAppFunc--->content:" + json);
            try {
                JSONObject object = new JSONObject(json);
                final int code = object.optInt("FuncCode");
                final JSONObject para = object.optJSONObject("Para");
                ThreadPools.getInstance().getHandler().post(() -> dispatchNativeFunc(code, para, object));
            } catch (Exception ignored) {
            }
        }

        @Override
        @JavascriptInterface
        public void newUrl(String url) {
            LogUtil.debug("WebJSInterface", "newUrl--->url:" + url);
            Intent intent = new Intent(App.getInstance(), BaseWebViewActivity.class);
            intent.putExtra("base_webview_url", url);
            ActivityStack.startSafely(App.getInstance(), intent);
        }

        @Override
        @JavascriptInterface
        public void notifyEmoticon() {
            LogUtil.debug("WebJSInterface", "notifyEmoticon--->");
            EmojiHelper.requestMyEmojiBags(ObleRexJni.getEmojiMode() != 1);
        }

        @Override
        @JavascriptInterface
        public void onCarChange(int carid) {
            LogUtil.debug("WebJSInterface", "onCarChange--->carId:" + carid);
            CarAssetManager.getInstance().getCarFile(carid);
        }

        @Override
        @JavascriptInterface
        public void onCopyComplete(String text) {
            LogUtil.debug("WebJSInterface", "onCopyComplete--->text:" + text);
            ClipboardManager cm = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, text);
            cm.setPrimaryClip(clipData);
            TipToast.showText(App.getInstance(), R.string.copied);
        }

        @Override
        @JavascriptInterface
        public void onCreatektvComplete() {
            LogUtil.debug("WebJSInterface", "onCreatektvComplete--->");
            if (getActivity() instanceof BasicActivity && !getActivity().isFinishing()) {
                NavUiHelper.showCreatePartyDialog(((BasicActivity) getActivity()).getSupportFragmentManager());
            }
            closeWeb();
        }

        @Override
        @JavascriptInterface
        public void onGetProductList() {
            AppWebBridge.onGetProductList(this);
        }

        @Override
        @JavascriptInterface
        public void onGotoSafari(String url) {
            LogUtil.debug("WebJSInterface", "onGotoSafari--->url:" + url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            ActivityStack.startSafely(App.getInstance(), intent);
        }

        @Override
        @JavascriptInterface
        public void onHideLoading() {
            LogUtil.debug("WebJSInterface", "onHideLoading--->");
            ThreadPools.getInstance().getHandler().post(() -> hideLoading());
        }

        @Override
        @JavascriptInterface
        public void onNobilityChange(final int nbslevel) {
            LogUtil.debug("WebJSInterface", "onNobilityChange--->nobleType:" + nbslevel);
            if (nbslevel != 0) {
                UserInfo2 userInfo2 = UserInfoManager.getInstance().getSelfUser();
                userInfo2.isNoble = 1;
                userInfo2.nobleType = nbslevel;
                SparseArray<UserInfo2> users = new SparseArray<>();
                users.put(0, userInfo2);
                UserInfoManager.getInstance().cacheUsers(users);
                UserModel userModel = ObleRexJni.getUser(userInfo2.uid);
                if (userModel != null) {
                    userModel.getProperties().setIsNoble("1");
                    userModel.getProperties().setNbTypeV2(String.valueOf(nbslevel));
                }
            }
        }

        @Override
        @JavascriptInterface
        public void onOpenAppComplete(String url) {
            LogUtil.debug("WebJSInterface", "onOpenAppComplete--->url:" + url);
            boolean installed = AppInfo.isInstalled(App.getInstance(), "com.utalk.kushow");
            Intent intent;
            if (installed) {
                String uri = "kushow://video.example/";
                if (!TextUtils.isEmpty(url)) {
                    try {
                        JSONObject property = new JSONObject();
                        property.put("base_webview_url", url);
                        JSONObject config = new JSONObject();
                        config.put("controller", "com.utalk.kushow.activity.BaseWebViewActivity");
                        config.put("property", property);
                        uri = "kushow://video.example/" + config.toString();
                    } catch (JSONException ignore) {
                    }
                }
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                try {
                    ActivityStack.startSafely(App.getInstance(), intent);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://video.example"));
                    ActivityStack.startSafely(App.getInstance(), intent);
                }
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse("market://details?id=com.utalk.kushow"));
                try {
                    ActivityStack.startSafely(App.getInstance(), intent);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://video.example"));
                    ActivityStack.startSafely(App.getInstance(), intent);
                }
            }
        }

        @Override
        @JavascriptInterface
        public void onOpenComplete(final boolean success) {
            LogUtil.debug("WebJSInterface", "onOpenComplete--->success:" + success);
            if (success) {
                UserInfo2 myInfo = UserInfoManager.getInstance().getSelfUser();
                myInfo.isVip = success ? 1 : 0;
                myInfo.vipOpened = 1;
                SparseArray<UserInfo2> users = new SparseArray<>();
                users.put(0, myInfo);
                UserInfoManager.getInstance().cacheUsers(users);
                EventDispatcher.getInstance().post(new EventDispatcher.Event(10104));
                UserModel userObj = ObleRexJni.getUser(myInfo.uid);
                if (userObj != null) {
                    userObj.getProperties().setIsVip(success ? "1" : "0");
                }
            }
        }

        @Override
        @JavascriptInterface
        public void onPayProduct(String json) {
            AppWebBridge.onPayProduct(this, json);
        }

        @Override
        @JavascriptInterface
        public void onPayProductNew(String json) {
            AppWebBridge.onPayProductNew(this, json);
        }

        @Override
        @JavascriptInterface
        public void onPostComplete() {
            LogUtil.debug("WebJSInterface", "onPostComplete--->");
            ClipboardManager cm = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            // Any failure reading the clipboard, such as an empty clip or a non-text item, leaves
            // text as "", and post("") still runs.
            String text = "";
            try {
                text = cm.getPrimaryClip().getItemAt(0).getText().toString();
            } catch (Exception ignore) {
            }
            // clipboard text is quoted as a JS string literal; '%' is kept literal for the javascript: URL
            evaluateJs("javascript:post(" + JSONObject.quote(text).replace("%", "%25") + ")");
        }

        @Override
        @JavascriptInterface
        public void onRenewComplete(final boolean success) {
            LogUtil.debug("WebJSInterface", "onRenewComplete--->success:" + success);
            if (success) {
                UserInfo2 myInfo = UserInfoManager.getInstance().getSelfUser();
                myInfo.isVip = success ? 1 : 0;
                SparseArray<UserInfo2> users = new SparseArray<>();
                users.put(0, myInfo);
                UserInfoManager.getInstance().cacheUsers(users);
                EventDispatcher.getInstance().post(new EventDispatcher.Event(10104));
                UserModel userObj = ObleRexJni.getUser(myInfo.uid);
                if (userObj != null) {
                    userObj.getProperties().setIsVip(success ? "1" : "0");
                }
            }
        }

        @Override
        @JavascriptInterface
        public void onReportComplete(final boolean success) {
            LogUtil.debug("WebJSInterface", "onReportComplete--->success:" + success);
            if (success) {
                TipToast.showText(App.getInstance(), R.string.report_other_success);
                closeWeb();
            } else {
                TipToast.showText(App.getInstance(), R.string.net_is_invalid_tip);
            }
        }

        @Override
        @JavascriptInterface
        public void onTransComplete(final boolean success) {
            LogUtil.debug("WebJSInterface", "onTransComplete--->success:" + success);
            if (success) {
                String statSourcePage = StringHelper.matches(url, "/html/member_new/index.html") ? "会员中心"
                        : "其他";
                WalletLauncher.openWallet(getActivity(), 0, statSourcePage);
            }
        }

        @Override
        @JavascriptInterface
        public void onWebMethodCallback(String wText) {
            LogUtil.debug("WebJSInterface", "onWebMethodCallback--->content:" + wText);
            try {
                JSONObject object = new JSONObject(wText);
                String key = object.optString("key");
                String message = object.optString("value");
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                handleWebMethod(key, message);
            } catch (JSONException ignore) {
            }
        }

        @Override
        @JavascriptInterface
        public void onWindowSizeChanged(float lwRatio) {
            LogUtil.debug("WebJSInterface", "onWindowSizeChanged--->ratio:" + lwRatio);
            Activity activity = getActivity();
            if (activity instanceof DialogWebActivity) {
                ((DialogWebActivity) activity).applyHwRatio(lwRatio);
            }
        }

        @Override
        @JavascriptInterface
        public void pageInited() {
            LogUtil.debug("WebJSInterface", "pageInited--->");
            ThreadPools.getInstance().getHandler().post(() -> hideWebLoading());
            pushAppData();
        }

        @Override
        @JavascriptInterface
        public void resetWebHistory() {
            LogUtil.debug("WebJSInterface", "resetWebHistory");
            webView.post(() -> clearWebHistory());
        }

        @Override
        @JavascriptInterface
        public void restoreMusic() {
            LogUtil.debug("WebJSInterface", "restoreMusic--->");
            if (musicClosed) {
                EventDispatcher.getInstance().post(new EventDispatcher.Event(6112));
                musicClosed = false;
            }
        }

        @Override
        @JavascriptInterface
        public void resumeMusic() {
            LogUtil.debug("WebJSInterface", "resumeMusic--->");
            EventDispatcher.getInstance().post(new EventDispatcher.Event(6112));
        }

        @Override
        @JavascriptInterface
        public void rocketFire(String json) {
            LogUtil.debug("WebJSInterface", "rocketFire--->data:" + json);
            if (!RocketPrizeManager.getInstance().isEnabled()) {
                return;
            }
            try {
                JSONObject object = new JSONObject(json);
                int rocketType = object.optInt("rocket_type");
                EventDispatcher.Event event = new EventDispatcher.Event(6402);
                event.payloadG = rocketType;
                EventDispatcher.getInstance().post(event);
                ReportUtil.reportRocket(rocketType, "rocketFire");
            } catch (JSONException ignored) {
            }
        }

        @Override
        @JavascriptInterface
        public void sendLuckyBox(String json) {
            LogUtil.debug("WebJSInterface", "sendLuckyBox--->json:" + json);
            if (arguments == null) {
                return;
            }
            try {
                JSONObject object = new JSONObject(json);
                int micUid = object.optInt("toUid");
                int boxId = object.optInt("boxType");
                String from = arguments.getString("extra_lucky_box_from");
                if (TextUtils.equals(from, "song")) {
                    Bundle bundle = arguments.getBundle("extra_lucky_box_song_bundle");
                    if (bundle != null) {
                        GiftManager.getInstance().openLuckyBox(bundle.getInt("songId"), boxId, bundle);
                    }
                } else {
                    int userId = App.getInstance().getUserId();
                    String token = App.getInstance().getToken();
                    ObleRexJni.sendLuckyBox(token, String.valueOf(userId), boxId, micUid);
                }
            } catch (JSONException ignored) {
            }
        }

        @Override
        @JavascriptInterface
        public void sendPropPacket(String json) {
            LogUtil.debug("WebJSInterface", "sendPropPacket--->json:" + json);
            System.out.println("赠送套装道具的消息");
            try {
                JSONObject object = new JSONObject(json);
                JSONObject cardInfo = new JSONObject();
                cardInfo.put("name", object.optString("name"));
                cardInfo.put("preview_img", object.optString("preview_img"));
                cardInfo.put("gm_type", 2);
                cardInfo.put("amount", object.optInt("amount"));
                cardInfo.put("date", DateUtil.formatDateTimeSec(System.currentTimeMillis()));

                JSONObject data = new JSONObject();
                data.put("realUid", UserInfoManager.getInstance().getSelfUser().uid);
                data.put("subType", 3);
                cardInfo.put("item_type", 7);
                data.put("card_type", 1);
                data.put("card_info", cardInfo);
                LogUtil.error("赠送套装道具的消息", data.toString());
            } catch (Exception ex) {

            }

        }

        @Override
        @JavascriptInterface
        public void sendSocketData(String json) {
            LogUtil.debug("WebJSInterface", "sendSocketData--->json:" + json);
            EventDispatcher.Event event = new EventDispatcher.Event(6406);
            event.payloadG = json;
            EventDispatcher.getInstance().post(event);
        }

        @Override
        @JavascriptInterface
        public void sensorsTrack(String json) {
            LogUtil.debug("WebJSInterface", "sensorsTrack--->json:" + json);
            try {
                HashMap<String, Object> properties = new HashMap<>();
                JSONObject object = new JSONObject(json);
                String event = object.optString("event");
                JSONObject attrs = object.optJSONObject("attrs");
                if (attrs != null) {
                    Iterator<String> iterator = attrs.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        properties.put(key, attrs.optString(key));
                    }
                }

                ReportUtil.trackInternal(event, properties, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        @JavascriptInterface
        public void setAppData(String data) {
            LogUtil.debug("WebJSInterface", "setAppData--->data:" + data);
            EventDispatcher.Event event = new EventDispatcher.Event(6404);
            event.payloadG = data;
            EventDispatcher.getInstance().post(event);
        }

        @Override
        @JavascriptInterface
        public void setFullScreen(boolean full) {
            LogUtil.debug("WebJSInterface", "setFullScreen--->isFullScreen:" + full);
            if (getActivity() instanceof BaseWebViewActivity) {
                ThreadPools.getInstance().getHandler().post(() -> setFullScreenMode(full));
            }
        }

        @Override
        @JavascriptInterface
        public void setWebViewMessage(String json) {
            LogUtil.debug("WebJSInterface", "setWebViewMessage--->content:" + json);
            handleJsMessage(json);
            handleTaskMessage(json);
            if (webCallback != null) {
                webCallback.setWebViewMessage(json);
            }
        }

        @Override
        @JavascriptInterface
        public void share(String data) {
            AppWebBridge.share(this, data);
        }

        @Override
        @JavascriptInterface
        public void shareFamily(String data) {
            AppWebBridge.shareFamily(this, data);
        }

        @Override
        @JavascriptInterface
        public void shareOutside(String data) {
            AppWebBridge.shareOutside(this, data);
        }

        @Override
        @JavascriptInterface
        public void shareRareGift(String data) {
            AppWebBridge.shareRareGift(this, data);
        }

        @Override
        @JavascriptInterface
        public void showDialog(String data) {
            LogUtil.debug("WebJSInterface", "showDialog--->json:" + data);
            try {
                JSONObject main = new JSONObject(data);
                String url = main.optString("url");
                String param = main.optString("data");
                try {
                    JSONObject object = new JSONObject(param);
                    String callback = object.optString("callback");
                    switch (callback) {
                        case "packet":
                            ThreadPools.getInstance().getHandler().post(() -> showPacket(object));
                            ReportUtil.reportRocket(0, callback);
                            return;
                        case "prize":
                            ThreadPools.getInstance().getHandler().post(() -> showPrize(object));
                            ReportUtil.reportRocket(0, callback);
                            return;
                        default:
                            break;
                    }
                } catch (Exception ignored) {
                }
                if (PartyRoomManager.INSTANCE.isInRoom()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_web_data", param);
                    NavUiHelper.openWebView(url, bundle, true);
                }
            } catch (JSONException ignore) {
            }
        }

        @Override
        @JavascriptInterface
        public void showGiftPanel(int uid) {
            LogUtil.debug("WebJSInterface", "showGiftPanel--->giftId:" + uid);
            EventDispatcher.Event event = new EventDispatcher.Event(6115);
            event.payloadG = uid;
            EventDispatcher.getInstance().post(event);
            closeWeb();
        }

        @Override
        @JavascriptInterface
        public void showMobiChecker(String data) {
            LogUtil.debug("WebJSInterface", "showMobiChecker--->content:" + data);
            try {
                JSONObject object = new JSONObject(data);
                mobiCheckerCallback = object.optString("callback");
                VerificationCodeLauncher.start(getActivity(), 0);
            } catch (JSONException ignore) {
            }
        }

        @Override
        @JavascriptInterface
        public void showPage(String data) {
            LogUtil.debug("WebJSInterface", "showPage--->json:" + data);
            showWebPage(data, false);
        }

        @Override
        @JavascriptInterface
        public void showPushPage(String data) {
            LogUtil.debug("WebJSInterface", "showPushPage--->json:" + data);
            showWebPage(data, true);
        }

        protected void shareLink(String para) {

        }

        @Override
        @JavascriptInterface
        public void toCreateFamily() {
            AppWebBridge.toCreateFamily(this);
        }

        @Override
        @JavascriptInterface
        public void toMyProps(int type) {
            // Starts from this view's context, so the host's task is used.
            LogUtil.debug("WebJSInterface", "toMyProps--->itemType:" + type);
            getContext().startActivity(new Intent(getContext(), PersonalityPropActivity.class)
                    .putExtra("prop_type", type));
        }

        @Override
        @JavascriptInterface
        public void toPropCenter(int store) {
            LogUtil.debug("WebJSInterface", "toPropCenter--->itemType:" + store);
        }

        @Override
        @JavascriptInterface
        public void toPropDetails(int storeItemId) {
            LogUtil.debug("WebJSInterface", "toPropDetails--->storeItemId:" + storeItemId);
        }

        @Override
        @JavascriptInterface
        public void toast(String message) {
            LogUtil.debug("WebJSInterface", "setAppData--->msg:" + message);
            TipToast.showMessage(App.getInstance(), message);
        }

        @Override
        @JavascriptInterface
        public void updateRaffle() {
            LogUtil.debug("WebJSInterface", "updateRaffle");
            HomeStateManager.resetLotteryTimeSpan();
        }

        @Override
        @JavascriptInterface
        public void uploadPhoto(String json) {
            LogUtil.debug("WebJSInterface", "uploadPhoto--->data:" + json);
            try {
                JSONObject obj = new JSONObject(json);
                String callback = obj.getString("callback");
                double lwRatio = obj.getDouble("lwRatio");
                int maxWidth = obj.getInt("maxWidth");
                boolean crop = obj.optInt("crop", 1) == 1;
                uploadCallbackName = callback;
                fileChooserMode = ACTION_UI;
                int aspectY = (int) (maxWidth * lwRatio);
                Bundle options = new Bundle();
                options.putInt("aspectX", maxWidth);
                options.putInt("aspectY", aspectY);
                options.putInt("outputX", maxWidth);
                options.putInt("outputY", aspectY);
                cropOptions = options;
                PhotoPicker.startCropWithOptions(getActivity(), () -> cancelPhotoUpload(), !crop,
                        options);
            } catch (JSONException ignore) {
            }
        }

        protected void handleUnknownApi(String method, String callback, JSONObject object) {
        }

        @Override
        @JavascriptInterface
        public void viewCircleDetail(String circleId) {
            AppWebBridge.viewCircleDetail(this, circleId);
        }

        @Override
        @JavascriptInterface
        public void viewFeedDetail(String data) {
            AppWebBridge.viewFeedDetail(this, data);
        }

        @Override
        @JavascriptInterface
        public void webviewReload() {
            LogUtil.debug("WebJSInterface", "webviewReload--->");
            ThreadPools.getInstance().getHandler().post(() -> reloadWebView());
        }
    }

}
