/*
 * Declares eleven user event callbacks. They report a UserInfo2 together with a checked flag or a
 * user name, or report a float progress value. MineUserEventListenerKt holds static bodies for
 * seven of them.
 */
package app.mine.ui;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

public interface MineUserEventListener {
    void onUserNameChanged(boolean checked, String userName, UserInfo2 userInfo);

    void onUserStateChanged(boolean checked, UserInfo2 userInfo);

    void onProgressChanged(float progress);

    void onUserClicked(UserInfo2 userInfo);

    void onUserToggled(UserInfo2 userInfo, boolean checked);

    void onUserLongClicked(UserInfo2 userInfo);

    void onUserNameToggled(boolean checked, String userName, UserInfo2 userInfo);

    void onUserStateUpdated(boolean checked, UserInfo2 userInfo);

    void onUserUpdated(UserInfo2 userInfo, boolean checked);

    void onUserRemoved(UserInfo2 userInfo);

    void onUserSelected(UserInfo2 userInfo);
}
