/*
 * Pairs a required UserBean with a focus flag and gives the pair value equality.
 */
package app.mine.ui2;

import com.fensalin.singlite.datacenter.bean.UserBean;

public final class UserFocusBean {

    private final UserBean userBean;
    private final boolean isFocus;

    public UserFocusBean(UserBean userBean, boolean isFocus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userBean, "userBean");
        this.userBean = userBean;
        this.isFocus = isFocus;
    }

    public final UserBean getUserBean() {
        return userBean;
    }

    public final boolean getFocus() {
        return isFocus;
    }

    @Override
    public String toString() {
        return "UserFocusBean(userBean=" + userBean + ", isFocus=" + isFocus + ")";
    }

    @Override
    public int hashCode() {
        // For example, a userBean hash of 10 with focus true gives 10*31+1 = 311, so equal pairs
        // hash equally.
        return userBean.hashCode() * 31 + (isFocus ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserFocusBean)) {
            return false;
        }
        UserFocusBean focusBean = (UserFocusBean) other;

        // Equal only when userBean matches by equals and the flags match; another type or null
        // returns false.
        return kotlin.jvm.internal.Intrinsics.areEqual(userBean, focusBean.userBean) && isFocus == focusBean.isFocus;
    }

}
