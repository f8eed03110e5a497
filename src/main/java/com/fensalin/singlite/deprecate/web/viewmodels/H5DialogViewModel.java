/*
 * Keeps pre-built HSingWebView instances for H5 dialogs, indexed by web view id, with their dialog
 * hosts and the coroutine jobs preparing them, which are indexed by HostType ordinal. takeWebView
 * hands a view to a caller such as WebFragment, removing it and cancelling its job, while
 * destroyWebView tears a view down. takeWebView and the lifecycle observer both lock webViews
 * around these changes. markDialogShown rewrites the per-user dialog config stored in
 * PreferenceStore.
 */
package com.fensalin.singlite.deprecate.web.viewmodels;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import app.list.BaseViewModel;

import app.model.EventFrequency;
import app.model.EventFrequencyItem;
import app.model.H5Config;
import app.model.H5DialogConfig;

import app.util.PreferenceStore;

import kotlin.Triple;

import com.google.gson.Gson;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.web.fragment.WebDialog;
import com.fensalin.singlite.deprecate.web.views.HSingWebView;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class H5DialogViewModel extends BaseViewModel {
  
  /**
   * 86400000 ms is 24 hours.
   */
  private final long cacheDurationMillis = 86400000L;
  private final MutableLiveData<Boolean> createdLive = new MutableLiveData<>();
  private final MutableLiveData<Boolean> visibleLive = new MutableLiveData<>();
  private final MutableLiveData<Boolean> closedLive = new MutableLiveData<>();
  private final MutableLiveData<Boolean> errorLive = new MutableLiveData<>();
  private final HashMap<HostType, H5DialogConfig> configsByType = new HashMap<>();
  /**
   * Keyed by web view id, as is dialogHosts.
   */
  private final SparseArray<HSingWebView> webViews = new SparseArray<>();
  private final SparseArray<Triple<WebDialog, H5Config, HostType>> dialogHosts = new SparseArray<>();
  /**
   * Keyed by HostType ordinal; the first element is the id of the web view the job prepares, which
   * takeWebView matches on.
   */
  private final SparseArray<Triple<Integer, HSingWebView, Job>> jobs = new SparseArray<>();
  /**
   * Keyed by HostType ordinal; the lifecycle observer removes the entry on destroy.
   */
  private ConcurrentHashMap<Integer, Integer> dialogIds = new ConcurrentHashMap<>();
  
  /**
   * These static accessors give the separate lifecycle observer class access to private state.
   */
  public static final SparseArray getJobs(H5DialogViewModel viewModel) {
    return viewModel.jobs;
  }
  
  public static final ConcurrentHashMap getDialogIds(H5DialogViewModel viewModel) {
    return viewModel.dialogIds;
  }
  
  public static final SparseArray getWebViews(H5DialogViewModel viewModel) {
    return viewModel.webViews;
  }
  
  public static final void releaseWebView(H5DialogViewModel h5DialogViewModel, int webViewId) {
    h5DialogViewModel.destroyWebView(webViewId);
  }
  
  /**
   * Clears, then destroys the stored view, and removes both id entries even when no view was
   * stored; it takes no lock itself, and its shown caller, the lifecycle observer, holds the
   * webViews lock.
   */
  private final void destroyWebView(int webViewId) {
    HSingWebView webView;
    if ((webView = this.webViews.get(webViewId)) != null) {
      webView.clearWebView();
      webView.onDestroyWeb();
    }
    this.webViews.remove(webViewId);
    this.dialogHosts.remove(webViewId);
  }
  
  public final HSingWebView takeWebView(int webViewId) {
    synchronized (this.webViews) {
      // Removed before the null check, so ownership passes to the caller and the observer will no
      // longer destroy this view.
      final HSingWebView ret = this.webViews.get(webViewId);
      this.webViews.remove(webViewId);
      this.dialogHosts.remove(webViewId);
      // cancel the job that was preparing this web view, if any
      for (HostType hostType : HostType.values()) {
        // At most one job is cancelled, since the loop stops at the first host type whose job
        // holds this id.
        if ((this.jobs.indexOfKey(hostType.ordinal()) >= 0 ? 1 : 0) != 0
                && ((Number) this.jobs.get(hostType.ordinal()).getFirst()).intValue() == webViewId) {
          this.jobs.get(hostType.ordinal()).getThird().cancel((java.util.concurrent.CancellationException) null);
          this.jobs.remove(hostType.ordinal());
          break;
        }
      }
      // Throws when no view was stored under the id; WebFragment's catch turns that into
      // loadFailed.
      Intrinsics.checkNotNullExpressionValue(ret, "ret");
      return ret;
    }
  }
  
  public final void markDialogShown(H5DialogViewModel.HostType type, H5Config config) throws JSONException {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(config, "config");
    // Stored per host type and user, e.g. OBLEREX uses "key_h5_dialog_v2" + 1 + userId. With no
    // stored entry, nothing changes.
    if (PreferenceStore.getInstance().contains("key_h5_dialog_v2" + type.ordinal() + App.getInstance().getUserId())) {
      // The stored string goes through JSONObject before Gson reads it, so a malformed value
      // throws JSONException.
      Gson gson = new Gson();
      H5DialogConfig configList = gson.fromJson(new JSONObject(
              PreferenceStore.getInstance().getString("key_h5_dialog_v2" + type.ordinal() + App.getInstance().getUserId(),
                      "")).toString(), H5DialogConfig.class);
      for (int i = 0; i < configList.getConfList().size(); i++) {
        H5Config item = (H5Config) configList.getConfList().get(i);
        // Only the first entry with the same id is updated; null entries are skipped, and with no
        // match the preference is left unchanged.
        if (item != null && item.getId() == config.getId()) {
          EventFrequencyItem expire;
          EventFrequency eventFrequency = configList.getEventFrequency();
          Long showTimes;
          // showTimes takes the frequency time for the config's trigger event, or Long.MAX_VALUE
          // when there is no frequency data or no entry for that event.
          if (eventFrequency != null && (expire = eventFrequency.getByEvent(config.getTriggerEvent())) != null) {
            showTimes = expire.getTime();
          } else {
            showTimes = Long.MAX_VALUE;
          }
          item.setShowTimes(showTimes);
          item.setRemove(Boolean.TRUE);
          PreferenceStore.getInstance().putString("key_h5_dialog_v2" + type.ordinal() + App.getInstance().getUserId(),
                  new JSONObject(gson.toJson(configList)).toString());
          return;
        }
      }
    }
  }
  
  /**
   * Ordinals are part of the preference keys and the keys of jobs and dialogIds, so reordering the
   * constants changes all of them.
   */
  public enum HostType {
    MAIN_ACTIVITY,
    OBLEREX,
    LROOM,
    FRIEND_SONG_ACTIVITY
  }
  
}
