/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is logged and handed to a
 * short-task thread pool, where its data payload is parsed, the last logged-in user is restored
 * into the app and the analytics SDK, and the push is reported and shown as a notification. New
 * push tokens go to Adjust and the login repository.
 */
package com.fensalin.singlite.deprecate.service;

import com.adjust.sdk.Adjust;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fensalin.singlite.App;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import app.login.repo.LoginRepository;
import app.navigation.PushReportHelper;
import app.util.LogUtil;
import app.util.PreferenceStore;
import app.util.ThreadPools;

import analytics.AnalyticsInit;
import analytics.NotificationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
  private static final String TAG = "MyFMService";

  /**
   * Only data payloads are handled, so an empty data map does nothing. The title and body come
   * from top-level keys, and the other fields come from a JSON string under "data". If that JSON
   * is missing or malformed, the defaults stay in place: empty strings, task type -1 and a null
   * image.
   */
  private static void handleMessageData(RemoteMessage remoteMessage) {
    final Map<String, String> data = remoteMessage.getData();
    if (data.size() > 0) {
      LogUtil.info(TAG, "Message data payload: " + remoteMessage.getData());
      final String title = data.get("title");
      final String content = data.get("body");
      final String dataStr = data.get("data");
      String appForwardUrl = "";
      String id = "";
      String pushCategory = "";
      int pushTaskType = -1;
      String imageUrl = null;
      if (dataStr != null) {
        try {
          JSONObject jsonObject = new JSONObject(dataStr);
          id = jsonObject.optString("id");
          appForwardUrl = jsonObject.optString("appForwardUrl");
          pushCategory = jsonObject.optString("push_category");
          pushTaskType = jsonObject.optInt("push_task_type", -1);
          imageUrl = jsonObject.optString("image");
        } catch (JSONException e) {
          LogUtil.error(TAG, e.getMessage());
        }
      }

      // A stored uid of 0 means no user. In that case the login and refresh steps are skipped, but
      // the report and the notification still go out with userId 0.
      final int userId = PreferenceStore.getInstance().getInt("latest_logined_uid", 0);
      if (userId != 0) {
        App.getInstance().setUserId(userId);
        // Analytics is started and logged in again only when the ids differ. For example, a stored
        // uid of 42 against a login id of "7" logs in as "42".
        if (!String.valueOf(userId).equals(SensorsDataAPI.sharedInstance().getLoginId())) {
          AnalyticsInit.initializer.startSdk();
          SensorsDataAPI.sharedInstance().login(String.valueOf(userId));
        }
        NotificationHelper.refreshNotifications(false);
      }
      PushReportHelper.reporter.reportPush(pushCategory, appForwardUrl, null, id, userId, pushTaskType);
      NotificationHelper.showPushNotification(imageUrl, title, content, content, appForwardUrl, userId, id, null, pushCategory, 0, pushTaskType);//直接显示
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    LogUtil.debug(TAG, "onCreate");
  }

  @Override
  public void onMessageReceived(final RemoteMessage remoteMessage) {
    LogUtil.info(TAG, "From: " + remoteMessage.getFrom());
    // Parsing and notification run on a pool thread rather than the callback thread.
    ThreadPools.getInstance().executeShort(() -> handleMessageData(remoteMessage));
  }

  @Override
  public void onNewToken(String s) {
    super.onNewToken(s);
    Adjust.setPushToken(s, App.getInstance());
    LoginRepository.getInstance().fetchUserInfo(s);
  }

}
