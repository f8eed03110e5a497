/*
 * Hosts an HSingWebView page in a lazily loaded fragment, either inflating a new view or taking a
 * pre-built one from the H5DialogViewModel scoped to the running MainActivity, as chosen by the
 * "extra_webview_id" argument. onCreateView obtains the view and records any failure in
 * loadFailed. onActivityCreated then wires the callback, initializes the view and registers for
 * events 8015 and 8018, and onDestroy undoes both; each returns early when loading failed. The
 * "extra_menu_type" argument picks the options menu and what its item opens, and getScreenUrl maps
 * known page paths to titles for analytics.
 */
package com.fensalin.singlite.deprecate.web.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicLazyLoadFragment;
import com.fensalin.singlite.deprecate.ui.mal.TransactionRecordActivity;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.fensalin.singlite.deprecate.web.viewmodels.H5DialogViewModel;
import com.fensalin.singlite.deprecate.web.views.HSingWebView;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.build.UrlConfig;

import app.eventbus.EventDispatcher;

import app.util.ActivityStack;
import app.util.ResourceProvider;

import org.json.JSONObject;

public class WebFragment extends BasicLazyLoadFragment implements ScreenAutoTracker, EventDispatcher.EventListener {
  
  /**
   * Either inflated here or taken from the view model; stays null when the lookup throws or the
   * view model has no view for the id.
   */
  protected HSingWebView webView;
  /**
   * Kept so setCallback can be called before the view exists; onActivityCreated passes it on to
   * the view.
   */
  protected WebCallback webCallback;
  /**
   * Only read by getScreenUrl.
   */
  private String url;
  /**
   * Set in onCreateView when no web view was obtained; onActivityCreated and onDestroy both return
   * early on it, so event registration and unregistration stay paired.
   */
  private boolean loadFailed;
  /**
   * 1, 2 and 3 select the question, vote record and transaction menus; any other value shows no
   * menu.
   */
  private int menuType;
  /**
   * Only assigned on the pre-built path.
   */
  private H5DialogViewModel viewModel = null;
  
  @Override
  protected void onVisibilityChanged(boolean isVisibleToUser) {
  
  }
  
  @Override
  public String getScreenUrl() {
    // No title until the view exists and setUrl has been called; checks run in order and the first
    // matching path wins, e.g. a URL containing "/html/task/index.html?from=home" returns the task
    // title.
    if (webView == null || url == null) {
      return null;
    }
    if (url.contains("/html/global/announce.html")) {
      return "官方公告";
    }
    if (url.contains("/html/task/index.html")) {
      return "赚豆任务";
    }
    if (url.contains("/html/member_new/index.html")) {
      return "会员中心";
    }
    if (url.contains("/html/new_nobility/index.html")) {
      return "贵族特权";
    }
    if (url.contains("/html/auto/index.html")) {
      return "进场座驾";
    }
    if (url.contains("/html/rank/hgtitle.html")) {
      return "歌手称号";
    }
    if (url.contains("/html/rank/index.html")) {
      return "歌手等级";
    }
    if (url.contains("/html/member_new/joinvip.html")) {
      return "开通会员页面";
    }
    if (url.contains("family_explain/index.html")) {
      return "家族守護說明頁訪問";
    }
    return null;
  }
  
  @Override
  public JSONObject getTrackProperties() {
    return null;
  }
  
  public void setUrl(String url) {
    this.url = url;
  }
  
  protected void onWebViewReady() {
  }
  
  public HSingWebView.WebViewListener createWebViewListener(HSingWebView webView) {
    return null;
  }
  
  public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
    // Only request code 101 is forwarded to the web view's camera handling; any other code is
    // ignored.
    if (requestCode == 101) {
      webView.onCameraPermissionResult(grantResults, getActivity());
    }
  }
  
  protected void destroyWebView() {
    if (webView != null) {
      webView.onDestroyWeb();
    }
  }
  
  protected void initWebView() {
    // -1 means a freshly inflated view; requireArguments throws if the fragment has no arguments.
    var hostBridgeType = requireArguments().getInt("extra_webview_id", -1);
    // Only a freshly inflated view is initialized and given a JS bridge here; a view taken from
    // the view model gets neither, while onWebViewReady runs in both cases, after init and before
    // the bridge.
    if (hostBridgeType == -1) {
      webView.init(getActivity(), this, getArguments());
    }
    onWebViewReady();
    if (hostBridgeType == -1) {
      webView.initJsBridge(true);
    }
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (loadFailed) {
      return;
    }
    // A missing key gives 0, which matches no menu branch.
    menuType = getArguments().getInt("extra_menu_type", 0);
    webView.setWebCallback(webCallback);
    /**
     * 开始初始化WebView
     */
    initWebView();
    // Paired with the unregister in onDestroy; onEvent handles exactly these two ids.
    EventDispatcher.getInstance().register(this, 8015, 8018);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    webView.handleActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
    setHasOptionsMenu(true);
  }
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    int menuType = this.menuType;
    if (menuType == 3) {
      inflater.inflate(R.menu.menu_prop_transaction, menu);
      menu.findItem(R.id.menu_prop_transaction)
              .setTitle(ResourceProvider.getInstance().getString(R.string.mall_transaction_record));
    } else if (menuType == 1) {
      inflater.inflate(R.menu.menu_question, menu);
    } else if (menuType == 2) {
      inflater.inflate(R.menu.menu_vote_record, menu);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    try {
      var hostBridgeType = requireArguments().getInt("extra_webview_id", -1);
      if (hostBridgeType == -1) {
        webView = (HSingWebView) inflater.inflate(R.layout.fragment_webview, container, false);
      } else {
        viewModel = new ViewModelProvider((ViewModelStoreOwner) ActivityStack
                .findByLocalClassName(MainActivity.class.getName())).get(H5DialogViewModel.class);
        webView = viewModel.takeWebView(hostBridgeType);
        loadFailed = webView == null;
      }
    } catch (Exception e) {
      loadFailed = true;
    }
    return webView;
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (loadFailed) {
      return;
    }
    destroyWebView();
    EventDispatcher.getInstance().unregister(this);
  }
  
  @SensorsDataInstrumented
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Each known item is consumed and tracked even when menuType doesn't match its menu, in which
    // case nothing is started.
    switch (item.getItemId()) {
      case R.id.menu_question:
        if (menuType == 1) {
          final Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
          intent.putExtra("base_webview_url", UrlConfig.newNobilityRuleUrl);
          getActivity().startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
      case R.id.menu_vote_record:
        // 投票明细
        if (menuType == 2) {
          final Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
          intent.putExtra("base_webview_url", UrlConfig.voteIndex3Url);
          getActivity().startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
      case R.id.menu_prop_transaction:
        if (menuType == 3) {
          final Intent intent = new Intent(getActivity(), TransactionRecordActivity.class);
          getActivity().startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
      default:
        boolean ret = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return ret;
    }
  }
  
  @Override
  public void onPause() {
    super.onPause();
    // Clears the page only when the host activity is finishing, not on an ordinary pause.
    if (getActivity() != null && getActivity().isFinishing()) {
      if (webView != null) {
        webView.clearWebView();
      }
    }
  }
  
  @Override
  public void onResume() {
    super.onResume();
    if (webView != null) {
      // Runs on every resume, including the first.
      webView.reloadJs();
    }
  }
  
  @Override
  public void onEvent(EventDispatcher.Event e) {
    switch (e.id) {
      case 8015:
        if (webView != null) {
          webView.evaluateJs("javascript:refreshHomePage()");
        }
        break;
      case 8018:
        // Only acts when the event's ignoreResult flag is set: the page is notified first, then
        // the host activity is finished.
        if (e.ignoreResult) {
          if (webView != null) {
            webView.evaluateJs("javascript:onCreateFamilyComplete()");
          }
          getActivity().finish();
        }
        break;
    }
  }
  
  /**
   * The fragment never calls these methods itself; it only hands the instance to the web view.
   */
  public interface WebCallback {
    
    void onLoadStart();
    
    void onLoadingChanged(boolean isLoading);
    
    void onReload();
    
    void onClose();
    
    void setWebViewMessage(String msg);
  }
  
  public void setCallback(WebCallback callback) {
    this.webCallback = callback;
    // With the view already present the callback is applied at once; otherwise onActivityCreated
    // applies the stored one.
    if (webView != null) {
      webView.setWebCallback(callback);
    }
  }
  
  public void handleBack() {
    if (webView != null) {
      // Reloads the page rather than navigating back in its history.
      webView.reloadWeb();
    }
  }
}
