/*
 * Keeps the login scene in one static field shared by the class and its companion, and reports it
 * when the homepage login is shown.
 */
package login;

import java.util.HashMap;
import java.util.Map;

import app.util.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.diagnostics.ReportUtil;

public final class LoginScene {
    public static final Companion companion = new Companion(null);
    /**
     * Defaults to 7 until setScene is called. Each later report sends whatever value was set last.
     */
    private static int scene = 7;

    public static final int getScene() {
        return scene;
    }

    public static final void setScene(int value) {
        scene = value;
    }

    public static final class Companion {
        private Companion() {}

        public final int getScene() {
            return LoginScene.getScene();
        }

        /**
         * Sends the scene under the "source" key and also logs it at debug level.
         */
        public final void reportDisplay() {
            Map<String, Object> map = new HashMap<>();
            map.put("source", getScene());
            ReportUtil.track2("homepage_login_display", map);
            LogUtil.debug("LoginReport", "loginScene:" + getScene());
        }

        public final void setScene(int value) {
            LoginScene.setScene(value);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
