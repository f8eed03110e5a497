/*
 * Describes one share option as a label, an icon resource id and an integer type code, and routes
 * a type code to the matching IShareCallback method. share() first stores the code in login
 * preferences when isOutSideShare counts it as a third-party platform, then calls the callback
 * method for that code. IShareCallback leaves five methods abstract (copyLink, shareToFriends,
 * shareToFb, shareToLine, shareToMessenger); every other hook defaults to doing nothing.
 */
package com.fensalin.singlite.function.share.models;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import java.util.ArrayList;

import app.util.LoginPrefs;

/**
 * 分享项
 */
public class ShareItem {
    /**
     * 类型 好友
     */
    public static final int TYPE_FRIEND = 0;

    /**
     * 类型 FB
     */
    public static final int TYPE_FB = 1;

    /**
     * 类型 微信好友
     */
    public static final int TYPE_WX = 2;

    /**
     * 类型 微信朋友圈
     */
    public static final int TYPE_WXCIRCLE = 3;

    /**
     * 类型 普通的line分享
     */
    public static final int TYPE_LINE = 4;

    /**
     * 复制链接
     */
    public static final int TYPE_COPY_LINK = 5;

    /**
     * zalo好友
     */
    public static final int TYPE_ZALO = 6;

    /**
     * zalo朋友圈
     */
    public static final int TYPE_ZALO_CIRCLE = 7;

    /**
     * messenger
     */
    public static final int TYPE_MESSENGER = 8;

    /**
     * whatsApp
     */
    public static final int TYPE_WHAT = 9;

    /**
     * Twitter
     */
    public static final int TYPE_TWITTER = 10;

    /**
     * Ins
     */
    public static final int TYPE_INS = 11;

    /**
     * 下载作品
     */
    public static final int TYPE_DOWNLOAD = 12;

    /**
     * 类型 个人主页分享
     */
    public static final int TYPE_USER_SPACE = 13;

    /**
     * 类型 相册/截屏分享
     */
    public static final int TYPE_PIC_ALBUM = 13;
    /**
     * 类型 加入社区
     */
    public static final int TYPE_COMMUNITY = 14;

    /**
     * 分享标题
     */
    public String mTitle;

    /**
     * 分享图标
     */
    public int mResId;

    /**
     * 分享类型
     */
    public int mType;

    /**
     * Values are stored as given; the type is not checked against the constants.
     */
    public ShareItem(String title, int resId, int type) {
        mTitle = title;
        mResId = resId;
        mType = type;
    }

    /**
     * True for the ten platform codes from TYPE_FB to TYPE_INS, excluding TYPE_COPY_LINK and
     * TYPE_DOWNLOAD. Friend, copy link, download, user space, community and any unknown code give
     * false. TYPE_PIC_ALBUM has the same value 13 as TYPE_USER_SPACE, so it also gives false.
     */
    public static boolean isOutSideShare(int type) {
        switch (type) {
            case TYPE_FB:
            case TYPE_WX:
            case TYPE_WXCIRCLE:
            case TYPE_LINE:
            case TYPE_ZALO:
            case TYPE_ZALO_CIRCLE:
            case TYPE_MESSENGER:
            case TYPE_WHAT:
            case TYPE_TWITTER:
            case TYPE_INS:
                return true;
            default:
                return false;
        }
    }

    /**
     * iShareCallback is dereferenced for every code that has a case below, so it must be non-null
     * for those codes.
     */
    public static void share(int shareType, IShareCallback iShareCallback) {
        if (isOutSideShare(shareType)) {
            // The code is stored before dispatch, so the preference is updated even if the
            // callback then throws. For example, share(TYPE_LINE, cb) stores 4 and then calls
            // shareToLine, while share(TYPE_COPY_LINK, cb) stores nothing and calls copyLink.
            LoginPrefs.getInstance().putInt("key_user_last_share_type", shareType);
        }
        // Codes with no case, such as negatives or values above 14, call nothing. Value 13 always
        // reaches shareUserSpace, whichever of the two constants named it.
        switch (shareType) {
            case ShareItem.TYPE_FB:
                iShareCallback.shareToFb();
                break;
            case ShareItem.TYPE_WX:
                iShareCallback.shareToWX();
                break;
            case ShareItem.TYPE_WXCIRCLE:
                iShareCallback.shareToWXCircle();
                break;
            case ShareItem.TYPE_LINE:
                iShareCallback.shareToLine();
                break;
            case ShareItem.TYPE_FRIEND:
                iShareCallback.shareToFriends();
                break;
            case ShareItem.TYPE_ZALO:
                iShareCallback.shareToZaloFriend();
                break;
            case ShareItem.TYPE_ZALO_CIRCLE:
                iShareCallback.shareToZaloCircle();
                break;
            case ShareItem.TYPE_MESSENGER:
                iShareCallback.shareToMessenger();
                break;
            case ShareItem.TYPE_WHAT:
                iShareCallback.shareToWhat();
                break;
            case ShareItem.TYPE_TWITTER:
                iShareCallback.shareToTwitter();
                break;
            case ShareItem.TYPE_INS:
                iShareCallback.shareToIns();
                break;
            case ShareItem.TYPE_COPY_LINK:
                iShareCallback.copyLink();
                break;
            // The download, user space, community, WeChat, Zalo, Twitter, Instagram and WhatsApp
            // hooks are default no-ops, so an implementor that does not override them gets a
            // silent no-op.
            case ShareItem.TYPE_DOWNLOAD:
                iShareCallback.downloadWork();
                break;
            case ShareItem.TYPE_USER_SPACE:
                iShareCallback.shareUserSpace();
                break;
            case ShareItem.TYPE_COMMUNITY:
                iShareCallback.shareToCommunity();
                break;
        }
    }

    /**
     * 分享点击回调
     */
    public interface IShareCallback {
        /**
         * 复制链接
         */
        void copyLink();

        /**
         * 加入社区
         */
        default void shareToCommunity() {
        }

        /**
         * 下载作品
         */
        default void downloadWork() {
        }

        /**
         * 个人空间分享
         */
        default void shareUserSpace() {
        }

        /**
         * 朋友
         */
        void shareToFriends();

        /**
         * 微信好友
         */
        default void shareToWX() {
        }

        /**
         * 微信朋友圈
         */
        default void shareToWXCircle() {
        }

        /**
         * Facebook
         */
        void shareToFb();

        /**
         * LINE
         */
        void shareToLine();

        /**
         * share() routes TYPE_FRIEND to the no-argument shareToFriends, not to this overload.
         */
        @Deprecated
        default void shareToFriend(ArrayList<UserInfo2> userInfos) {
        }

        default void shareToZaloFriend() {
        }

        default void shareToZaloCircle() {
        }

        default void shareToTwitter() {
        }

        /**
         * Instagram
         */
        default void shareToIns() {
        }

        default void shareToWhat() {
        }

        /**
         * Abstract like shareToFb and shareToLine, so every implementor must supply it.
         */
        void shareToMessenger();

    }
}
