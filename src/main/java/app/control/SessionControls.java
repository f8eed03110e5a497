/*
 * Static targets of SessionControl's default methods, each receiving the calling control first;
 * every body shown is empty, so calls return at once and leave the control and arguments
 * untouched.
 */
package app.control;

import com.fensalin.singlite.deprecate.bean.user.UserModel;

public final class SessionControls {

    public static void setMuted(SessionControl control, boolean muted) {
    }

    public static void reset(SessionControl control) {
    }

    public static void setLocked(SessionControl control, boolean locked) {
    }

    public static void setIndex(SessionControl control, int index) {
    }

    public static void bindUser(SessionControl control, UserModel user, String source) {
    }

}
