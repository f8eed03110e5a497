/*
 * Sends share content to external apps and to in-app friends, then reports each outcome through
 * analytics, the event bus, ShareActivityManager and an optional ShareHelper listener. The
 * constructor registers the WeChat API and builds a Facebook ShareDialog whose callback handles
 * Facebook results asynchronously. The host must forward its onActivityResult here for that
 * callback to fire. Plain-text shares go out as ACTION_SEND intents to fixed packages, and friend
 * shares launch SelectFocusFriendActivity or hand its intent extras to ShareToFriendsHelper. Set
 * setEventId and setActivityMode before sharing, because every reporting branch reads eventId and
 * inActivity, and call release last, since it nulls the WeChat API, picker and activity.
 */
package share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.helper.HSingFileProvider;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.game.model.GameInfo;
import com.fensalin.singlite.function.search.ui.users.SelectFocusFriendActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.build.UrlConfig;

import app.eventbus.EventDispatcher;

import java.io.File;
import java.util.ArrayList;

import app.language.LanguageManager;

import app.music.Work;

import download2.HttpsUtils;

import org.json.JSONObject;

import app.diagnostics.ReportUtil;

import app.billing.UserInfoManager;

import app.util.AppInfo;
import app.util.BitmapLoader;
import app.util.ResourceProvider;

import app.share.view.ToastDialog;

/**
 * Helper class to share links, images, music and videos to social apps and to friends.
 */
public class ShareHelper2 {
    /**
     * Host activity used to start intents, show toasts and dialogs, and build the Facebook dialog.
     * It is set to null by release, so any share call after release fails on it.
     */
    private Activity activity;
    /**
     * Receives Facebook dialog results only when onActivityResult forwards them; without that
     * forwarding the callback registered in initFacebookShare never runs.
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * Starts empty so that every TextUtils.isEmpty(eventId) guard skips ShareActivityManager
     * reporting until setEventId supplies an id.
     */
    private String eventId = "";
    // 是否在官方活动界面进行分享
    public boolean inActivity;
    /**
     * Listener notified of share results.
     */
    private ShareHelper listener;
    /**
     * Optional event re-posted on the bus after a successful Facebook, Messenger, Line or WeChat
     * share; the game and room friend shares instead pass its id as the "extra_share_event_id"
     * extra.
     */
    private EventDispatcher.Event pendingEvent;
    /**
     * Shows the friend picker directly when a share method receives an explicit target list;
     * release destroys it and sets it to null.
     */
    private ShareToFriendsHelper friendPicker;
    /**
     * WeChat API handle shared by every WeChat method; each of those checks isWXAppInstalled on it
     * before building a request, and it becomes null after release.
     */
    private IWXAPI wxApi;
    public ShareHelper2(@NonNull Activity activity) {
        this(activity, null);
    }

    public ShareHelper2(@NonNull Activity activity, @Nullable ShareHelper listener) {
        this(activity, listener, null);
    }

    /**
     * The other two constructors delegate here with null for the missing arguments. The WeChat API
     * is created on the application instance rather than the activity and registered under
     * UrlConfig.wxId before any request is sent.
     */
    public ShareHelper2(@NonNull Activity activity, @Nullable ShareHelper listener, EventDispatcher.Event pendingEvent) {
        this.listener = listener;
        this.pendingEvent = pendingEvent;
        this.activity = activity;
        wxApi = WXAPIFactory.createWXAPI(App.getInstance(), UrlConfig.wxId, false);
        wxApi.registerApp(UrlConfig.wxId);
        friendPicker = new ShareToFriendsHelper();
        initFacebookShare(activity);
    }

    /**
     * Makes the WeChat transaction string by appending the current millisecond time to the type,
     * so a type of "img" at time 12345 gives "img12345" and a null type gives "12345". Two calls
     * in the same millisecond with the same type produce the same string.
     */
    private String buildTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Builds the ShareDialog against the given activity and registers a callback; Facebook shares
     * from shareLinkToFacebook and shareLocalPhotoToFacebook report their outcome only through
     * this callback, never at the call site.
     */
    private void initFacebookShare(Activity activity) {
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // Runs after the Facebook dialog reports success: it shows a toast, then does
                // ShareActivityManager reporting, notifies the listener with code 1 (which
                // getChannelKey maps to "ch_facebook"), logs analytics and finally re-posts the
                // pending event.
                new ToastDialog(ShareHelper2.this.activity, R.drawable.toast_success, R.string.share_success).show();
                // The event id is reported only when sharing from the activity screen, under
                // ShareActivityManager code 1.
                if (!TextUtils.isEmpty(eventId) && inActivity) {
                    ShareActivityManager.getInstance().shareActivity(eventId, 1);
                }

                if (listener != null) {
                    listener.sendShareMessage(1);
                    listener.notifyShareResult(1, true);
                }
                if (inActivity) {
                    ReportUtil.logEvent("act_fb");
                } else {
                    // Event 10103 and the plain analytics name are used only outside the activity
                    // screen; inside it only the "act_" prefixed name is logged.
                    EventDispatcher.getInstance().post(new EventDispatcher.Event(10103));
                    ReportUtil.logEvent("fb");
                }
                ReportUtil.logShareTarget(R.string.FB_friend);


                if (pendingEvent != null) {
                    EventDispatcher.getInstance().post(pendingEvent);
                }
            }

            @Override
            public void onCancel() {
                // A cancelled dialog shows no toast and only reports failure to the listener under
                // code 1.
                if (listener != null) {
                    listener.notifyShareResult(1, false);
                }
            }

            @Override
            public void onError(FacebookException error) {
                // Errors show the share_fail message on the activity, unlike the app-level toasts
                // used by the intent-based share methods.
                TipToast.showMessage(ShareHelper2.this.activity, ResourceProvider.getInstance().getString(R.string.share_fail));
                if (listener != null) {
                    listener.notifyShareResult(1, false);
                }
            }
        });
    }

    // Builds chorus invite texts for the target users; the texts are not used.
    public static void buildChorusInviteTexts(ArrayList<UserInfo2> targetUsers, int songId, String songName, String songUserNick, String songUserImage, boolean isSmod, boolean isMvMode) {
        // A song/user JSON object is assembled first; any exception from put is swallowed, leaving
        // the object partly filled.
        StringBuilder body = new StringBuilder();
        JSONObject json = new JSONObject();
        JSONObject song = new JSONObject();
        JSONObject user = new JSONObject();
        try {
            song.put("id", songId);
            song.put("name", songName);
            user.put("nick", songUserNick);
            user.put("headImg", songUserImage);
            json.put("song", song);
            json.put("user", user);
        } catch (Exception ignore) {
        }
        for (UserInfo2 item : targetUsers) {
            // Each target's language comes from UserInfoManager's cache; a user not in the cache
            // gets an empty language string passed to formatString.
            UserInfo2 cachedUser = UserInfoManager.getInstance().getCachedUser(item.uid);
            String lang;
            if (cachedUser != null) {
                lang = cachedUser.langStr;
            } else {
                lang = "";
            }

            // Each text piece is wrapped in the CJK lenticular brackets U+3010 and U+3011. For one
            // non-private, non-MV target the builder holds one bracketed chorus_invite text; with
            // isSmod set, a second bracketed privacy text follows for that target.
            if (isMvMode) {
                body.append("\u3010").append(ResourceProvider.getInstance().formatString(R.string.chorus_invite_mv, lang)).append("\u3011");
            } else {
                body.append("\u3010").append(ResourceProvider.getInstance().formatString(R.string.chorus_invite, lang)).append("\u3011");
            }
            if (isSmod) {
                if (isMvMode) {
                    body.append("\u3010").append(ResourceProvider.getInstance().formatString(R.string.chorus_invite_mv_privacy, lang)).append("\u3011");
                } else {
                    body.append("\u3010").append(ResourceProvider.getInstance().formatString(R.string.chorus_invite_privacy, lang)).append("\u3011");
                }
            }
        }
    }


    /**
     * Shares a link to the Messenger app.
     */
    public void shareToMessenger(String title, String body, String link, String image) {
        // The link gets a lang parameter for the current language, then replaceAll swaps the real
        // domain for the configured share domain. replaceAll treats UrlConfig.realDomain as a
        // regular expression, so any dot in it matches any character.
        String copyLink = HttpsUtils.appendParam(link, "lang=" + LanguageManager.getCurrentLanguage());
        copyLink = copyLink.replaceAll(UrlConfig.realDomain,
                ReportUtil.getConfig().shareDomain);


        // Sharing proceeds only when AppInfo.isSupported accepts the Messenger package; otherwise
        // the same "uninstalled" toast and failure code 8 are used as in the catch branch.
        if (AppInfo.isSupported(activity, "com.facebook.orca")) {
            try {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage("com.facebook.orca");
                intent.putExtra(Intent.EXTRA_TEXT, copyLink);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Success is reported right after startActivity returns, because the app launched
                // by ACTION_SEND gives no result back; if no activity can handle the intent,
                // startActivity throws and the catch branch reports failure instead.
                activity.startActivity(intent);
                if (inActivity) {
                    ReportUtil.logEvent("act_messenger");
                } else {
                    EventDispatcher.getInstance().post(new EventDispatcher.Event(10103));
                    ReportUtil.logEvent("messenger");
                }
                ReportUtil.logShareTarget(R.string.messenger);

                // ShareActivityManager gets code 2 here, while the listener gets code 8, which
                // getChannelKey maps to "ch_fb_messager".
                if (!TextUtils.isEmpty(eventId) && inActivity) {
                    ShareActivityManager.getInstance().shareActivity(eventId, 2);
                }
                if (listener != null) {
                    listener.sendShareMessage(8);
                    listener.notifyShareResult(8, true);
                }
                if (pendingEvent != null) {
                    EventDispatcher.getInstance().post(pendingEvent);
                }
                // Event 6908 is posted after every successful intent-based share, whether or not
                // the activity screen is in use.
                EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
            } catch (Exception e) {
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.messenger_uninstalled));
                if (listener != null) {
                    listener.notifyShareResult(8, false);
                }
            }
        } else {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.messenger_uninstalled));
            if (listener != null) {
                listener.notifyShareResult(8, false);
            }
        }
    }

    /**
     * Shares a link as plain text to the Twitter package using the same rewrite, launch and
     * reporting path as Messenger, with listener and ShareActivityManager code 10; unlike
     * Messenger it does not re-post the pending event.
     */
    public void shareToTwitter(String link) {
        String copyLink = HttpsUtils.appendParam(link, "lang=" + LanguageManager.getCurrentLanguage());
        copyLink = copyLink.replaceAll(UrlConfig.realDomain, ReportUtil.getConfig().shareDomain);
        // When the package is rejected or the launch throws, the twitter_uninstalled message is
        // shown and the listener gets failure under code 10.
        if (AppInfo.isSupported(activity, "com.twitter.android")) {
            try {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage("com.twitter.android");
                intent.putExtra(Intent.EXTRA_TEXT, copyLink);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                if (inActivity) {
                    ReportUtil.logEvent("act_twitter");
                } else {
                    EventDispatcher.getInstance().post(new EventDispatcher.Event(10103));
                    ReportUtil.logEvent("twitter");
                }
                ReportUtil.logShareTarget(R.string.twitter);

                if (!TextUtils.isEmpty(eventId) && inActivity) {
                    ShareActivityManager.getInstance().shareActivity(eventId, 10);
                }
                if (listener != null) {
                    listener.sendShareMessage(10);
                    listener.notifyShareResult(10, true);
                }
                EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
            } catch (Exception e) {
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.twitter_uninstalled));
                if (listener != null) {
                    listener.notifyShareResult(10, false);
                }
            }
        } else {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.twitter_uninstalled));
            if (listener != null) {
                listener.notifyShareResult(10, false);
            }
        }
    }

    /**
     * Shares a link as a WeChat webpage to the timeline scene. When WeChat is missing it reports
     * failure under code 3 and returns before any link rewriting.
     */
    public void shareWebpageToWeChatTimeline(String link, String title, String body, Bitmap thumb) {
        if (!wxApi.isWXAppInstalled()) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.open_wx_fail));
            if (listener != null) {
                listener.notifyShareResult(3, false);
            }
            return;
        }
        String copyLink = HttpsUtils.appendParam(link, "lang=" + LanguageManager.getCurrentLanguage());
        copyLink = copyLink.replaceAll(UrlConfig.realDomain, ReportUtil.getConfig().shareDomain);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = copyLink;

        // sendWeChatMessage builds and sends the request; because the install check already
        // passed, its own check does not stop the send here.
        sendWeChatMessage(webpage, title, body, thumb, "webpage", SendMessageToWX.Req.WXSceneTimeline);
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
        if (pendingEvent != null) {
            EventDispatcher.getInstance().post(pendingEvent);
        }
        // Unlike the intent-based shares, the WeChat paths report the event id whatever inActivity
        // is, using code 4 for timeline and 3 for session.
        if (!TextUtils.isEmpty(eventId)) {
            ShareActivityManager.getInstance().shareActivity(eventId, 4);
        }
        if (listener != null) {
            listener.sendShareMessage(3);
            listener.notifyShareResult(3, true);
        }
        // Only the activity-prefixed analytics name is logged, and event 10103 is not posted,
        // regardless of inActivity.
        ReportUtil.logEvent("act_wechatcircle");
    }

    /**
     * Same flow as the timeline webpage share but targets the session scene, with listener code 2
     * ("ch_wechat") and ShareActivityManager code 3.
     */
    public void shareWebpageToWeChatSession(String link, String title, String body, Bitmap thumb) {
        if (!wxApi.isWXAppInstalled()) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.open_wx_fail));
            if (listener != null) {
                listener.notifyShareResult(2, false);
            }
            return;
        }
        String copyLink = HttpsUtils.appendParam(link, "lang=" + LanguageManager.getCurrentLanguage());
        copyLink = copyLink.replaceAll(UrlConfig.realDomain, ReportUtil.getConfig().shareDomain);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = copyLink;
        sendWeChatMessage(webpage, title, body, thumb, "webpage", SendMessageToWX.Req.WXSceneSession);
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
        if (pendingEvent != null) {
            EventDispatcher.getInstance().post(pendingEvent);
        }
        if (!TextUtils.isEmpty(eventId)) {
            ShareActivityManager.getInstance().shareActivity(eventId, 3);
        }
        if (listener != null) {
            listener.sendShareMessage(2);
            listener.notifyShareResult(2, true);
        }
        ReportUtil.logEvent("act_wechat");
    }

    /**
     * Shares a link as plain text to WhatsApp with listener code 9, which getChannelKey maps to
     * "ch_whatapp". Missing package or a failed launch shows the what_uninstalled message and
     * reports failure under code 9.
     */
    public void shareToWhatsApp(String link) {
        String copyLink = HttpsUtils.appendParam(link, "lang=" + LanguageManager.getCurrentLanguage());
        copyLink = copyLink.replaceAll(UrlConfig.realDomain, ReportUtil.getConfig().shareDomain);

        if (AppInfo.isSupported(activity, "com.whatsapp")) {
            try {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, copyLink);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                if (inActivity) {
                    ReportUtil.logEvent("act_whatsapp");
                } else {
                    EventDispatcher.getInstance().post(new EventDispatcher.Event(10103));
                    ReportUtil.logEvent("whatsapp");
                }
                ReportUtil.logShareTarget(R.string.whatsapp);

                if (!TextUtils.isEmpty(eventId) && inActivity) {
                    // ShareActivityManager code 3 is used here, the same code the WeChat session
                    // paths pass.
                    ShareActivityManager.getInstance().shareActivity(eventId, 3);
                }
                if (listener != null) {
                    listener.sendShareMessage(9);
                    listener.notifyShareResult(9, true);
                }
                EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
            } catch (Exception e) {
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.what_uninstalled));
                if (listener != null) {
                    listener.notifyShareResult(9, false);
                }
            }
        } else {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.what_uninstalled));
            if (listener != null) {
                listener.notifyShareResult(9, false);
            }
        }
    }

    public void shareStub(String link, String title, String body, String image, int friendsCount) {

    }

    /**
     * Shares a link to mobile User friends who are using this app.
     */
    public void shareLinkToFriends(@Nullable ArrayList<UserInfo2> targetUsers, @NonNull String body, String image) {
        // The intent is built in both branches because its extras carry the payload: the picker
        // activity reads them when launched, and friendPicker copies them when explicit targets
        // are given.
        Intent intent = new Intent(activity, SelectFocusFriendActivity.class);
        intent.putExtra("select_type", 8);
        intent.putExtra("extra_body", body);
        intent.putExtra("extra_web_banner", image);
        // A null target list lets the user choose friends in SelectFocusFriendActivity; a non-null
        // list skips that screen and shows friendPicker for exactly those users.
        if (targetUsers == null) {
            activity.startActivity(intent);
        } else {
            friendPicker.readExtras(intent);
            friendPicker.show(activity, targetUsers);
        }
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
    }

    public void shareItemStub(Work work) {
    }



    /**
     * Must be called before a share for ShareActivityManager reporting to happen; an empty or null
     * id makes every reporting guard skip.
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Switches reporting between "act_" prefixed analytics names and plain names with event 10103,
     * and gates event-id reporting in the Facebook callback and intent-based shares.
     */
    public void setActivityMode(boolean inActivity) {
        this.inActivity = inActivity;
    }


    /**
     * Unregisters WeChat, destroys the friend picker and drops the activity; each reference is
     * checked first, so a second call does nothing. Share methods called afterwards dereference
     * these null fields and throw.
     */
    public void release() {
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi = null;
        }
        if (friendPicker != null) {
            friendPicker.destroy();
            friendPicker = null;
        }
        activity = null;
    }

    /**
     * Copies a link with the lang parameter added; the domain rewrite happens in copyText.
     */
    public void copyToClipboard(String link) {
        copyText(link, true);
    }

    public void copyText(String text, boolean encodeUrl) {
        // When encodeUrl is false the text is copied without a lang parameter, but the domain
        // replacement below still runs on it.
        String copyText = encodeUrl ? HttpsUtils.appendParam(text, "lang=" + LanguageManager.getCurrentLanguage()) : text;
        copyText = copyText.replaceAll(UrlConfig.realDomain, ReportUtil.getConfig().shareDomain);

        // The clipboard service is taken from the application instance while the confirmation
        // dialog needs the activity, so this also fails after release.
        ClipboardManager clipboard = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, copyText);
        clipboard.setPrimaryClip(clip);
        new ToastDialog(activity, R.drawable.toast_copied, R.string.copied).show();
        // ShareActivityManager receives the copied text itself with code -1, not eventId, and the
        // listener gets code 5, which getChannelKey maps to the default "ch_copy_link".
        if (!TextUtils.isEmpty(copyText))
            ShareActivityManager.getInstance().shareActivity(copyText, -1);
        if (listener != null) {
            listener.notifyShareResult(5, true);
        }
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
    }
    /**
     * Maps the share codes passed to the listener to analytics keys. Any code without a case falls
     * to "ch_copy_link", for example 5 from copyText and 11 from the Instagram share.
     */
    public String getChannelKey(int channel) {
        switch (channel) {
            case 1:
                return "ch_facebook";
            case 2:
                return "ch_wechat";
            case 3:
                return "ch_wx_circle";
            case 4:
                return "ch_line";
            case 6:
                return "ch_zalo";
            case 7:
                return "ch_zalo_circle";
            case 8:
                return "ch_fb_messager";
            case 9:
                return "ch_whatapp";
            case 10:
                return "ch_twitter";
            default:
                return "ch_copy_link";
        }
    }
    /**
     * The host activity must call this from its own onActivityResult; the CallbackManager routes
     * the result to the Facebook callback registered in initFacebookShare.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        callbackManager.onActivityResult(requestCode, responseCode, data);
    }
    private int shareType;
    public void setShareType(int type) {
        shareType = type;
    }
    /**
     * Sends game info to friends with select type 14 and a showDialog flag, launching the picker
     * or handing the extras to friendPicker as in shareLinkToFriends.
     */
    public void shareGameToFriends(@Nullable ArrayList<UserInfo2> targetUsers, String body, GameInfo info) {
        Intent intent = new Intent(activity, SelectFocusFriendActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_body", body);
        intent.putExtra("select_type", 14);
        intent.putExtra("extra_game_info", info);
        intent.putExtra("showDialog", true);
        // Only the pending event's id travels with the intent; the event itself is not posted by
        // this method.
        if (pendingEvent != null) {
            intent.putExtra("extra_share_event_id", pendingEvent.id);
        }
        if (targetUsers == null) {
            activity.startActivity(intent);
            // The bottom-in animation is applied only when the picker activity is launched, not
            // when friendPicker is shown directly.
            activity.overridePendingTransition(R.anim.bottom_in, 0);
        } else {
            friendPicker.readExtras(intent);
            friendPicker.show(activity, targetUsers);
        }

    }
    /**
     * Posts event 6908 for a non-null room and does nothing for null.
     */
    public void onPartyShared(PartyRoom mRoom) {
        if (mRoom == null) {
            return;
        }
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
    }
    /**
     * Sends a party room to friends with select type 3 and the room in the "ktv_room" extra,
     * following the same launch-or-picker choice as the other friend shares.
     */
    public void shareRoomToFriends(@Nullable ArrayList<UserInfo2> targetUsers, PartyRoom room) {
        Intent intent = new Intent(activity, SelectFocusFriendActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("select_type", 3);
        intent.putExtra("ktv_room", room);
        if (pendingEvent != null) {
            intent.putExtra("extra_share_event_id", pendingEvent.id);
        }
        if (targetUsers == null) {
            activity.startActivity(intent);
        } else {
            friendPicker.readExtras(intent);
            friendPicker.show(activity, targetUsers);
        }
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
    }

    /**
     * Shares arbitrary local image to Facebook.
     */
    public void shareLocalPhotoToFacebook(String imagePath, String hashtag) {
        // Decodes the file into a bitmap and shows it in the Facebook dialog with the hashtag as
        // caption; BitmapFactory.decodeFile returns null when the file cannot be decoded. The
        // outcome arrives later through the dialog callback.
        setShareType(1);
        Bitmap image = BitmapFactory.decodeFile(imagePath);
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(image)
                .setCaption(hashtag)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        shareDialog.show(content);
    }
    /**
     * Shares arbitrary image to WeChat Session.
     */
    public void shareImageToWeChatSession(String imagePath, String title, String description) {
        if (!wxApi.isWXAppInstalled()) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.open_wx_fail));
            if (listener != null) {
                listener.notifyShareResult(2, false);
            }
            return;
        }
        WXImageObject imageObj = new WXImageObject();
        // WeChat receives a content URI from HSingFileProvider rather than a file path, and read
        // permission on that URI is granted explicitly to the WeChat package, since the request is
        // not an intent that could carry grant flags.
        imageObj.imagePath = HSingFileProvider.toContentUri(new File(imagePath)).toString();
        App.getInstance().grantUriPermission("com.tencent.mm",
                HSingFileProvider.toContentUri(new File(imagePath)),
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("img");
        req.message = msg;
        // The session scene pairs with listener code 2 and ShareActivityManager code 3, matching
        // the webpage session share.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
        if (pendingEvent != null) {
            EventDispatcher.getInstance().post(pendingEvent);
        }
        if (!TextUtils.isEmpty(eventId)) {
            ShareActivityManager.getInstance().shareActivity(eventId, 3);
        }
        if (listener != null) {
            listener.sendShareMessage(2);
            listener.notifyShareResult(2, true);
        }
        ReportUtil.logEvent("act_wechat");
    }
    /**
     * Share image to WeChat Timeline.
     */
    public void shareImageToWeChatTimeline(String imagePath, String title, String description) {
        if (!wxApi.isWXAppInstalled()) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.open_wx_fail));
            if (listener != null) {
                listener.notifyShareResult(3, false);
            }
            return;
        }
        WXImageObject imageObj = new WXImageObject();
        imageObj.imagePath = HSingFileProvider.toContentUri(new File(imagePath)).toString();
        App.getInstance().grantUriPermission("com.tencent.mm",
                HSingFileProvider.toContentUri(new File(imagePath)),
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("img");
        req.message = msg;
        // The timeline scene pairs with listener code 3 ("ch_wx_circle") and ShareActivityManager
        // code 4.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
        if (pendingEvent != null) {
            EventDispatcher.getInstance().post(pendingEvent);
        }
        if (!TextUtils.isEmpty(eventId)) {
            ShareActivityManager.getInstance().shareActivity(eventId, 4);
        }
        if (listener != null) {
            listener.sendShareMessage(3);
            listener.notifyShareResult(3, true);
        }
        ReportUtil.logEvent("act_wechatcircle");
    }




    /**
     * Shared sender for the webpage shares: it wraps any WeChat media object with title,
     * description and a PNG thumbnail, tags the request with a transaction built from type, and
     * sends it to the given scene. It does no listener or ShareActivityManager reporting itself;
     * callers do that.
     */
    public void sendWeChatMessage(WXMediaMessage.IMediaObject mediaObj, String title, String description, Bitmap thumb, String type, int scene) {
        if (!wxApi.isWXAppInstalled()) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.open_wx_fail));
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(mediaObj);
        msg.title = title;
        msg.description = description;
        // The thumbnail bitmap is converted to PNG bytes by BitmapLoader before being attached to
        // the message.
        msg.thumbData = BitmapLoader.bitmapToPngBytes(thumb, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId(type);
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
    }
    /**
     * Shares music to WeChat Session.
     */
    public void shareMusicToWeChatSession(String link, String PlayUrl, String title, String description, Bitmap thumb) {
        // Shares music to the WeChat session scene. When WeChat is missing it shows the toast and
        // returns without notifying the listener.
        if (!wxApi.isWXAppInstalled()) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.open_wx_fail));
            return;
        }
        String copyLink = HttpsUtils.appendParam(link, "lang=" + LanguageManager.getCurrentLanguage());
        copyLink = copyLink.replaceAll(UrlConfig.realDomain, ReportUtil.getConfig().shareDomain);

        WXMusicObject music = new WXMusicObject();
        // The rewritten page link becomes the music page URL, while the playback URL is passed
        // through without the lang parameter or domain rewrite.
        music.musicUrl = copyLink;
        music.musicDataUrl = PlayUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = title;
        msg.description = description;
        msg.thumbData = BitmapLoader.bitmapToPngBytes(thumb, false);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("music");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
        if (pendingEvent != null) {
            EventDispatcher.getInstance().post(pendingEvent);
        }
        if (!TextUtils.isEmpty(eventId)) {
            ShareActivityManager.getInstance().shareActivity(eventId, 3);
        }
        // The listener gets only sendShareMessage with code 2; notifyShareResult is not called on
        // this path, and event 10103 is posted whatever inActivity is.
        if (listener != null) {
            listener.sendShareMessage(2);
        }
        EventDispatcher.getInstance().post(new EventDispatcher.Event(10103));
        ReportUtil.logEvent("wechat");


    }

    /**
     * Shares music to WeChat Timeline.
     */
    public void shareMusicToWeChatTimeline(String link, String playUrl, String title, String description, Bitmap thumb) {
        // Timeline version of the music share, using ShareActivityManager code 4 and listener code
        // 3, and again calling only sendShareMessage.
        if (!wxApi.isWXAppInstalled()) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.open_wx_fail));
            return;
        }
        String copyLink = HttpsUtils.appendParam(link, "lang=" + LanguageManager.getCurrentLanguage());
        copyLink = copyLink.replaceAll(UrlConfig.realDomain, ReportUtil.getConfig().shareDomain);

        WXMusicObject music = new WXMusicObject();
        music.musicUrl = copyLink;
        music.musicDataUrl = playUrl;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = title;
        msg.description = description;
        msg.thumbData = BitmapLoader.bitmapToPngBytes(thumb, false);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("music");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
        if (pendingEvent != null) {
            EventDispatcher.getInstance().post(pendingEvent);
        }
        if (!TextUtils.isEmpty(eventId)) {
            ShareActivityManager.getInstance().shareActivity(eventId, 4);
        }
        if (listener != null) {
            listener.sendShareMessage(3);
        }
        EventDispatcher.getInstance().post(new EventDispatcher.Event(10103));
        ReportUtil.logEvent("wechatcircle");
    }

    /**
     * Shares a link to Facebook.
     */
    public void shareLinkToFacebook(String title, String description, String link, String imageUrl, int shareType, String hashtag) {
        // Builds Facebook link content from the rewritten link and an optional hashtag and shows
        // the dialog; title, description and imageUrl are not placed in the content.
        setShareType(shareType);
        //像这样定义Facebook分享内容数据
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        // With an empty link no content URL is set, and the content is built from the hashtag
        // alone.
        if (!TextUtils.isEmpty(link)) {
            String copyLink =
                    HttpsUtils.appendParam(link, "lang=" + LanguageManager.getCurrentLanguage());
            copyLink = copyLink.replaceAll(UrlConfig.realDomain, ReportUtil.getConfig().shareDomain);

            Uri contentUrl = Uri.parse(copyLink);
            builder.setContentUrl(contentUrl);
        }
        if (!TextUtils.isEmpty(hashtag)) {
            // Text before the first "#" is kept, spaces are removed inside each later tag and tags
            // are joined with single spaces. For "sing #joy party #fun" the parts are "sing ",
            // "joy party " and "fun", giving "sing #joyparty #fun". A string without "#", or one
            // like "a#" whose trailing empty part split drops, has one part and stays unchanged.
            String[] hashtags = hashtag.split("#");
            if (hashtags.length > 1) {
                StringBuilder hashtagBuilder = new StringBuilder(hashtags[0]);
                for (int i = 1; i < hashtags.length; i++) {
                    hashtagBuilder.append("#").append(hashtags[i].replace(" ", "")).append(" ");
                }
                // Every loop pass appends a trailing space, so deleting the final character
                // removes the last one.
                hashtagBuilder.deleteCharAt(hashtagBuilder.length() - 1);
                hashtag = hashtagBuilder.toString();
            }
            ShareHashtag shareHashtag = new ShareHashtag.Builder().setHashtag(hashtag).build();
            builder.setShareHashtag(shareHashtag);
        }
        if (!TextUtils.isEmpty(imageUrl)) {

        }

        final ShareLinkContent content = builder.build();
        // Event 6908 is posted once the dialog is shown, before any result; success or failure
        // reaches the listener only through the registered callback.
        shareDialog.show(content);
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
    }

    /**
     * Sends a song work to friends; the caller-supplied type becomes the picker's select type, and
     * the song fields, work, score and level travel as intent extras to the picker activity or
     * friendPicker.
     */
    public void shareSongToFriends(@Nullable ArrayList<UserInfo2> targetUsers, int songId,
                                   String songName, String songUserNick, String songUserImage, int type, Work work, int score, String level) {
        Intent intent = new Intent(activity, SelectFocusFriendActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("select_type", type);
        intent.putExtra("song_id", songId);
        intent.putExtra("extra_song_name", songName);
        intent.putExtra("extra_song_user_nick", songUserNick);
        intent.putExtra("extra_song_user_image", songUserImage);
        intent.putExtra("extra_song_item", work);
        intent.putExtra("extra_score", score);
        intent.putExtra("extra_level", level);

        if (targetUsers == null) {
            activity.startActivity(intent);
        } else {
            friendPicker.readExtras(intent);
            friendPicker.show(activity, targetUsers);
        }
        EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
    }
    /**
     * Shares arbitrary video to Instagram.
     */
    public void shareVideoToInstagram(String videoPath) {
        // A missing video file shows the saving_to_file message and returns without notifying the
        // listener.
        File file = new File(videoPath);
        if (!file.exists()) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.saving_to_file));
            return;
        }

        if (AppInfo.isSupported(activity, "com.instagram.android")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.instagram.android");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //要分享的视频
            Uri uri = HSingFileProvider.toContentUri(file);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Only the launch is guarded here, so a failed launch returns early with failure code
            // 11 and none of the success reporting below runs.
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.error));
                if (listener != null) {
                    listener.notifyShareResult(11, false);
                }
                return;
            }
            if (inActivity) {
                ReportUtil.logEvent("act_instagram");
            } else {
                EventDispatcher.getInstance().post(new EventDispatcher.Event(10103));
                ReportUtil.logEvent("instagram");
            }
            ReportUtil.logShareTarget(R.string.instagram);

            if (!TextUtils.isEmpty(eventId) && inActivity) {
                ShareActivityManager.getInstance().shareActivity(eventId, 11);
            }
            if (listener != null) {
                listener.sendShareMessage(11);
                listener.notifyShareResult(11, true);
            }
            EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
        } else {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.ins_uninstalled));
            if (listener != null) {
                listener.notifyShareResult(11, false);
            }
        }
    }


    /**
     * Shares a link as plain text to the Line package with listener code 4 ("ch_line") and
     * ShareActivityManager code 0, re-posting the pending event on success; a rejected package or
     * failed launch shows line_uninstalled and reports failure under code 4.
     */
    public void shareToLine(String link) {
        String copyLink = HttpsUtils.appendParam(link, "lang=" + LanguageManager.getCurrentLanguage());
        copyLink = copyLink.replaceAll(UrlConfig.realDomain, ReportUtil.getConfig().shareDomain);

        if (AppInfo.isSupported(activity, "jp.naver.line.android")) {
            try {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage("jp.naver.line.android");
                intent.putExtra(Intent.EXTRA_TEXT, copyLink);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                if (inActivity) {
                    ReportUtil.logEvent("act_line");
                } else {
                    EventDispatcher.getInstance().post(new EventDispatcher.Event(10103));
                    ReportUtil.logEvent("line");
                }
                ReportUtil.logShareTarget(R.string.line);

                if (!TextUtils.isEmpty(eventId) && inActivity) {
                    ShareActivityManager.getInstance().shareActivity(eventId, 0);
                }
                if (listener != null) {
                    listener.sendShareMessage(4);
                    listener.notifyShareResult(4, true);
                }
                if (pendingEvent != null) {
                    EventDispatcher.getInstance().post(pendingEvent);
                }
                EventDispatcher.getInstance().post(new EventDispatcher.Event(6908));
            } catch (Exception e) {
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.line_uninstalled));
                if (listener != null) {
                    listener.notifyShareResult(4, false);
                }
            }
        } else {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.line_uninstalled));
            if (listener != null) {
                listener.notifyShareResult(4, false);
            }
        }
    }
}
