/*
 * Converts a legacy UserInfo2 into the data-center UserBean in one static call. Most values are
 * copied straight across, and wallet and info-card values are grouped into Wallet and InfoCard
 * objects. Three more values are applied afterwards through setters. Nothing is kept between
 * calls.
 */
package com.fensalin.singlite.deprecate.bean.user;

import com.fensalin.singlite.datacenter.bean.InfoCard;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.datacenter.bean.Wallet;

import java.util.Collections;

public final class UserInfoConvertKt {
    /**
     * Builds the bean by position, so each argument must stay in the order of the UserBean
     * constructor. Slots with no UserInfo2 source take the constructor's own defaults (0, false,
     * null, empty lists). Null infoCardUrl and
     * fontColor become empty strings, and isEncrypted() maps to 1 or 0.
     */
    public static final UserBean toUserBean(UserInfo2 userInfo) {
        // userInfo must be non-null, or the first field read throws NullPointerException. Java
        // evaluates arguments left to right, so getters such as getRid, getCharmRanking,
        // getWalletMsg and getAppellations all run before the bean exists. The Wallet argument
        // bundles balance, diamonds, getWalletMsg() and order number in that order, and the two
        // emptyList slots are fresh empty lists on every call.
        UserBean userBean = new UserBean(
                userInfo.uid,
                userInfo.sex,
                userInfo.isGuess(),
                userInfo.zone,
                userInfo.country,
                userInfo.mobile,
                userInfo.nick,
                userInfo.sign,
                userInfo.fansNum,
                userInfo.focusNum,
                userInfo.updateTime,
                userInfo.identity,
                userInfo.tag,
                userInfo.familyName,
                userInfo.familyAvatar,
                userInfo.fatype,
                userInfo.fid,
                userInfo.isBanned,
                userInfo.avatarFrame,
                userInfo.tagImg,
                userInfo.tagFontColor,
                0,
                false,
                userInfo.cardType,
                userInfo.birthday,
                userInfo.headImg,
                userInfo.aliasUid,
                0,
                userInfo.getRid(),
                userInfo.getEncrypted() ? 1 : 0,
                userInfo.vipExp,
                userInfo.isVip,
                userInfo.vipBeginTime,
                userInfo.vipEndTime,
                userInfo.vipLevel,
                userInfo.isNoble,
                userInfo.nobleType,
                userInfo.nobleEndTime,
                userInfo.nobleAuth,
                0,
                userInfo.singerLevel,
                0,
                (String) null,
                0,
                userInfo.charmValue,
                userInfo.getCharmRanking(),
                userInfo.richLevel,
                userInfo.wealthValue,
                userInfo.langStr,
                0,
                userInfo.musicAmount,
                userInfo.coin,
                userInfo.userLevel,
                userInfo.richTier,
                userInfo.userExp,
                userInfo.zoneId,
                0,
                0,
                userInfo.isPayUser,
                false,
                userInfo.giftNum,
                userInfo.medalNum,
                userInfo.joyValue,
                Collections.<Integer>emptyList(),
                new InfoCard(userInfo.infoCardUrl == null ? "" : userInfo.infoCardUrl, userInfo.fontColor == null ? "" : userInfo.fontColor),
                new Wallet(userInfo.walletBalance, userInfo.walletDiamonds, userInfo.getWalletMsg(), userInfo.walletOrderNum),
                Collections.<Integer>emptyList(),
                userInfo.medalStr,
                userInfo.regRegion,
                userInfo.knapsackGiftNum,
                userInfo.regCc,
                userInfo.regCcName,
                userInfo.getAppellations()
        );
        // category is stored as the bean's ticket. UserModel.toUserInfo fills category from the
        // properties' ticket, so the same number is carried as ticket on both sides of UserInfo2.
        userBean.setTicket(userInfo.category);
        userBean.setPwdNeedSet(userInfo.pwdNeedSet);
        userBean.setPwdStatusShow(userInfo.pwdStatusShow);
        return userBean;
    }
}
