/*
 * Passes a UserInfoManager user-info result to one HomeFragment, which is fixed at construction;
 * the callback holds no other state.
 */
package app.home.callback;

import app.billing.EmptyUserCallbacks;
import app.billing.UserInfoManager;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.function.home.fragment.HomeFragment;

/**
 * Success goes to HomeFragment.bindUserInfo for the held fragment. Failure goes to
 * EmptyUserCallbacks.ignore.
 */
public final class HomeUserInfoCallback implements UserInfoManager.UserInfoCallback {
    public final HomeFragment fragment;

    public HomeUserInfoCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(UserInfo2 userInfo) {
        // The fragment is also passed as the first argument, so bindUserInfo receives the same
        // instance twice.
        this.fragment.bindUserInfo(this.fragment, userInfo);
    }

    @Override
    public void onFailure() {
        EmptyUserCallbacks.ignore(this);
    }
}
