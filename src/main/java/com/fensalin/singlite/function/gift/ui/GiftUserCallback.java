/*
 * Adapts a UserInfoManager callback for a GiftPopWindow: a successful lookup passes the UserInfo2
 * straight to the owner's setUserInfo, while a failure only hands this callback to
 * EmptyUserCallbacks.ignore and never calls the owner.
 */
package com.fensalin.singlite.function.gift.ui;

import app.billing.EmptyUserCallbacks;
import app.billing.UserInfoManager;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

public final class GiftUserCallback implements UserInfoManager.UserInfoCallback {

    public final GiftPopWindow owner;

    public GiftUserCallback(GiftPopWindow owner) {
        this.owner = owner;
    }

    @Override // app.billing.UserInfoManager.UserInfoCallback
    public void onFailure() {
        EmptyUserCallbacks.ignore(this);
    }

    @Override // app.billing.UserInfoManager.UserInfoCallback
    public final void onSuccess(UserInfo2 userInfo2) {
        owner.setUserInfo(userInfo2);
    }
}
