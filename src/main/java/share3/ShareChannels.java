/*
 * Offers sixteen static share entry points, each taking a share callback. No body reads its
 * arguments, so every call returns at once and the callback is not notified by this code.
 */
package share3;

import com.fensalin.singlite.function.share.models.ShareItem;

import java.util.ArrayList;

/**
 * Share entry points; every channel is currently a no-op.
 */
public final class ShareChannels {
    /**
     * A null callback is accepted, since none of these bodies dereferences it.
     */
    public static void shareViaOne(ShareItem.IShareCallback callback) {

    }

    public static void shareViaTwo(ShareItem.IShareCallback callback) {

    }

    public static void shareViaThree(ShareItem.IShareCallback callback) {

    }

    public static void shareViaFour(ShareItem.IShareCallback callback) {

    }

    /**
     * Differs from the others only by being deprecated and taking an extra raw ArrayList, which is
     * ignored just like the callback.
     */
    @Deprecated
    public static void shareViaFive(ShareItem.IShareCallback callback, ArrayList binaryImgList) {

    }

    public static void shareViaSix(ShareItem.IShareCallback callback) {

    }

    public static void shareViaSeven(ShareItem.IShareCallback callback) {

    }

    public static void shareViaEight(ShareItem.IShareCallback callback) {

    }

    public static void shareViaNine(ShareItem.IShareCallback callback) {

    }

    public static void shareViaTen(ShareItem.IShareCallback callback) {

    }

    public static void shareViaEleven(ShareItem.IShareCallback callback) {

    }

    public static void shareViaTwelve(ShareItem.IShareCallback callback) {

    }

    public static void shareViaThirteen(ShareItem.IShareCallback callback) {

    }

    public static void shareViaFourteen(ShareItem.IShareCallback callback) {

    }

    public static void shareViaFifteen(ShareItem.IShareCallback callback) {

    }

    public static void shareViaSixteen(ShareItem.IShareCallback callback) {

    }
}
