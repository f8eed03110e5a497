/*
 * Share menu for a recorded work: the constructor derives share text, cover, mode, hashtags and
 * menu items from the Work, and each platform button builds a channel-tagged link and hands it to
 * ShareHelper2. Most buttons go through runAfterUpload, which, when needsUpload is set, either
 * passes the action on through event -114 or asks the server whether the work is uploaded and
 * decodes the reply in onUploadResponse before running it. The cover image loads asynchronously
 * and replaces the launcher icon used for WeChat shares. The static instagramEnabled flag is
 * shared by all popups and decides whether setShareItems adds an Instagram entry.
 */
package app.share.view;

import share.ShareHelper;
import share.ShareHelper2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.share.models.ShareItem;

import app.music.Work;

import app.build.BuildFlavor;
import app.build.UrlConfig;

import dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.util.AppInfo;
import app.util.PreferenceStore;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.util.StringHelper;

import org.json.JSONObject;

import app.image2.ImageLoader;
import app.image2.ImageLoaderStrategy;
import app.image2.ImageRequest;

import app.model.UploadSession;

import download2.HttpsUtils;

import app.eventbus.EventDispatcher;

import app.share.ShareProvider;

import share2.ShareGridAdapter;

import codec.Base642;

public class SharePopup extends SharePopup2 implements ShareItem.IShareCallback {

    private View rootView;
    private Activity activity;
    private Work shareInfo;
    private boolean needsUpload = false;
    private LoadingDialog loadingDialog;
    private boolean isSelf;
    private String title;
    private String subtitle;
    private String coverUrl;
    private String shareText;
    private String hashTags;
    /**
     * Static, so each constructed popup overwrites it for all; the constructor sets it before
     * calling setShareItems, which reads it.
     */
    private static boolean instagramEnabled;
    private ShareHelper2 shareSender;
    private ShareHelper shareParams;
    /**
     * Mode passed to friend sharing: 4, 5 or 6 for private works depending on type and owner,
     * otherwise 2.
     */
    private int shareMode;
    /**
     * Starts as the launcher icon and is replaced by the cover once that loads.
     */
    private Bitmap icon;
    private String artistNames;
    private ShareGridAdapter.OnShareItemClickListener shareListener;
    private boolean hadShownBefore;//是否展示过
    private boolean showDefault = true;

    public SharePopup(Activity activity, Work shareInfo) {
        this(activity, shareInfo, 0, false);
    }

    private void setupViews() {
        rootView = this.getMenuView();
        hadShownBefore = PreferenceStore.getInstance().getBoolean(
                "had_shown_share_pop_before", false);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#fafafa"));
        gd.setCornerRadii(new float[]{
                ScreenUtil.dipToPx(14), ScreenUtil.dipToPx(14),
                ScreenUtil.dipToPx(14), ScreenUtil.dipToPx(14),
                0, 0, 0, 0});
    }

    private void copyLinkUrl() {
        // Same link form as the other channels, tagged ch_copy_link and put on the clipboard
        // instead of sent.
        String url = UrlConfig.shareSongUrl + shareInfo.workKey.getId() + "&channel=ch_copy_link";
        shareSender.copyToClipboard(url);
    }

    private void onUploadResponse(Runnable callback, int id, String response, int code, Object result) {
        // The dialog shown by runAfterUpload is dismissed first so it closes on every outcome,
        // errors included.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        try {
            // Only a first callback argument of 200 counts as success; anything else shows the
            // generic error toast and the share action is dropped.
            if (id == 200) {
                JSONObject jobj = new JSONObject(response);
                String responseData = jobj.getString("response_data");

                // response_data is Base64 text; its decoded bytes become a string in the platform
                // charset and are XOR-decoded with the fixed key into UploadSession JSON.
                String decryptCode = xorDecode(new String(Base642.decode(responseData)), "<RESPONSE_XOR_KEY>");
                Gson gson = new Gson();
                UploadSession uploadSession = gson.fromJson(decryptCode, UploadSession.class);
                // If the server reports the work uploaded, the share runs now; otherwise the work
                // key and action are posted as event -114, the same hand-off runAfterUpload uses
                // for typeFlag 1, so whichever handler takes -114 receives the action to run.
                if (uploadSession.isUploaded()) {
                    callback.run();
                } else {
                    EventDispatcher.Event be = new EventDispatcher.Event(-114);
                    be.payloadG = shareInfo.workKey;
                    be.payloadH = callback;
                    EventDispatcher.getInstance().post(be);
                }
            } else {
                TipToast.showText(activity, R.string.error);
            }
        } catch (Exception e) {
            // Any JSON, decode or null-session failure ends here, and the action is not run.
            TipToast.showText(activity, R.string.error);
        }
    }

    /**
     * XORs each character with the key character at the same index modulo key length, so the key
     * repeats: with a 3-character key, character 3 uses key character 0. XOR undoes itself, e.g.
     * 'A' (0x41) ^ 0x20 gives 'a' and 'a' ^ 0x20 gives 'A'.
     */
    private String xorDecode(String ciphertext, String key) {
        StringBuilder plaintext = new StringBuilder();

        for (int i = 0; i < ciphertext.length(); i++) {
            int keyIndex = i % key.length();
            char cipherChar = ciphertext.charAt(i);
            char keyChar = key.charAt(keyIndex);
            char decryptedChar = (char) (keyChar ^ cipherChar);
            plaintext.append(decryptedChar);
        }

        return plaintext.toString();
    }

    // Runs the share action, first checking with the server whether the work still has to be uploaded.
    private void runAfterUpload(Runnable callback) {
        // With needsUpload false, its initial value, the action runs at once on the calling
        // thread.
        if (this.needsUpload) {
            // typeFlag 1 works skip the server check and pass the action straight to the event
            // -114 handler.
            if (shareInfo.typeFlag == 1) {
                EventDispatcher.Event be = new EventDispatcher.Event(-114);
                be.payloadG = shareInfo.workKey;
                be.payloadH = callback;
                EventDispatcher.getInstance().post(be);
                return;
            }


            // Kept in a field so onUploadResponse can dismiss it.
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();


            // Holds the user credentials, the action name and the work's sid and tid for the
            // upload status query.
            HashMap parms = new HashMap<>();
            parms.put("uid", App.getInstance().getUserId());
            parms.put("token", App.getInstance().getToken());
            parms.put("action", "uploadFile.getUploadComSongInfo");
            parms.put("sid", shareInfo.workKey.id);
            parms.put("tid", shareInfo.tid);

            // The reply is routed to onUploadResponse together with the original action.
            HttpsUtils.request(UrlConfig.indexUrl,
                    "uploadFile.getUploadComSongInfo",
                    HttpsUtils.HttpMethod.POST, parms,
                    (id, response, code, result) -> onUploadResponse(callback, id, response, code, result),
                    0, null);
        } else {
            callback.run();
        }
    }

//    override function
    @Override
    public void onItemClick(ShareItem item) {
        // The external listener, if any, is told before the parent handles the item.
        if (this.shareListener != null)
            this.shareListener.onItemClick(item);
        super.onItemClick(item);
    }

    @Override
    public void copyLink() {
        // Each share entry point wraps its private sender in runAfterUpload, so a link is only
        // sent once the upload check passes.
        runAfterUpload(this::copyLinkUrl);
    }

    @Override
    public void downloadWork() {

    }

    @Override
    public void setShareItems(ArrayList<ShareItem> items) {
        // Mutates the caller's list, putting Instagram (id 11) first; the flag must already be
        // set, which the constructor does before calling this.
        if (instagramEnabled) {
            items.add(0, new ShareItem(ResourceProvider.getInstance().getString(R.string.instagram), R.drawable.share_ins, 11));
        }
        super.setShareItems(items);
    }

    @Override
    public void shareToCommunity() {
        // Not gated by runAfterUpload, unlike the link-based shares.
        shareSender.shareItemStub(shareInfo);
    }

    private void shareFacebook() {
        String url = UrlConfig.shareSongUrl
                + shareInfo.workKey.getId() + "&channel=ch_facebook";
        // Facebook gets the cover as preview image, the localized caption and the work hashtags.
        shareSender.shareLinkToFacebook(hashTags, App.getLocalizedString(R.string.fb_caption_content), url, coverUrl,
                1, this.hashTags);
    }

    @Override
    public void shareToFb() {
        runAfterUpload(this::shareFacebook);
    }

    private void sendToFriendList(ArrayList users) {
        // Sends to the chosen users along with the work's score and level; shareToFriendsAll below
        // is the same call with null recipients.
        shareSender.shareSongToFriends(
                users,
                shareInfo.workKey.getId(),
                this.title,
                shareInfo.user.nick,
                this.coverUrl,
                shareMode,
                shareInfo,
                shareInfo.score,
                shareInfo.level);
    }

    @Override
    public void shareToFriend(ArrayList<UserInfo2> friends) {
        runAfterUpload(() -> sendToFriendList(friends));
    }

    private void shareToFriendsAll() {
        shareSender.shareSongToFriends(
                null,
                shareInfo.workKey.getId(),
                this.title,
                shareInfo.user.nick,
                this.coverUrl,
                shareMode,
                shareInfo,
                shareInfo.score,
                shareInfo.level);
    }

    @Override
    public void shareToFriends() {
        runAfterUpload(this::shareToFriendsAll);
    }

    @Override
    public void shareToIns() {
        // Instagram is detected by package name; when present, the watermark dialog does the
        // share, and only if the activity is an AppCompatActivity, otherwise the click does
        // nothing.
        if (!AppInfo.isSupported(activity, "com.instagram.android")) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.ins_uninstalled));
        } else {
            if (activity instanceof AppCompatActivity) {
                WaterMarkDialog2 helper = new WaterMarkDialog2((AppCompatActivity) activity);
                helper.setCanceledOnTouchOutside(false);
                helper.setCancelable(true);
                helper.shareWorks(shareInfo, null, true);
            }
        }
    }

    private void shareLine() {
        // Line and WhatsApp put the share text before the link, separated by two spaces; Twitter
        // puts the hashtags there instead.
        String url = shareText + "  "
                + UrlConfig.shareSongUrl
                + shareInfo.workKey.getId() + "&channel=ch_line";
        shareSender.shareToLine(url);
    }

    @Override
    public void shareToLine() {
        runAfterUpload(this::shareLine);
    }

    private void shareMessenger() {
        String url = UrlConfig.shareSongUrl
                + shareInfo.workKey.getId() + "&channel=ch_fb_messager";
        // The default flavor sends title and share text; the alternate flavor sends an invite
        // headline chosen by isSelf and formatted with the title, plus a shared description.
        if (!BuildFlavor.isAltFlavor()) {
            shareSender.shareToMessenger(
                    title,
                    shareText, url, coverUrl);
        } else {
            if (isSelf) {
                shareSender.shareToMessenger(
                        String.format(Locale.US, ResourceProvider.getInstance().getString(R.string.invite_song_to_messenger_self), title),
                        ResourceProvider.getInstance().getString(R.string.invite_oblerex_to_messenger_desc), url, coverUrl);
            } else {
                shareSender.shareToMessenger(
                        String.format(Locale.US, ResourceProvider.getInstance().getString(R.string.invite_song_to_messenger_other), title),
                        ResourceProvider.getInstance().getString(R.string.invite_oblerex_to_messenger_desc), url, coverUrl);
            }
        }
    }

    @Override
    public void shareToMessenger() {
        runAfterUpload(this::shareMessenger);
    }

    private void shareTwitter() {
        String url = hashTags
                + "  " + UrlConfig.shareSongUrl
                + shareInfo.workKey.getId() + "&channel=ch_twitter";
        shareSender.shareToTwitter(url);
    }

    @Override
    public void shareToTwitter() {
        runAfterUpload(this::shareTwitter);
    }

    private void shareWeChat() {
        String url = UrlConfig.shareSongUrl
                + shareInfo.workKey.getId() + "&channel=ch_wechat";
        // Both WeChat variants send the icon as it is at click time: the cover if it has loaded,
        // else the launcher icon.
        shareSender.shareMusicToWeChatSession(url, subtitle, title, artistNames, icon);
    }

    @Override
    public void shareToWX() {
        runAfterUpload(this::shareWeChat);
    }

    private void shareWeChatCircle() {
        String url = UrlConfig.shareSongUrl + shareInfo.workKey.getId() + "&channel=ch_wx_circle";
        shareSender.shareMusicToWeChatTimeline(url, subtitle, title, artistNames, icon);

    }

    @Override
    public void shareToWXCircle() {
        runAfterUpload(this::shareWeChatCircle);
    }

    private void shareWhatsApp() {
        String url = shareText + "  "
                + UrlConfig.shareSongUrl
                + shareInfo.workKey.getId() + "&channel=ch_whatapp";
        shareSender.shareToWhatsApp(url);
    }

    @Override
    public void shareToWhat() {
        runAfterUpload(this::shareWhatsApp);
    }

    private void shareZaloCircle() {
        // Zalo links also carry the sharer's uid and a from marker; the final argument is 1 for
        // the circle share and 0 for the direct message below.
        String url = UrlConfig.shareSongUrl
                + shareInfo.workKey.getId()
                + "&selfUid=" + App.getInstance().getUserId() + "&from=zalo_cycle&channel=ch_zalo_circle";
        shareSender.shareStub(title, shareText, url, coverUrl, 1);
    }

    @Override
    public void shareToZaloCircle() {
        runAfterUpload(this::shareZaloCircle);
    }

    private void shareZaloFriend() {
        String url = UrlConfig.shareSongUrl
                + shareInfo.workKey.getId()
                + "&selfUid=" + App.getInstance().getUserId() + "&from=zalo_msg&channel=ch_zalo";
        shareSender.shareStub(title, shareText, url, coverUrl, 0);
    }

    @Override
    public void shareToZaloFriend() {
        runAfterUpload(this::shareZaloFriend);
    }

    @Override
    public void shareUserSpace() {

    }

    /**
     * A null work dismisses the popup and returns at once, leaving every field unset, so no share
     * method can be used on that popup.
     */
    public SharePopup(Activity activity, Work shareInfo, int shareId, boolean playback) {
        super(activity, null, null, shareId, 1, 0);
        if (shareInfo == null) {
            this.dismiss();
            return;
        }

        // Instagram is offered only in playback and only for works whose isVariant is true.
        instagramEnabled = playback && shareInfo.isVariant();
        this.setShareCallback(this);
        this.activity = activity;
        this.shareInfo = shareInfo;

        int shareFlag;
        // Menu set id: type 2 gives 16, otherwise typeFlag 1 gives 5 and the rest 1; e.g. type 0
        // with typeFlag 1 gives 5.
        if (2 == this.shareInfo.type)
            shareFlag = 16;
        else
            shareFlag = shareInfo.typeFlag == 1 ? 5 : 1;

        setShareItems(ShareProvider.create().getShareItems(shareFlag));

        // isSelf drives the self or other wording in share text, Messenger invites and hashtags.
        this.isSelf = this.shareInfo.uid == App.getInstance().getUserId();
        this.title = this.shareInfo.workKey.title;
        this.subtitle = this.shareInfo.workKey.getPath();
        // The cover falls back to an empty string when there is no user, and typeFlag 1 works use
        // the MV cover instead.
        this.coverUrl = this.shareInfo.user != null ? this.shareInfo.user.headImg : "";
        if (shareInfo.typeFlag == 1) {
            this.coverUrl = shareInfo.mvCover;
        }
        // Checked in order: a private type 2 work of another user does not get 4 and falls through
        // to 2.
        if (shareInfo.type == 2 && shareInfo.isPrivate() && this.isSelf)
            this.shareMode = 4;
        else if (shareInfo.type == 0 && shareInfo.isPrivate())
            this.shareMode = 6;
        else if (shareInfo.type == 1 && shareInfo.isPrivate())
            this.shareMode = 5;
        else
            this.shareMode = 2;

        // Type 1 uses chorus wording and names both singers when user and partner exist; types 0,
        // 3 and 98 use solo wording; every other type, 2 included, uses chorus-accompaniment
        // wording. artistNames stays null when the needed users are missing.
        if (shareInfo.type == 1) {
            if (this.isSelf) {
                this.shareText = String.format(
                        Locale.US,
                        ResourceProvider.getInstance().getString(R.string.share_self_chorus),
                        title);
            } else {
                this.shareText = String.format(
                        Locale.US,
                        ResourceProvider.getInstance().getString(R.string.share_other_chorus),
                        title);

            }
            if (shareInfo.user != null && shareInfo.partner != null)
                this.artistNames = shareInfo.user.nick + " & " + shareInfo.partner.nick;
        } else if (shareInfo.type == 0 || shareInfo.type == 3 || shareInfo.type == 98) {
            if (this.isSelf) {
                shareText = String.format(Locale.US, ResourceProvider.getInstance().getString(R.string.share_self), title);
            } else {
                shareText = String.format(Locale.US, ResourceProvider.getInstance().getString(R.string.share_other), title);
            }
            if (shareInfo.user != null)
                this.artistNames = shareInfo.user.nick;
        } else {
            if (isSelf) {
                this.shareText = String.format(
                        Locale.US,
                        ResourceProvider.getInstance().getString(R.string.share_self_chorus_accompany),
                        title);
            } else {
                this.shareText = String.format(
                        Locale.US,
                        ResourceProvider.getInstance().getString(R.string.share_other_chorus_accompany),
                        title);
            }
            if (shareInfo.user != null)
                artistNames = shareInfo.user.nick;
        }

        // Hashtags are built from the work key's title through a locale-aware format, with self or
        // other wording.
        if (isSelf) {
            this.hashTags = StringHelper.formatLocale
                    (App.getLocalizedString(R.string.fb_work_self_hash_tag),
                            this.shareInfo.workKey.getTitle());
        } else {
            this.hashTags = StringHelper.formatLocale
                    (App.getLocalizedString(R.string.fb_work_hash_tag),
                            this.shareInfo.workKey.getTitle());
        }

        // ShareHelper holds the share id and work; ShareHelper2 does the sending for this activity
        // and must exist before any share method runs.
        shareParams = new ShareHelper(shareId, this.shareInfo);
        shareSender = new ShareHelper2(this.activity, shareParams);

        this.icon = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ic_launcher);
        // A 72x72, disk-cached request for the cover; on failure the launcher icon stays, since
        // onFailed does nothing.
        ImageRequest request = new ImageRequest.Builder()
                .setUrl(coverUrl)
                .setOverrideSize(72, 72)
                .setDiskCacheEnabled(true)
                .setFromResource(false)
                .build();
        ImageLoader.getInstance().loadInto(request, new ImageLoaderStrategy.LoadCallback() {
            @Override
            public void onStarted(String url) {

            }

            @Override
            public void onFailed(String url) {

            }

            @Override
            public void onLoaded(Bitmap result, String url) {
                // Replaces the default icon, so later WeChat shares pick up the cover.
                icon = result;
            }
        });

        setupViews();
    }
}
