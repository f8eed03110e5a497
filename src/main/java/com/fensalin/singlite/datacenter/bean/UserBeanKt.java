/*
 * Static helpers on UserBean: sex tests, age derived from the birthday string, and a
 * field-by-field conversion into UserInfo2. age wraps its body in a catch that rethrows through
 * sneakyThrow, so a ParseException from a malformed birthday escapes without being declared.
 * toUserInfo re-reads the optional Wallet and InfoCard for each field it needs and substitutes 0
 * or null whenever one is absent.
 */
package com.fensalin.singlite.datacenter.bean;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class UserBeanKt {
    /**
     * Tolerates null: a null bean is neither male nor female, and any code other than 0 or 1 makes
     * both checks false.
     */
    public static final boolean isMale(UserBean userBean) {
        return userBean != null && userBean.getSex() == 0;
    }

    public static final boolean isFemale(UserBean userBean) {
        boolean female = false;
        if (userBean != null && userBean.getSex() == 1) {
            female = true;
        }
        return female;
    }

    // Age in whole years from a yyyy-MM-dd birthday; null when the birthday is unset.
    public static final Integer age(UserBean userBean) {
        try {
            // Unlike the sex checks, a null receiver throws here, and that exception passes
            // through the catch and sneakyThrow unchanged.
            Intrinsics.checkNotNullParameter(userBean, "<this>");
            String birthday = userBean.getBirthday();
            // Unset means null, rejected by StringsKt.isBlank, or the literal "0000-00-00"; each returns null
            // rather than an age.
            if (birthday == null || StringsKt.isBlank(birthday) || Intrinsics.areEqual(userBean.getBirthday(), "0000-00-00")) {
                return null;
            }
            // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
            // into a later date instead of failing. Text that does not begin with the yyyy-MM-dd
            // pattern throws ParseException, which is rethrown undeclared.
            Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(userBean.getBirthday());
            if (parse == null) {
                return 0;
            }
            // Both calendars use the default time zone and locale, so birth and current dates are
            // compared on the same basis.
            Calendar birthCalendar = Calendar.getInstance();
            birthCalendar.setTime(parse);
            Date date = new Date();
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(date);
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The year difference
            // drops by one if this year's birthday has not yet arrived. For example, born on month
            // 8 day 15 and checked on month 8 day 14 twenty-four years later gives 24 - 1 = 23; on
            // day 15 it gives 24. A birthday in the future yields a negative age.
            int years = nowCalendar.get(1) - birthCalendar.get(1);
            int nowMonth = nowCalendar.get(2);
            int birthMonth = birthCalendar.get(2);
            return nowMonth < birthMonth || (nowMonth == birthMonth && nowCalendar.get(5) < birthCalendar.get(5)) ? Integer.valueOf(years - 1) : Integer.valueOf(years);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Inclusive on both ends: startYear and endYear themselves count as inside.
     */
    private static final boolean isDateBetweenYears(int year, int startYear, int endYear) {
        return startYear <= year && year <= endYear;
    }

    public static final UserInfo2 toUserInfo(UserBean userBean) {
        Intrinsics.checkNotNullParameter(userBean, "<this>");
        UserInfo2 userInfo2 = new UserInfo2();
        // Fields are copied one by one, and several targets take different names, such as
        // updateTime from getModify, fatype from getFamilyRole and category from getTicket. A new
        // UserBean field is not carried over unless a line is added here.
        userInfo2.uid = userBean.getUid();
        userInfo2.sex = userBean.getSex();
        userInfo2.zone = userBean.getZone();
        userInfo2.country = userBean.getCountry();
        userInfo2.mobile = userBean.getMobile();
        userInfo2.nick = userBean.getNick();
        userInfo2.sign = userBean.getSign();
        userInfo2.fansNum = userBean.getFansNum();
        userInfo2.focusNum = userBean.getFocusNum();
        userInfo2.updateTime = userBean.getModify();
        userInfo2.headImg = userBean.getHeadImg();
        userInfo2.birthday = userBean.getBirthday();
        userInfo2.identity = userBean.getIdentity();
        userInfo2.tag = userBean.getTag();
        userInfo2.langStr = userBean.getLangStr();
        userInfo2.familyName = userBean.getFamilyName();
        userInfo2.fatype = userBean.getFamilyRole();
        userInfo2.familyAvatar = userBean.getFamilyAvatar();
        userInfo2.fid = userBean.getFid();
        userInfo2.isBanned = userBean.isBanned();
        userInfo2.avatarFrame = userBean.getAvatarFrame();
        userInfo2.tagImg = userBean.getTagImg();
        userInfo2.tagFontColor = userBean.getTagFontColor();
        userInfo2.aliasUid = userBean.getAliasUid();
        userInfo2.setRid(userBean.getRid());
        // The room flag is an int, and only the value 1 becomes true; any other value reads as not
        // encrypted.
        userInfo2.setEncrypted(userBean.isEncryptRoom() == 1);
        userInfo2.vipExp = userBean.getVipExp();
        userInfo2.isVip = userBean.isVip();
        userInfo2.vipBeginTime = userBean.getBeginTime();
        userInfo2.vipEndTime = userBean.getEndTime();
        userInfo2.vipLevel = userBean.getVipLevel();
        userInfo2.isNoble = userBean.isNoble();
        userInfo2.nobleType = userBean.getNbType();
        userInfo2.nobleEndTime = userBean.getNbETime();
        userInfo2.nobleAuth = userBean.getNbAuth();
        userInfo2.singerLevel = userBean.getSingerLv();
        userInfo2.charmValue = userBean.getCharmValue();
        userInfo2.setCharmRanking(userBean.getCharmRankingValue());
        userInfo2.richLevel = userBean.getRichLv();
        userInfo2.richTier = userBean.getRichTier();
        userInfo2.wealthValue = userBean.getWealthValue();
        userInfo2.musicAmount = userBean.getMusicAmount();
        userInfo2.coin = userBean.getCoin();
        Wallet wallet = userBean.getWallet();
        // A missing wallet gives 0 diamonds rather than failing.
        userInfo2.walletDiamonds = wallet != null ? wallet.getDiamonds() : 0;
        userInfo2.zoneId = userBean.getZoneId();
        userInfo2.medalNum = userBean.getMedalNum();
        userInfo2.isPayUser = userBean.isPayUser();
        userInfo2.giftNum = userBean.getGiftNum();
        userInfo2.medalStr = userBean.getMedalStr();
        InfoCard infoCard = userBean.getInfoCard();
        // With no InfoCard, both infoCardUrl and fontColor are null.
        userInfo2.infoCardUrl = infoCard != null ? infoCard.getResourceUrl() : null;
        InfoCard infoCard2 = userBean.getInfoCard();
        userInfo2.fontColor = infoCard2 != null ? infoCard2.getFontColor() : null;
        // Each wallet-derived field fetches and null-checks the wallet again: balance and order
        // count fall back to 0, the message to null.
        Wallet wallet2 = userBean.getWallet();
        userInfo2.walletBalance = wallet2 != null ? wallet2.getBalance() : 0;
        Wallet wallet3 = userBean.getWallet();
        userInfo2.setWalletMsg(wallet3 != null ? wallet3.getMsg() : null);
        Wallet wallet4 = userBean.getWallet();
        userInfo2.walletOrderNum = wallet4 != null ? wallet4.getOrderNum() : 0;
        userInfo2.setGuess(userBean.isGuess());
        userInfo2.cardType = userBean.getCardtype();
        userInfo2.pwdNeedSet = userBean.getPwdNeedSet();
        userInfo2.joyValue = userBean.getJoyValue();
        userInfo2.knapsackGiftNum = userBean.getKnapsackGiftNum();
        userInfo2.pwdStatusShow = userBean.getPwdStatusShow();
        userInfo2.regCc = userBean.getRegionCC();
        userInfo2.regCcName = userBean.getRegionCCName();
        userInfo2.regRegion = userBean.getRegion();
        userInfo2.category = userBean.getTicket();
        userInfo2.userLevel = userBean.getUserLv();
        userInfo2.userExp = userBean.getUserExp();
        userInfo2.setAppellations(userBean.getAppellationList());
        return userInfo2;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
