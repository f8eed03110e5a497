/*
 * Process-wide singleton that reacts to failed IM logins with delayed retries and writes each
 * outcome to the debug log. onLoginFailed first logs the result. Codes 6206 and 70001 post event
 * 200002 with an empty token and schedule nothing, while any other code posts the shared retry
 * runnable after retryDelay. Each run logs in again through ImManager and doubles the delay, and
 * resetRetry puts the delay and count back to their start values.
 */
package app.im2;

import app.billing.UserInfoManager;
import app.im3.ImManager;
import app.eventbus.EventDispatcher;
import app.util.DateUtil;
import app.util.LogUtil;
import app.util.ThreadPools;

import com.fensalin.singlite.App;

import org.json.JSONException;
import org.json.JSONObject;

public class ImReLoginManager {


    private long startTime;
    /**
     * Starting delay for the first retry, doubled after each retry up to maxBackoffMillis: 2000,
     * 4000, 8000, 16000, 32000, 64000, then 128000 for every later retry.
     */
    private int retryDelay = 2000;//milliseconds
    private final int tokenExpiredCode = 6206;
    private final int kickedOutCode = 70001;
    private int retryCount = 0;
    private final int maxBackoffMillis = 128000;
    private Runnable retryRunnable;

    private static volatile ImReLoginManager instance;

    /**
     * Double-checked locking; the volatile field lets other threads see a fully built instance
     * without taking the lock.
     */
    public static ImReLoginManager getInstance() {
        if (instance == null) {
            synchronized (ImReLoginManager.class) {
                if (instance == null) {
                    instance = new ImReLoginManager();
                }
            }
        }
        return instance;
    }

    private ImReLoginManager() {
    }


    public void onLoginFailed(int code, String errmsg) {
        reportLoginResult(code, errmsg);
        //tokenExpire重新登入
        if (code == tokenExpiredCode || code == kickedOutCode) {
            LogUtil.debug("IMReLoginManager", "登錄過期");
            postLoginEvent("");
            return;
        }
        // The same Runnable is posted each time, and the delay it waits is the value left by the
        // previous run.
        ThreadPools.getInstance().getHandler().postDelayed(getRetryRunnable(), retryDelay);
    }

    public Runnable getRetryRunnable() {
        // Built once and reused, so every retry posts the identical Runnable object.
        if (retryRunnable == null) {
            retryRunnable = new Runnable() {
                @Override
                public void run() {
                    retryCount++;
                    ImManager.getInstance().login(String.valueOf(App.getInstance().getUserId()), UserInfoManager.getInstance().getToken());
                    // The delay is raised after the login call, so it governs the wait before the
                    // next retry, not this one.
                    retryDelay = Math.min(retryDelay * 2, maxBackoffMillis);
                }
            };
        }
        return retryRunnable;
    }

    public void reportLoginResult(int code, String error) {
        // duration counts from the last markLoginStart call. If that was never called, startTime
        // is 0 and the value is the full epoch time.
        long time = System.currentTimeMillis() - startTime;

        JSONObject logJson = new JSONObject();
        try {
            logJson.put("code", code);
            logJson.put("errmsg", error);
            logJson.put("duration", time);
            logJson.put("current_retry", retryCount);
            logJson.put("uid", App.getInstance().getUserId());
            logJson.put("local_time", DateUtil.formatDateTimeSec(System.currentTimeMillis()));
        } catch (JSONException e) {
            LogUtil.error("imLoginReport", e.getMessage());
        }

        LogUtil.debug("imLoginReport", logJson.toString());

    }

    /**
     * After this, the next failure waits 2000 again and current_retry counts from 0; the reset
     * itself is logged as code 0 with an empty message.
     */
    public void resetRetry() {
        retryDelay = 2000;
        retryCount = 0;
        reportLoginResult(0, "");
    }

    public void postLoginEvent(String token) {
        EventDispatcher.Event event = new EventDispatcher.Event(200002);
        event.message = token;
        EventDispatcher.getInstance().post(event);
    }

    public void markLoginStart() {
        startTime = System.currentTimeMillis();
    }
}
