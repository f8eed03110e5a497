/*
 * Builds the app's user types from a GameUser, copying only uid, nick and head image.
 */
package com.fensalin.singlite.function.game.model;

import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

public final class GameUserKt {
    public static final UserModel toObleRexUserInfo(GameUser gameUser) {
        UserInfo2 userInfo = toUserInfo(gameUser);
        // Fills a fresh UserModel from the UserInfo2 built below, so any other fields keep their
        // defaults.
        UserModel oblerexUserInfo = UserModel.fillFromUserInfo(new UserModel(), userInfo);
        return oblerexUserInfo;
    }

    public static final UserInfo2 toUserInfo(GameUser gameUser) {
        UserInfo2 userInfo = new UserInfo2();
        userInfo.uid = gameUser.getUid();
        userInfo.nick = gameUser.getNick();
        userInfo.headImg = gameUser.getHeadImg();
        return userInfo;
    }
}
