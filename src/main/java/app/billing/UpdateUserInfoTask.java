/*
 * Sends one UpdateBaseInfo POST built from caller-supplied fields. On the reply it updates the
 * signed-in user's local profile field chosen by type and reports the outcome. Reply handling runs
 * on a short-task thread pool and posts event 401, carrying the submitted params, a success flag
 * and error flags. After a success it also re-caches the user and posts a bare event 402. Callers
 * set the public type and value before calling submit, since the reply handler reads them to know
 * which field changed.
 */
package app.billing;

import android.util.SparseArray;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import app.build.UrlConfig;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;

import java.util.HashMap;
import java.util.Map;

import app.util.ThreadPools;

import org.json.JSONException;
import org.json.JSONObject;

import download2.HttpsUtils;

import analytics.FeedbackReportStore;

public class UpdateUserInfoTask {
    /**
     * A private copy, so changes the caller makes after construction do not alter what is sent or
     * reported.
     */
    private Map<String, Object> params;
    private EventDispatcher.Event event;
    public int type;
    public Object value;
    private Object extraValue;

    public UpdateUserInfoTask(Map<String, Object> params) {
        this.params = new HashMap<>();
        this.params.clear();
        this.params.putAll(params);
        this.event = new EventDispatcher.Event(401);
        this.event.ignoreResult = false;
    }

    public void submit() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("action", "UpdateBaseInfo");
        paramMap.put("uid", "" + App.getInstance().getUserId());
        paramMap.put("token", "" + App.getInstance().getToken());
        // Caller params go in last, so a caller key named action, uid or token replaces the fixed
        // value.
        paramMap.putAll(this.params);
        HttpsUtils.request(UrlConfig.indexUrl, "UpdateBaseInfo", HttpsUtils.HttpMethod.POST, paramMap, new HttpsUtils.Callback() {
            public void onResult(final int statusCode, final String result, int requestCode, Object tag) {
                ThreadPools.getInstance().executeShort(new Runnable() {
                    public void run() {
                        // payloadK carries the submitted params on success and failure alike.
                        UpdateUserInfoTask.this.event.payloadK = UpdateUserInfoTask.this.params;
                        if (statusCode == 200) {
                            UpdateUserInfoTask.this.event.ignoreResult = false;

                            try {
                                JSONObject resp = new JSONObject(result);
                                boolean success = resp.getBoolean("response_data");
                                if (success) {
                                    // In this event, ignoreResult true marks success. payloadI is
                                    // the new value.
                                    UpdateUserInfoTask.this.event.ignoreResult = true;
                                    UpdateUserInfoTask.this.event.payloadI = UpdateUserInfoTask.this.value;
                                    UserInfo2 me = UserInfoManager.getInstance().getSelfUser();
                                    // type picks the profile field. type 2 needs an Integer value
                                    // and types 3 and 5 need a String, while types 1 and 4 take
                                    // any value through toString. Any other type changes no field
                                    // but still re-caches the user and posts 402.
                                    switch (type) {
                                        case 1:
                                            me.nick = value.toString();
                                            event.payloadJ = 1;
                                            // The report fires at most once per store. The first
                                            // successful nick change flips uics_nick to false, and
                                            // the report is sent only if uics_head and uics_pic
                                            // are both still true.
                                            if (FeedbackReportStore.obtain().getBoolean("uics_nick", true)) {
                                                FeedbackReportStore.obtain().putBoolean("uics_nick", false);
                                                if (FeedbackReportStore.obtain().getBoolean("uics_head", true) && FeedbackReportStore.obtain().getBoolean("uics_pic", true)) {
                                                    ReportUtil.reportToFacebook("user_info_change_success");
                                                }
                                            }
                                            break;
                                        case 2:
                                            me.sex = (Integer) value;
                                            event.payloadJ = 2;
                                            break;
                                        case 3:
                                            me.zone = (String) value;
                                            event.payloadI = value;
                                            event.payloadJ = 3;
                                            break;
                                        case 4:
                                            me.sign = value.toString();
                                            event.payloadJ = 4;
                                            break;
                                        case 5:
                                            me.birthday = (String) value;
                                            // defaultLanguage is derived from the new birthday
                                            // through getConstellation, so the two always change
                                            // together here.
                                            me.defaultLanguage = me.getConstellation(me.birthday);
                                            event.payloadJ = 5;
                                            break;
                                    }

                                    SparseArray<UserInfo2> cached = new SparseArray<>();
                                    cached.put(0, me);
                                    UserInfoManager.getInstance().cacheUsers(cached);
                                    EventDispatcher.Event infoUpdatedEvent = new EventDispatcher.Event(402);
                                    EventDispatcher.getInstance().post(infoUpdatedEvent);
                                }
                            } catch (JSONException e) {
                                // After a parse failure the event is still posted below, with
                                // parseError set and ignoreResult false.
                                UpdateUserInfoTask.this.event.parseError = true;
                            }
                        } else {
                            UpdateUserInfoTask.this.event.netInvalid = true;
                        }

                        // Posted once per reply, whatever the outcome.
                        EventDispatcher.getInstance().post(UpdateUserInfoTask.this.event);
                    }
                });
            }
        }, 0, null);
    }
}
