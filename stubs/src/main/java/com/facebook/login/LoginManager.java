// Stand-in for the Facebook SDK's LoginManager: signs in at once as a stand-in user of this device (no Facebook app,
// no network) and answers through the registered callback.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokens;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Stored but never read, unlike the Facebook SDK; the same holds for loginBehavior.
     */
    private DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public LoginManager setDefaultAudience(DefaultAudience audience) {
        defaultAudience = audience;
        return this;
    }

    public LoginManager setLoginBehavior(LoginBehavior behavior) {
        loginBehavior = behavior;
        return this;
    }

    /**
     * The callback manager is ignored and the result is posted straight here, not routed through
     * onActivityResult as in the Facebook SDK.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        String device = Settings.Secure.getString(fragment.requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String userId = String.valueOf(Math.abs(String.valueOf(device).hashCode()));
        AccessToken token = AccessTokens.make(UUID.randomUUID().toString(), userId);
        LoginResult result = new LoginResult(token, new LinkedHashSet<>(permissions));
        main.post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void logOut() {
        AccessTokens.clear();
    }
}
