/*
 * Wraps the Tencent IM SDK's login lifecycle as a lazily created singleton. initSdk picks the test
 * or production app id and turns each SDK connection event into a call on every registered
 * ValueListener: null means connected or logged in, and a string names the event or the error. A
 * successful login binds the Firebase push token for offline pushes, resets retry state, uploads
 * the user's profile and rejoins the current broadcast group through ImGroupManager. Being kicked
 * offline also posts a forced-logout event through EventDispatcher.
 */
package app.im3;

import app.billing.UserInfoManager;

import app.build.UrlConfig;

import app.eventbus.EventDispatcher;

import app.im.repo.ConversationRepository;

import app.im2.ImReLoginManager;
import app.im2.MessageStoreTask;

import app.util.LogUtil;
import app.util.ResourceProvider;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMLogListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.List;

import ui.callback.ValueListener;

public class ImManager {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ImManager instance;
    /**
     * Shared by every SDK and login callback; each receives null on success and a non-null string
     * otherwise.
     */
    private List<ValueListener> connectionListeners = new ArrayList<>();
    private V2TIMManager sdkManager = V2TIMManager.getInstance();

    /**
     * The push id comes from the test or production integer resource, chosen by
     * UrlConfig.isTestServer, and is paired with the FCM token str.
     */
    private void bindOfflinePush(String str) {
        int integer = App.getInstance().getResources().getInteger(UrlConfig.isTestServer ? R.integer.google_push_id_test : R.integer.google_push_id);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(new V2TIMOfflinePushConfig(integer, str), new BindPushCallback(this, integer, str));
    }

    /**
     * Touching these singletons creates them early; ImMessageManager's constructor registers the
     * incoming-message receiver with the SDK.
     */
    private ImManager() {
        ImMessageManager.getInstance();
        IMMessageManager.getInstance();
        ConversationRepository.getInstance();
    }

    /**
     * Fetches the FCM token asynchronously and binds it only on success; a failed token fetch
     * skips the push binding.
     */
    private void subscribeFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object obj) {
                ImManager.this.bindOfflinePush((String) obj);
            }
        });
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }

    public void addConnectionListener(ValueListener valueListener) {
        // contains uses equals, so the same listener added twice still receives each event once.
        if (!this.connectionListeners.contains(valueListener)) {
            this.connectionListeners.add(valueListener);
        }
    }

    /**
     * Passes SDK statuses 1 and 2 through and maps every other value to 0; for example, an SDK
     * status of 3 returns 0.
     */
    public int getLoginStatus() {
        int loginStatus = this.sdkManager.getLoginStatus();
        if (loginStatus != 1) {
            return loginStatus != 2 ? 0 : 2;
        }
        return 1;
    }

    public void initSdk() {
        // The app id follows the same test/production switch as the push id in bindOfflinePush.
        int integer = App.getInstance().getResources().getInteger(UrlConfig.isTestServer ? R.integer.tencent_im_appid_test : R.integer.tencent_im_appid);
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(3);
        v2TIMSDKConfig.setLogListener(new V2TIMLogListener() {
            @Override
            public void onLog(int i, String str) {
                // Every SDK log line is copied to the app's debug log under the IMManager tag.
                super.onLog(i, str);
                LogUtil.debug("IMManager", str);
            }
        });
        this.sdkManager.initSDK(App.getInstance(), integer, v2TIMSDKConfig, new V2TIMSDKListener() {
            @Override
            public void onConnectFailed(int i, String str) {
                super.onConnectFailed(i, str);
                LogUtil.debug("IMManager", "onConnectFailed");
                for (ValueListener valueChanged : ImManager.this.connectionListeners) {
                    valueChanged.onValueChanged("onConnectFailed");
                }
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                LogUtil.debug("IMManager", "onConnectSuccess");
                for (ValueListener valueChanged : ImManager.this.connectionListeners) {
                    // Connection success is reported as null, matching login success, so listeners
                    // treat null as a connected state.
                    valueChanged.onValueChanged(null);
                }
            }

            @Override
            public void onConnecting() {
                super.onConnecting();
                LogUtil.debug("IMManager", "onConnecting");
                for (ValueListener valueChanged : ImManager.this.connectionListeners) {
                    valueChanged.onValueChanged("onConnecting");
                }
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                LogUtil.debug("IMManager", "onKickedOffline");
                for (ValueListener valueChanged : ImManager.this.connectionListeners) {
                    valueChanged.onValueChanged("onKickedOffline");
                }
                // Listeners hear about the kick first, and then a forced-logout event is posted
                // with the localized prompt.
                ImManager.this.postForcedLogout(ResourceProvider.getInstance().getString(R.string.forced_logout_prompt));
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo v2TIMUserFullInfo) {
                super.onSelfInfoUpdated(v2TIMUserFullInfo);
                LogUtil.debug("IMManager", "onSelfInfoUpdated");
                for (ValueListener valueChanged : ImManager.this.connectionListeners) {
                    valueChanged.onValueChanged("onSelfInfoUpdated");
                }
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                LogUtil.debug("IMManager", "onUserSigExpired");
                for (ValueListener valueChanged : ImManager.this.connectionListeners) {
                    valueChanged.onValueChanged("onUserSigExpired");
                }
            }
        });
    }

    public void login(String str, String str2) {
        // Marks the start for ImReLoginManager before the request, so a failure reported through
        // onLoginFailed belongs to this attempt.
        ImReLoginManager.getInstance().markLoginStart();
        this.sdkManager.login(str, str2, new V2TIMCallback() {
            @Override
            public void onError(int i, String str) {
                LogUtil.error("IMManager", "userLogin-onError：" + str + "    code:" + i);
                ImReLoginManager.getInstance().onLoginFailed(i, str);
                for (ValueListener valueChanged : ImManager.this.connectionListeners) {
                    // Listeners receive the SDK's error description here, not an event name.
                    valueChanged.onValueChanged(str);
                }
            }

            @Override
            public void onSuccess() {
                // Listeners hear about success before the follow-up steps: push binding, resetting
                // retries, the profile upload, resetting MessageStoreTask and rejoining the
                // current group.
                for (ValueListener valueChanged : ImManager.this.connectionListeners) {
                    valueChanged.onValueChanged(null);
                }
                ImManager.this.subscribeFcmToken();
                ImReLoginManager.getInstance().resetRetry();
                LogUtil.debug("IMManager", "userLogin-onSuccess");
                ImManager.this.updateSelfInfo();
                MessageStoreTask.getInstance().reset();
                // Rejoins only if ImGroupManager's current group id was set before login
                // succeeded.
                ImGroupManager.getInstance().joinCurrentGroup();
            }
        });
    }

    public void logout() {
        // The result is only logged; connection listeners are not notified of logout.
        this.sdkManager.logout(new V2TIMCallback() {
            @Override
            public void onError(int i, String str) {
                LogUtil.error("IMManager", "userLogout-" + str);
            }

            @Override
            public void onSuccess() {
                LogUtil.debug("IMManager", "logout-onSuccess");
            }
        });
    }

    public void postForcedLogout(String str) {
        // Event id 200002 carries the prompt in message and TRUE in payloadG for whoever handles
        // it through EventDispatcher.
        EventDispatcher.Event event = new EventDispatcher.Event(200002);
        event.message = str;
        event.payloadG = Boolean.TRUE;
        EventDispatcher.getInstance().post(event);
    }

    public void removeConnectionListener(ValueListener valueListener) {
        // Removes one entry; a listener that was never added is ignored.
        this.connectionListeners.remove(valueListener);
    }

    private void updateSelfInfo() {
        // Converts the current user from UserInfoManager into the SDK's profile type and only logs
        // the result.
        this.sdkManager.setSelfInfo(MessageConverter.toUserFullInfo(UserInfoManager.getInstance().getSelfUser()), new V2TIMCallback() {
            @Override
            public void onError(int i, String str) {
                LogUtil.error("IMManager", "setUserInfo-onError:" + str);
            }

            @Override
            public void onSuccess() {
                LogUtil.info("IMManager", "setUserInfo-onSuccess");
            }
        });
    }
}
