/*
 * Shares a party room to friends, chat apps, social networks or the clipboard, acting as the
 * callback of a share popup. The constructor registers with the popup and captures the current
 * user. bindRoom then sets the room, the sharer, the share image and the base link and text that
 * the channel methods build on, so it must run with a non-null room before any share action. Most
 * channel methods call the beforeShare hook, append a channel tag to a copy of the link, hand off
 * to the sharer and report a channel id.
 */
package app.share.base;

import share.ShareHelper2;

import share.ShareHelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;

import app.billing.UserInfoManager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.function.share.models.ShareItem;

import app.build.BuildFlavor;
import app.build.UrlConfig;

import app.party.tracking.RoomEventTracker;

import app.util.ResourceProvider;
import app.util.StringHelper;
import app.util.LogUtil;

import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.image2.SimpleLoadCallback;

import app.share.view.SharePopup2;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class BaseShareHandler implements ShareItem.IShareCallback {
    protected ShareHelper2 sharer;
    protected SharePopup2 shareDialog;
    protected String shareUrl;
    protected String shareText;
    protected PartyRoom room;
    /**
     * Filled asynchronously by loadShareImage, so it may still be null or the launcher icon when a
     * WeChat share runs.
     */
    private Bitmap shareImage;
    private boolean isOwnRoom;
    private Activity activity;
    /**
     * Captured once at construction, and copyLink reads its nick.
     */
    private UserInfo2 currentUser;

    /**
     * Registering this object as the popup's callback routes each popup choice to the share
     * methods below.
     */
    public BaseShareHandler(Activity activity, SharePopup2 dialog) {
        this.shareDialog = dialog;
        dialog.setShareCallback(this);
        this.activity = activity;
        this.currentUser = UserInfoManager.getInstance().getSelfUser();
    }

    public static BaseShareHandler create(Activity activity, SharePopup2 dialog) {
        return new BaseShareHandler(activity, dialog);
    }


    /**
     * Anchors the popup at the bottom of the activity's decor view with no offset.
     */
    public void showShareDialog() {
        this.shareDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Reads oblerex_type from the room JSON, defaulting to 0. A parse failure is only logged and
     * leaves oblerexType as it was.
     */
    private void loadRoomType() {
        try {
            JSONObject jsonObj = new JSONObject(room.getJson());
            room.oblerexType = jsonObj.optInt("oblerex_type", 0);
        } catch (Exception e) {
            LogUtil.error("shareException", e.getMessage());
        }
    }

    /**
     * A null room is ignored and keeps any earlier room and sharer. buildShareContent must come
     * after the room is assigned because it reads it.
     */
    public void bindRoom(PartyRoom room) {
        if (room == null) {
            return;
        }
        this.room = room;
        loadRoomType();

        sharer = new ShareHelper2(activity, new ShareHelper(0, room.getRoomId()));
        loadShareImage();
        buildShareContent();
    }


    /**
     * Requests the room picture at 72x72 with disk caching. onStarted sets the launcher icon as a
     * placeholder and onLoaded swaps in the real bitmap, so shares use the icon until onLoaded
     * fires.
     */
    private void loadShareImage() {
        ImageRequest request = new ImageRequest.Builder()
                .setUrl(room.getPicUrl())
                .setDiskCacheEnabled(true)
                .setOverrideSize(72, 72)
                .build();
        ImageLoader.getInstance().loadInto(request, new SimpleLoadCallback() {
            @Override
            public void onStarted(String url) {
                // Fall back to the scaled launcher icon.
                shareImage = BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.ic_launcher);
                // BitmapFactory.decodeResource returns null when the resource cannot be decoded,
                // and createScaledBitmap needs a real bitmap.
                if (shareImage != null) {
                    shareImage = Bitmap.createScaledBitmap(shareImage, 72, 72, false);
                }
            }

            @Override
            public void onLoaded(Bitmap bitmap, String url) {
                shareImage = bitmap;
            }
        });
    }

    protected void buildShareContent() {
        // Each character class matches one of '#', '|' or a brace, and (?i) makes the name
        // case-insensitive, so {RID}, #rid# and {Rid# are all replaced. Example: with room id 42 a
        // template part r={RID} becomes r=42. The UID step does the same with the current user id.
        shareUrl = UrlConfig.shareKtvUrl.replaceAll("[#|{](?i)RID[#|}]", String.valueOf(room.getRoomId()));
        shareUrl = shareUrl.replaceAll("[#|{](?i)UID[#|}]", String.valueOf(App.getInstance().getUserId()));
        isOwnRoom = room.getOwner() == App.getInstance().getUserId();
        // The room name fills the template's placeholder, and Locale.US keeps formatting
        // independent of the device locale.
        shareText = String.format(Locale.US, ResourceProvider.getInstance().getString(R.string.invite_ktv_content_new), room.getRoomName());
    }

    /**
     * Empty hook that most share actions call first, so a subclass can prepare state before the
     * sharer runs.
     */
    protected void beforeShare() {

    }

    /**
     * Shares to the chosen users and reports channel -2, the same id as shareToFriends, which
     * passes a null list instead.
     */
    @Override
    public void shareToFriend(ArrayList<UserInfo2> list) {
        beforeShare();
        sharer.shareRoomToFriends(list, this.room);

        reportShareChannel(-2);
    }

    @Override
    public void shareUserSpace() {

    }

    @Override
    public void shareToFriends() {
        beforeShare();
        sharer.shareRoomToFriends(null, this.room);

        reportShareChannel(-2);
    }

    @Override
    public void shareToLine() {
        beforeShare();
        String shareUrlMsg;
        // Builds the text, a CRLF, then the link with a channel tag. Appending with '&' presumes
        // the base link already has a query part.
        shareUrlMsg = shareText + "\r\n" + shareUrl + "&channel=ch_line";
        sharer.shareToLine(shareUrlMsg);

        reportShareChannel(0);
    }

    /**
     * Unlike the Line action, the WhatsApp and Twitter actions report no channel.
     */
    @Override
    public void shareToWhat() {
        beforeShare();
        String shareUrlMsg;
        shareUrlMsg = shareText + "\r\n" + shareUrl + "&channel=ch_whatapp";
        sharer.shareToWhatsApp(shareUrlMsg);
    }

    @Override
    public void shareToTwitter() {
        beforeShare();
        String shareUrlMsg;
        shareUrlMsg = shareText + "\r\n" + shareUrl + "&channel=ch_twitter";
        sharer.shareToTwitter(shareUrlMsg);
    }

    @Override
    public void shareToIns() {

    }

    @Override
    public void shareToFb() {
        beforeShare();
        // A local copy shadows the field, so channel tags never pile up on shareUrl across
        // repeated shares.
        String shareUrl = this.shareUrl + "&channel=ch_facebook";
        sharer.shareLinkToFacebook(shareText, this.room.getRoomName(), shareUrl, this.room.getPicUrl(), 1, shareText);

        reportShareChannel(1);
    }

    @Override
    public void shareToMessenger() {
        beforeShare();
        shareToMessengerImpl(false);

        reportShareChannel(2);
    }

    /**
     * When isNotHsing() is false, the room name and share text are used. Otherwise the title comes
     * from a localized template filled with the room id, using the live template when forLive is
     * true. The description is the same either way, and callers here pass false only.
     */
    private void shareToMessengerImpl(boolean forLive) {
        String shareUrl = this.shareUrl + "&channel=ch_fb_messager";
        String title = "", desc = "";
        if (!BuildFlavor.isNotHsing()) {
            title = this.room.getRoomName();
            desc = shareText;
            sharer.shareToMessenger(title, desc, shareUrl, this.room.getPicUrl());
            return;
        }
        if (!forLive) {
            title = String.format(Locale.US,
                    ResourceProvider.getInstance().getString(R.string.invite_oblerex_to_messenger_d), room.getRoomId());
            desc = ResourceProvider.getInstance().getString(R.string.invite_oblerex_to_messenger_desc);
        } else {
            title = String.format(Locale.US,
                    ResourceProvider.getInstance().getString(R.string.invite_oblerex_live_to_messenger_d), room.getRoomId());
            desc = ResourceProvider.getInstance().getString(R.string.invite_oblerex_to_messenger_desc);
        }
        sharer.shareToMessenger(title, desc, shareUrl, this.room.getPicUrl());
    }

    @Override
    public void shareToWX() {
        beforeShare();
        String shareUrl = this.shareUrl + "&channel=ch_wechat";
        // shareImage may still be the placeholder icon, or null if the image callbacks have not
        // run yet.
        sharer.shareWebpageToWeChatSession(shareUrl, room.getRoomName(), shareText, shareImage);

        reportShareChannel(3);
    }

    @Override
    public void shareToWXCircle() {
        beforeShare();
        String shareUrl = this.shareUrl + "&channel=ch_wx_circle";
        sharer.shareWebpageToWeChatTimeline(shareUrl, shareText, this.room.getRoomName(), shareImage);

        reportShareChannel(4);
    }

    @Override
    public void copyLink() {
        beforeShare();

        String shareUrl = this.shareUrl + "&channel=ch_copy_link";

        String shareUrlMsg;
        // Room type 2 gets a template holding only the link, and any other type fills in the nick,
        // room name and link.
        if (room.oblerexType == 2) {
            shareUrlMsg = StringHelper.formatLocale(App.getLocalizedString(R.string.movie_room_share_link), shareUrl);
        } else {
            shareUrlMsg = StringHelper.formatLocale(App.getLocalizedString(R.string.share_party_copy_text), currentUser.nick, this.room.getRoomName(), shareUrl);
        }
        sharer.copyToClipboard(shareUrlMsg);

        reportShareChannel(-1);
    }

    @Override
    public void shareToCommunity() {
        beforeShare();
        sharer.onPartyShared(this.room);
    }

    @Override
    public void downloadWork() {

    }

    @Override
    public void shareToZaloFriend() {
        beforeShare();
        shareToZaloMsgImpl(false);
    }

    @Override
    public void shareToZaloCircle() {
        beforeShare();
        shareToZaloCircleImpl(false);
    }

    /**
     * forLive switches type=1 versus type=0 in the link. The circle variant passes 1 as the last
     * sharer argument, where the message variant passes 0. Only false is passed here.
     */
    private void shareToZaloCircleImpl(boolean forLive) {
        String shareUrl = this.shareUrl;
        if (forLive) {
            shareUrl += "&type=1&from=zalo_cycle&channel=ch_zalo_circle";
        } else {
            shareUrl += "&type=0&from=zalo_cycle&channel=ch_zalo_circle";
        }
        sharer.shareStub(shareText, room.getRoomName(), shareUrl, room.getPicUrl(), 1);
    }

    private void shareToZaloMsgImpl(boolean forLive) {
        String shareUrl = this.shareUrl;
        if (forLive) {
            shareUrl += "&type=1&from=zalo_msg&channel=ch_zalo";
        } else {
            shareUrl += "&type=0&from=zalo_msg&channel=ch_zalo";
        }
        sharer.shareStub(shareText, room.getRoomName(), shareUrl, room.getPicUrl(), 0);
    }

    /**
     * Builds a new tracker per report. The ids used here are -2 friends, -1 copy link, 0 Line, 1
     * Facebook, 2 Messenger, 3 WeChat session and 4 WeChat timeline.
     */
    public void reportShareChannel(int channelStyleId) {
        RoomEventTracker eventTracker = new RoomEventTracker();
        eventTracker.trackPartyRoomShare(channelStyleId);
    }
}
