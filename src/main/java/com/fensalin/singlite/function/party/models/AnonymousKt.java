/*
 * Converts ClapUser and AnonymousUser into UserModel, copying uid, nick and head image and filling
 * the model's fake nick and avatar properties.
 */
package com.fensalin.singlite.function.party.models;

import com.fensalin.singlite.deprecate.bean.user.UserModel;

import kotlin.jvm.internal.Intrinsics;

public final class AnonymousKt {
    public static final UserModel toObleRexUserInfo(ClapUser user) {
        // Throws at once on a null receiver instead of building a partial model.
        Intrinsics.checkNotNullParameter(user, "<this>");
        UserModel userModel = new UserModel();
        userModel.setUid(user.getUid());
        userModel.setNick(user.getNick());
        userModel.setAvatar(user.getHeadImg());
        userModel.getProperties().fakeNick = user.getFakeNick();
        userModel.getProperties().fakeAvatar = user.getFakeHeadImg();
        return userModel;
    }

    public static final UserModel toObleRexUserInfo(AnonymousUser user) {
        Intrinsics.checkNotNullParameter(user, "<this>");
        UserModel userModel = new UserModel();
        userModel.setUid(user.getUid());
        userModel.setNick(user.getNick());
        userModel.setAvatar(user.getHeadImg());
        // Unlike the ClapUser overload, the fake fields are filled from the real nick and head
        // image rather than from separate fake getters.
        userModel.getProperties().fakeNick = user.getNick();
        userModel.getProperties().fakeAvatar = user.getHeadImg();
        return userModel;
    }
}
