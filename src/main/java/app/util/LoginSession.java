/*
 * Handles leaving an account and resolving login hosts. Logout runs in two phases through
 * runLogoutTask. Per-account data and services are cleared on a pool thread. Then, on the main
 * thread, the room, downloads, dialogs and pending retries are stopped and the caller's Task is
 * notified. For logout, that Task sends either the primary logout broadcast with a MainActivity
 * restart or the secondary broadcast. kickOut adds a kicked broadcast on top of a full logout.
 * resolveHostIp looks up an IPv4 address off the main thread within ten seconds, caches it, and
 * reports timing for known login types.
 */
package app.util;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.analytics.PartyRoomManager;
import app.billing.UserInfoManager;
import app.datacenter.dao.AccountDaoKt;
import app.im3.ImGroupManager;
import app.im3.ImManager;
import app.login.repo.LoginRepository;
import app.diagnostics.ReportUtil;
import analytics.BayWindowResManager;
import analytics.CacheCleaner;
import analytics.NotificationHelper;
import dialog.LoadingDialogManager;
import download2.SingletonDownloadManager;
import game.GameManager;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.service.MediaService;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.fensalin.singlite.jniuse.JNILiveKitUse;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSession {
    static void clearSessionData() {
        clearAll();
    }

    public static void broadcastLogout() {
        Intent intent = new Intent("com.utalk.hsing.android.action.LOGOUT");
        App.getInstance().sendBroadcast(intent);
        // new Handler() binds to the calling thread's looper, so the caller needs a looper thread;
        // because this is a separate handler, ThreadPools.cancelAll does not drop this post.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = createMainIntent();
                ActivityStack.startSafely(App.getInstance(), intent);
            }
        });
    }

    private static void broadcastSecondaryLogout() {
        Intent intent = new Intent("com.utalk.hsing.android.action.LOGOUT2");
        App.getInstance().sendBroadcast(intent);
    }

    public static String resolveHostIp(final String host, final int type) {
        // The wait below blocks for up to ten seconds, so on the main thread the method returns
        // null without any lookup.
        boolean isMainThread = Thread.currentThread().getName().equals(Looper.getMainLooper().getThread().getName());
        if (isMainThread) {
            return null;
        }
        Future<DnsResult> task = ThreadPools.getInstance().getShortExecutor().submit(new Callable<DnsResult>() {
            @Override
            public DnsResult call() {
                DnsResult dnsResult = new DnsResult();
                // All positive types share the cache key login_ip_0, while zero and negative types
                // keep their own, e.g. type 5 reads login_ip_0 and type -2 reads login_ip_-2.
                // Starting from the cached ip means a failed lookup still reports and returns the
                // last known address.
                dnsResult.ip = PreferenceStore.getInstance().getString("login_ip_" + (type > 0 ? 0 : type), "");
                long start = System.currentTimeMillis();
                try {
                    Inet4Address address = null;
                    // Takes the first IPv4 address; a host with only IPv6 addresses counts as a
                    // failure through the exception below.
                    for (InetAddress inetAddress : InetAddress.getAllByName(host)) {
                        if (inetAddress instanceof Inet4Address) {
                            address = (Inet4Address) inetAddress;
                            break;
                        }
                    }
                    if (address == null) {
                        throw new RuntimeException("no ipv4");
                    }
                    String resolveIp = address.getHostAddress();
                    dnsResult.duration = System.currentTimeMillis() - start;
                    dnsResult.ip = resolveIp;
                    // In the reported log, result 1 marks success and 2 marks failure.
                    dnsResult.result = 1;
                    String pattern = "^((25[0-5]|2[0-4]\\d|[01]?\\d\\d?)\\.){3}(25[0-5]|2[0-4]\\d|[01]?\\d\\d?)$";
                    Pattern r = Pattern.compile(pattern);
                    Matcher m = r.matcher(resolveIp);
                    // Only a dotted-quad string with each part from 0 to 255 is cached, e.g.
                    // 10.0.0.1.
                    if (m.find()) {
                        PreferenceStore.getInstance().putString("login_ip_" + (type > 0 ? 0 : type), resolveIp);
                    }
                    return dnsResult;
                } catch (Exception e) {
                    dnsResult.duration = System.currentTimeMillis() - start;
                    dnsResult.result = 2;
                }
                return dnsResult;
            }
        });
        // Read here as well so that a timeout or failed get still returns the cached address, or
        // an empty string when none was stored.
        String hostIp = PreferenceStore.getInstance().getString("login_ip_" + (type > 0 ? 0 : type), "");
        DnsResult dnsResult = null;
        try {
            // Waits at most 10 000 ms; after a timeout the lookup keeps running in the pool and
            // may still update the cache later.
            dnsResult = task.get(1000 * 10, TimeUnit.MILLISECONDS);
            hostIp = dnsResult.ip;
        } catch (TimeoutException e) {
            dnsResult = new DnsResult();
            dnsResult.duration = 10000;
            dnsResult.result = 2;
        } catch (Exception e) {
            dnsResult = new DnsResult();
            dnsResult.result = 2;
        }
        reportDnsResult(dnsResult, host, type);
        return hostIp;
    }

    private static Intent createMainIntent() {
        Intent intent = new Intent(App.getInstance(), MainActivity.class);
        intent.putExtra("position", 0);
        return intent;
    }

    /**
     * logoutAll only queues the asynchronous logout, so the KICKED broadcast and MainActivity
     * start happen before its main-thread phase runs.
     */
    public static void kickOut(int code) {
        logoutAll();
        Intent kickOutIntent = new Intent("com.utalk.hsing.android.action.KICKED");
        App.getInstance().sendBroadcast(kickOutIntent);

        Intent mainIntent = new Intent(App.getInstance(), MainActivity.class);
        ActivityStack.startSafely(App.getInstance(), mainIntent);
    }


    private static void logoutOrBroadcast(boolean broadcastLogout) {
        if (broadcastLogout) {
            LoginSession.broadcastLogout();
        } else {
            LoginSession.broadcastSecondaryLogout();
        }
    }

    public static void logoutAll() {
        logout(true, true);
    }

    /**
     * clearSessionData runs on the short pool; onPostExecute then runs on the main thread.
     */
    public static void runLogoutTask(final boolean force, final Task task) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                LoginSession.clearSessionData();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                PartyRoomManager.INSTANCE.leaveRoom();
                SingletonDownloadManager.getInstance().cancelAll();
                LoadingDialogManager.dismissCurrent();
                // The Task runs before ThreadPools.cancelAll, so anything it posts to the
                // ThreadPools handler is removed; broadcastLogout posts through its own handler
                // instead.
                task.onFinish();
                ThreadPools.getInstance().cancelAll();
                LoginRepository.getInstance().logout(force);
                BayWindowResManager.Companion.getInstance().cancel();
            }
        }.executeOnExecutor(ThreadPools.getInstance().getShortExecutor());
    }

    /**
     * broadcastLogout picks the primary logout broadcast plus restart over the secondary
     * broadcast; force is passed through to LoginRepository.logout.
     */
    public static void logout(final boolean broadcastLogout, final boolean force) {
        runLogoutTask(force, new Task() {
            @Override
            public void onFinish() {
                logoutOrBroadcast(broadcastLogout);
            }
        });
    }

    /**
     * Called on a pool thread from runLogoutTask, not on the main thread.
     */
    private static void clearAll() {
        UserInfoManager.getInstance().evictSelf();
        AccountDaoKt.clearPassword(App.getInstance().getDatabase().accountDao());
        ImGroupManager.getInstance().quitCurrentGroup();
        ImGroupManager.Companion.setGroupId(null);
        ImManager.getInstance().logout();
        try {
            // The Facebook logout is guarded and any exception ignored, so a failure there does
            // not stop the rest of the cleanup.
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
        } catch (Exception e) {
        }
        MediaService mediaService = App.getInstance().getMediaService();
        if (mediaService != null) {
            mediaService.stopPlayback();
        }
        NotificationHelper.cancelAll2();
        JNILiveKitUse.getInstance().logoutRc();
        App.getInstance().counter = 0;
        CacheCleaner.clearAll();
        GameManager.INSTANCE.exitGame(true);
    }

    public interface Task {
        void onFinish();
    }

    /**
     * Only the listed login types are reported, and any other type returns without logging. Types
     * 3 and 9 both map to facebook, 5 and 10 to google, and 6 and 11 to line.
     */
    private static void reportDnsResult(DnsResult result, String domain, int type) {
        String typeStr = "";
        switch (type) {
            case 1:
                typeStr = "phonenum";
                break;
            case 3:
            case 9:
                typeStr = "facebook";
                break;
            case 4:
                typeStr = "token";
                break;
            case 5:
            case 10:
                typeStr = "google";
                break;
            case 6:
            case 11:
                typeStr = "line";
                break;
            case -2:
                typeStr = "radio";
                break;
            case -1:
                typeStr = "ktv";
                break;
            case -3:
                typeStr = "live";
                break;
            default:
                return;
        }
        try {
            JSONObject log = new JSONObject();
            log.put("result", result.result);
            log.put("duration", result.duration);
            log.put("ip", result.ip);
            log.put("domain", domain);
            log.put("type", typeStr);
            ReportUtil.reportLog("dns_detect", log.toString());
        } catch (JSONException e) {
        }
    }


    /**
     * Holds one lookup outcome: result 1 or 2, duration in milliseconds, and the resolved or
     * cached ip.
     */
    private static class DnsResult {
        private int result;
        private long duration;
        private String ip;
    }

}
