/*
 * Handles push payload broadcasts. When the intent carries the payload action, it reads the push
 * extras, reports the push against any bundle cached under its report id, opens the redirect page
 * and records analytics clicks. onReceive drives everything, while the private helpers do the
 * routing and the Sensors Data click event.
 */
package com.fensalin.singlite.deprecate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import analytics.CacheClearer;

import app.diagnostics.ReportUtil;
import app.navigation.PageRouter;

/**
 * 个推第三方推送接受Receiver
 */

public class GeTuiPushReceiver extends BroadcastReceiver {
    private Context mContext;
    public static StringBuilder sharedBuilder = new StringBuilder();
    public GeTuiPushReceiver() {
    }


    /**
     * 对个推push数据进行简单处理并跳转页面
     *
     * @param reportId   后台下发的上报id
     * @param reportUid  后台下发的上报uid
     * @param extras     后台下发的参数
     */
    private void reportPushEvent(final String pageRedirect, final String reportId, final int reportUid,
                                 final Bundle extras) {
        // 根据pageRedirect来处理路由请求
        if (pageRedirect != null) {
            // params aliases the caller's bundle when one is given, so the report keys below are
            // added to it rather than to a copy.
            Bundle params = extras;
            if (params == null) {
                params = new Bundle();
            }
            // 添加reportId和reportUid到params中
            if (!TextUtils.isEmpty(reportId)) {
                params.putString("extra_report_id", reportId);
                params.putInt("extra_report_uid", reportUid);
            }
            PageRouter.Companion.openInTask(pageRedirect, params);
        }
    }

    private void trackPushClick(String extraSfData,String title,String content,
                                int clickType){
        // Any failure, such as malformed sf data JSON, is swallowed and the click event is simply
        // not sent.
        try {
            JSONObject ex = null;
            if (!TextUtils.isEmpty(extraSfData)) {
                ex = new JSONObject(extraSfData);
            }

            final JSONObject vs = new JSONObject();
            vs.put("$sf_msg_title", title);
            vs.put("$sf_msg_content", content);

            vs.put("push_effect_type", clickType);

            // opt returns null for missing keys, and org.json's put with a null value stores
            // nothing, so absent fields leave no property.
            if (ex != null) { // 神策透传参数JSONObject
                vs.put("$sf_msg_id", ex.opt("sf_msg_id"));
                vs.put("$sf_plan_id", ex.opt("sf_plan_id"));
                // An audience id holding the text "null" is skipped instead of being sent.
                if (!"null".equals(ex.opt("sf_audience_id"))) {
                    vs.put("$sf_audience_id", ex.opt("sf_audience_id"));
                }

                vs.put("$sf_link_url", ex.opt("sf_link_url"));
                vs.put("$sf_plan_strategy_id", ex.opt("sf_plan_strategy_id"));
                vs.put("$sf_plan_type", ex.opt("sf_plan_type"));
                vs.put("$sf_strategy_unit_id", ex.opt("sf_strategy_unit_id"));

                vs.put("$sf_enter_plan_time", ex.opt("sf_enter_plan_time"));

                vs.put("$sf_channel_id", ex.opt("sf_channel_id"));
                vs.put("$sf_channel_category", ex.opt("sf_channel_category"));
                vs.put("$sf_channel_service_name", ex.opt("sf_channel_service_name"));
            }

            SensorsDataAPI.sharedInstance().track("$AppPushClick", vs);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        mContext = context;
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();

        // Without extras there is nothing to read, so the broadcast is ignored; other actions are
        // ignored too.
        if (bundle == null) {
            return;
        }

        if ("action_get_payload".equals(action)) {
            // 透传数据
            String pageRedirect = bundle.getString("extra_data");
            // 上报id和uid
            String extraReportId = bundle.getString("extra_report_id");
            String extraSfData = bundle.getString("extra_sf_data");
            // Missing int extras read as 0, so a push without a message type matches neither
            // branch at the end.
            int extraReportUid = bundle.getInt("extra_report_uid");
            int extraMsgType = bundle.getInt("extra_msg_type");
            String pushCategory = bundle.getString("push_category");
            // 使用上述参数跳转页面
            Bundle pushMessageBundle = new Bundle();

            String title = bundle.getString("extra_push_title");
            String content = bundle.getString("extra_push_content");

            // Stays -1 unless a bundle cached under the report id has a push_task_type entry; the
            // same value is passed on to navigation.
            int pushTaskType = -1;
            if (!TextUtils.isEmpty(extraReportId)) {
                String pushPageRedirect = "";
                String pushCat = "";
                // Page redirect and category for the report come from the cache, not from this
                // intent; with no cached entry they are sent as empty strings.
                Bundle b = (Bundle) CacheClearer.BundleCache.bundles.get(extraReportId);
                if (b != null) {
                    pushPageRedirect = b.getString("page_redirect");
                    pushCat = b.getString("push_category");
                    pushTaskType = b.containsKey("push_task_type") ? b.getInt("push_task_type") : -1;
                }
                // 上报push统计
                ReportUtil.reportPush(extraReportUid, extraReportId, 2,
                        pushPageRedirect, pushCat, extraSfData,
                        pushTaskType);
            }

            // Navigation happens only when extra_data is present; the fresh bundle carries the
            // push ids, and reportPushEvent adds the report keys to it when the id is non-empty.
            if (null != pageRedirect) {
                pushMessageBundle.putString("page_redirect", pageRedirect);
                pushMessageBundle.putString("push_id", extraReportId);
                pushMessageBundle.putInt("push_uid", extraReportUid);
                pushMessageBundle.putString("push_category", pushCategory);
                pushMessageBundle.putInt("push_task_type", pushTaskType);
                reportPushEvent(pageRedirect, extraReportId, extraReportUid, pushMessageBundle);
            }

            // The Sensors Data click is tracked only for pushes carrying sf data, with click type
            // 0.
            if (!TextUtils.isEmpty(extraSfData)) {
                trackPushClick(extraSfData,title,content,0);
            }

            // Only these two message types send an extra click event; any other type sends none.
            if (extraMsgType == 124) {
                ReportUtil.track2("click_SecondaryLibraryIMnotice", null);
            } else if (extraMsgType == 123) {
                ReportUtil.track2("click_FeedbackAccompanySongIMnotice", null);
            }
        }
    }
}
