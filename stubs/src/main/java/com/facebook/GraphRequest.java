// Stand-in for the Facebook SDK's GraphRequest: the "me" request answers, without any network, with the stand-in
// signed-in user's id and name.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * Kept but never read: the reply is id and name whatever fields are asked for, unlike the
     * Graph API.
     */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public static void executeBatchAsync(GraphRequest... requests) {
        Handler main = new Handler(Looper.getMainLooper());
        for (GraphRequest request : requests) {
            main.post(request::answer);
        }
    }

    private void answer() {
        if (callback == null) {
            return;
        }
        // Only the current token object passes; logOut or a new sign-in fails older ones.
        if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken()) {
            callback.onCompleted(null, new GraphResponse(new FacebookRequestError(190, "access token is not valid")));
            return;
        }
        JSONObject me = new JSONObject();
        try {
            me.put("id", accessToken.getUserId());
            me.put("name", "Facebook " + accessToken.getUserId());
        } catch (JSONException ignored) {
        }
        callback.onCompleted(me, new GraphResponse(null));
    }
}
