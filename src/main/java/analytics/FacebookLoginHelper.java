/*
 * Wraps the Facebook SDK login. login starts the flow, the host forwards activity results through
 * onActivityResult to the CallbackManager, and the registered callback then fetches the Graph /me
 * profile. The profile's id and name plus the token go to LoginCallback.onSuccess2. A failed
 * login, a missing token or an empty profile ends in onFailure. Every LoginCallback call is
 * skipped while no callback is set.
 */
package analytics;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;

import org.json.JSONObject;

public class FacebookLoginHelper {

    /**
     * Comma-joined field list for the /me request, "id,name,email,...".
     */
    private static final String PROFILE_FIELDS = TextUtils.join(",", new String[] {
        "id", "name", "email", "timezone", "picture", "first_name", "gender", "age_range"
    });

    private LoginCallback callback;
    private CallbackManager callbackManager;
    private ArrayList<String> permissions = new ArrayList<>();
    private LoginManager loginManager;
    private JSONObject profile;
    private Fragment fragment;

    public FacebookLoginHelper() {
        this(CallbackManager.Factory.create());
    }

    /**
     * The LoginManager is the SDK-wide shared instance, so the audience and login behaviour set
     * here change that shared object.
     */
    public FacebookLoginHelper(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
        permissions.add("public_profile");
        permissions.add("user_friends");
        permissions.add("email");
        loginManager = getLoginManager();
        loginManager.setDefaultAudience(DefaultAudience.FRIENDS);
        loginManager.setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                fetchProfile(result.getAccessToken());
            }

            @Override
            public void onCancel() { // fall back to the current access token
                // If no current token exists either, fetchProfile reports failure.
                fetchProfile(AccessToken.getCurrentAccessToken());
            }

            @Override
            public void onError(FacebookException error) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Builds a /me request for PROFILE_FIELDS and runs it asynchronously; the response arrives in
     * onProfileResult with the same token. A null token fails at once.
     */
    private void fetchProfile(final AccessToken accessToken) {
        if (accessToken != null) {
            GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> { onProfileResult(accessToken, object, response); });
            Bundle parameters = new Bundle();
            parameters.putString("fields", PROFILE_FIELDS);
            request.setParameters(parameters);
            GraphRequest.executeBatchAsync(request);
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * loginManager is still null when the constructor calls this, so it takes the shared
     * LoginManager instance.
     */
    private LoginManager getLoginManager() {
        if (loginManager == null) {
            loginManager = LoginManager.getInstance();
        }
        return loginManager;
    }

    /**
     * accessToken is non-null here because fetchProfile checked it. The profile is kept in a field
     * even when null.
     */
    private void onProfileResult(final AccessToken accessToken, final JSONObject profile, final GraphResponse response) {
        this.profile = profile;
        if (profile != null) {
            String platformId = profile.optString("id");
            String accountName = profile.optString("name");
            String platformToken = accessToken.getToken();
            if (callback != null) {
                callback.onSuccess2(platformId, accountName, platformToken);
            }
        } else {
            // A null profile counts as failure whatever the response error holds.
            FacebookRequestError error = response.getError();
            if (error != null) {
                error.getErrorCode();
                error.getErrorMessage();
            }
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * onStart fires before the SDK flow starts. Results arrive only if the host passes its
     * activity results to onActivityResult.
     */
    public void login(Fragment fragment) {
        if (callback != null) {
            callback.onStart();
        }
        loginManager.logInWithReadPermissions(fragment, callbackManager, permissions);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A null argument is ignored, so a callback once set cannot be cleared through here.
     */
    public void setCallback(LoginCallback callback) {
        if (callback != null)
            this.callback = callback;
    }

    /**
     * Only stored; login uses the fragment passed to it.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onSuccess2 receives the profile id, the profile name and the access token string.
     */
    public interface LoginCallback {
        void onStart();
        void onSuccess2(String account_id, String account_name, String token);
        void onFailure();
    }
}
