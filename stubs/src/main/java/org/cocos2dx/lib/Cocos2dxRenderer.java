// Stand-in for Cocos2d-x's Cocos2dxRenderer: there is no native renderer or JS engine, so once its view's surface is
// there it runs the game package at its resource path as far as the app sees it: it reads the game's name from the
// package's project.json, asks the app for its player (getUserInfo) and tells it the page is ready (pageInited), over
// the bridge the game's script calls (jsb.reflection, CocosCallNative.callApp); its view draws the name and players.
package org.cocos2dx.lib;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxRenderer {
    private static final String TAG = "Cocos2dxRenderer";
    private static final String APP_BRIDGE = "com/fensalin/singlite/function/game/CocosCallNative";
    private static final String ANSWER = "window.onCallApp('";
    private static final String USER_CALLBACK = "onUserInfo";
    private static volatile Cocos2dxRenderer running;
    private String defaultResourcePath;
    private Cocos2dxGLSurfaceView view;
    private volatile String gameName = "";
    private final List<String> players = new CopyOnWriteArrayList<>();

    public void setDefaultResourcePath(String path) {
        defaultResourcePath = path;
    }

    public String getDefaultResourcePath() {
        return defaultResourcePath;
    }

    String getGameName() {
        return gameName;
    }

    List<String> getPlayers() {
        return players;
    }

    /** On the game thread, once the view's surface exists: the engine boots the game's package. */
    void onSurfaceCreated(Cocos2dxGLSurfaceView view) {
        this.view = view;
        running = this;
        try {
            byte[] project = Files.readAllBytes(new File(defaultResourcePath, "project.json").toPath());
            gameName = new JSONObject(new String(project, StandardCharsets.UTF_8)).getString("name");
        } catch (IOException | JSONException e) {
            Log.e(TAG, "no game package at " + defaultResourcePath, e);
            return;
        }
        view.postInvalidate();
        Cocos2dxJavascriptJavaBridge.callStaticMethod(APP_BRIDGE, "callApp", "{\"method\":\"getUserInfo\",\"callback\":\"" + USER_CALLBACK + "\"}");
        Cocos2dxJavascriptJavaBridge.callStaticMethod(APP_BRIDGE, "callApp", "{\"method\":\"pageInited\"}");
    }

    /** A script the app has the running game run: its answer to getUserInfo names the game's player. */
    static void evalString(String script) {
        Cocos2dxRenderer game = running;
        if (game == null || !script.startsWith(ANSWER) || !script.endsWith("')")) {
            return;
        }
        String quoted = script.substring(ANSWER.length(), script.length() - 2);
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < quoted.length(); i++) {
            char c = quoted.charAt(i);
            if (c == '\\' && i + 1 < quoted.length()) {
                c = quoted.charAt(++i);
                c = c == 'n' ? '\n' : c == 'r' ? '\r' : c;
            }
            json.append(c);
        }
        try {
            JSONObject answer = new JSONObject(json.toString());
            if (USER_CALLBACK.equals(answer.optString("callback"))) {
                game.players.add("Player " + answer.getJSONObject("data").getInt("uid"));
                game.view.postInvalidate();
            }
        } catch (JSONException e) {
            Log.w(TAG, "unread answer " + script, e);
        }
    }
}
