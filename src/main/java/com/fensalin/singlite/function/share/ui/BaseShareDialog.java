/*
 * A fragment base that owns two share helpers and turns a ShareItem plus ShareUi into a call on
 * ShareHelper2. onCreate builds the event helper first and passes it into the ShareHelper2
 * constructor. The getters throw if a helper is read before onCreate has set it. dispatchShare
 * returns true only for the WeChat session, WeChat timeline and Facebook image shares. The
 * link-based platforms run only when isFromImage is false, and all of them return false.
 */
package com.fensalin.singlite.function.share.ui;

import share.ShareHelper;
import share.ShareHelper2;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.function.share.models.ShareItem;
import com.fensalin.singlite.function.share.models.ShareUi;

import kotlin.jvm.internal.Intrinsics;

public class BaseShareDialog extends BasicFragment {

    /**
     * 分享工具类
     */
    public ShareHelper2 shareUtil;

    /**
     * 分享事件工具类
     */
    public ShareHelper shareEventUtil;

    /**
     * Resolves the channel key through ShareHelper2 for the item's type code; this throws if
     * called before onCreate.
     */
    public final String getChannel(ShareItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String channel = getShareUtil().getChannelKey(item.mType);
        Intrinsics.checkNotNullExpressionValue(channel, "shareUtil.getChannelByShareType(item.mType)");
        return channel;
    }

    /**
     * throwUninitializedPropertyAccessException throws, so the trailing return is never reached.
     */
    public final ShareHelper getShareEventUtil() {
        ShareHelper shareHelper = shareEventUtil;
        if (shareHelper != null) {
            return shareHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareEventUtil");
        return null;
    }

    public final ShareHelper2 getShareUtil() {
        ShareHelper2 shareHelper2 = shareUtil;
        if (shareHelper2 != null) {
            return shareHelper2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareUtil");
        return null;
    }

    /**
     * checkNotNullParameter rejects null, so the helpers can be replaced but never cleared.
     */
    public final void setShareEventUtil(ShareHelper shareHelper) {
        Intrinsics.checkNotNullParameter(shareHelper, "<set-?>");
        shareEventUtil = shareHelper;
    }

    public final void setShareUtil(ShareHelper2 shareHelper2) {
        Intrinsics.checkNotNullParameter(shareHelper2, "<set-?>");
        shareUtil = shareHelper2;
    }

    /**
     * True means the share was fully handed off here as an image. Subclasses treat false as the
     * signal to continue another way, even when a link share was already started below.
     */
    public boolean dispatchShare(ShareItem item, ShareUi shareUi, boolean isFromImage) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(shareUi, "shareUi");
        // The three image types ignore isFromImage and always use the QR picture path.
        switch (item.mType) {
            case ShareItem.TYPE_WX:
                getShareUtil().shareImageToWeChatSession(shareUi.getQrCodePicPath(), shareUi.getTitle(), shareUi.getContent());
                return true;
            case ShareItem.TYPE_WXCIRCLE:
                getShareUtil().shareImageToWeChatTimeline(shareUi.getQrCodePicPath(), shareUi.getTitle(), shareUi.getContent());
                return true;
            case ShareItem.TYPE_FB:
                getShareUtil().shareLocalPhotoToFacebook(shareUi.getQrCodePicPath(), shareUi.getTitle());
                return true;
            case ShareItem.TYPE_LINE:
                // When called with isFromImage true, a LINE share does nothing here and returns
                // false; for example, the image-first path in WebPicShareDialog gets false and
                // goes on to upload.
                if (!isFromImage) {
                    getShareUtil().shareToLine(shareUi.getLink());
                }
                break;
            case ShareItem.TYPE_ZALO:
                if (!isFromImage) {
                    // The last argument, 0 here and 1 for TYPE_ZALO_CIRCLE, is the only difference
                    // between the two Zalo cases.
                    getShareUtil().shareStub(shareUi.getTitle(), shareUi.getContent(), shareUi.getLink(), shareUi.getThumbImageURL(), 0);
                }
                break;
            case ShareItem.TYPE_ZALO_CIRCLE:
                if (!isFromImage) {
                    getShareUtil().shareStub(shareUi.getTitle(), shareUi.getContent(), shareUi.getLink(), shareUi.getThumbImageURL(), 1);

                }
                break;
            case ShareItem.TYPE_MESSENGER:
                if (!isFromImage) {
                    getShareUtil().shareToMessenger(shareUi.getTitle(), shareUi.getContent(), shareUi.getLink(), shareUi.getThumbImageURL());
                }
                break;
            case ShareItem.TYPE_WHAT:
                if (!isFromImage) {
                    getShareUtil().shareToWhatsApp(shareUi.getLink());
                }
                break;
            case ShareItem.TYPE_TWITTER:
                if (!isFromImage) {
                    getShareUtil().shareToTwitter(shareUi.getLink());
                }
                break;
            // Friend, copy link, download, user space, community and Instagram codes do nothing
            // here and return false.
            default:

        }

        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come first: the next line reads the event helper through its getter, which
        // throws while it is unset.
        setShareEventUtil(new ShareHelper());
        // requireActivity throws if the fragment is not attached.
        setShareUtil(new ShareHelper2(requireActivity(), getShareEventUtil()));
        // reset the resources to the default configuration
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // A fresh Configuration with setToDefaults replaces this fragment's Resources
        // configuration, keeping the current display metrics, so fields such as font scale go back
        // to their default values.
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

}
