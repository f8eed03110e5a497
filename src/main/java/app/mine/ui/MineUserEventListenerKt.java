/*
 * Holds static bodies for seven of MineUserEventListener's eleven callbacks. onUserStateChanged,
 * onUserStateUpdated, onUserRemoved and onUserSelected have no shared body here.
 */
package app.mine.ui;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import kotlin.jvm.internal.Intrinsics;

// Default implementations of MineUserEventListener methods.
public final class MineUserEventListenerKt {

    /**
     * Each default takes the listener as its first argument. Its body only passes userInfo to
     * Intrinsics.checkNotNullParameter, and the listener and other arguments go unused.
     */
    public static void onUserToggled(MineUserEventListener listener, UserInfo2 userInfo, boolean checked) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
    }

    public static void onUserUpdated(MineUserEventListener listener, UserInfo2 userInfo, boolean checked) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
    }

    public static void onUserClicked(MineUserEventListener listener, UserInfo2 userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
    }

    /**
     * userName is not validated, so a null name passes; only a null userInfo throws.
     */
    public static void onUserNameChanged(MineUserEventListener listener, boolean checked, String userName, UserInfo2 userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
    }

    public static void onUserNameToggled(MineUserEventListener listener, boolean checked, String userName, UserInfo2 userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
    }

    public static void onUserLongClicked(MineUserEventListener listener, UserInfo2 userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
    }

    /**
     * This takes no user, so unlike the others it checks nothing and has no effect at all.
     */
    public static void onProgressChanged(MineUserEventListener listener, float progress) {
    }
}
