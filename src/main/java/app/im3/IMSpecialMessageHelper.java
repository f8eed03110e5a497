/*
 * Handles one custom system message from the special sender flagged by IMMessageReceiver. The
 * constructor seeds a local record with the message id and type -1; handleMessage ignores
 * non-custom messages, then parseMessage fills dataJson, subjectJson and subType, which
 * dispatchByType reads, so parsing must come first. Notice types for comments, praise, gifts, feed
 * activity, follows and listens are parsed into notice objects, shown as a work notification while
 * backgrounded, stored through MessageStoreTask and raise the IM red point. The other handled
 * types trigger medals, first-recharge awards, network probes, remote red point counts, boss or
 * party-room dispatch, guides and toasts without raising the red point.
 */
package app.im3;

import android.content.Intent;

import app.analytics.PartyRoomManager;
import app.data2.FollowNotice;
import app.feed.FeedCommentMessage;
import app.feed.FeedPraiseMessage;
import app.im2.MessageStoreTask;
import app.network.main.MainRepository;
import app.notice.CommentNotice;
import app.notice.GiftNotice;
import app.notice.ListenNotice;
import app.notice.PraiseNotice;
import app.redpoint2.RedPointRepository;
import app.util.LogUtil;
import app.util.NetDiagnoser;

import app.im4.NotificationHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;
import com.fensalin.singlite.function.im.ui.workinteract.GiftMessageActivity;
import com.fensalin.singlite.function.im.ui.workinteract.InteractMessageActivity;
import com.fensalin.singlite.function.im.ui.workinteract.NewFriendActivity;
import com.fensalin.singlite.function.party.models.Recharge1stAwardBean;
import com.fensalin.singlite.function.user.model.Medal;
import com.tencent.imsdk.v2.V2TIMMessage;

import download2.HttpProbe;

import app.eventbus.EventDispatcher;

import java.util.ArrayList;

import medal.MedalManager;

import org.json.JSONArray;
import org.json.JSONObject;

import party.basics.PartyBasicsRepo;


public class IMSpecialMessageHelper {
    private IMLocalMessage localMessage;
    private V2TIMMessage message;
    private final String TAG = "IMSpecialMessageHelper";
    /**
     * Stays 0 when parsing fails or the subject has no sub_type.
     */
    private int subType = 0;
    private JSONObject dataJson;
    private JSONObject subjectJson;

    public IMSpecialMessageHelper(V2TIMMessage message) {
        this.message = message;
        localMessage = new IMLocalMessage();
        // Type -1 marks an unparsed record; if parsing fails before type is read it stays -1 and
        // dispatch reaches the default branch, doing nothing.
        localMessage.type = -1;
        localMessage.messageId = message.getMsgID();
    }

    public void handleMessage() {
        int elemType = message.getElemType();
        // Non-custom messages are ignored entirely, with no parsing and no red point change.
        if (elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return;
        parseMessage();
        dispatchByType();
    }

    private void dispatchByType() {
        // Starts true and is cleared by every branch except the stored notice types, so only those
        // raise the IM red point.
        boolean updateRedPoint = true;
        JSONObject localObj = localMessage.getSubJson();
        switch (localMessage.type) {
            case 101:
                CommentNotice commentNotice = new CommentNotice();
                commentNotice.parse(localObj);
                localMessage.data = commentNotice;
                localMessage.showText = commentNotice.describe();
                // The badge count is read from the store before this message is added to it.
                jumpToActivity(InteractMessageActivity.class, MessageStoreTask.getInstance().getTotalType3());
                MessageStoreTask.getInstance().addMessage(localMessage);
                break;
            case 103:
                PraiseNotice praiseNotice = new PraiseNotice();
                praiseNotice.parse(localObj);
                localMessage.data = praiseNotice;
                localMessage.showText = praiseNotice.describe();
                jumpToActivity(InteractMessageActivity.class, MessageStoreTask.getInstance().getTotalType3());
                MessageStoreTask.getInstance().addMessage(localMessage);
                break;
            case 102:
                GiftNotice giftNotice = new GiftNotice();
                giftNotice.parse(localObj);
                localMessage.data = giftNotice;
                localMessage.showText = giftNotice.describe();
                // Gift notices use the gift screen and the getTotalType4 count; the other notices
                // use getTotalType3.
                jumpToActivity(GiftMessageActivity.class, MessageStoreTask.getInstance().getTotalType4());
                MessageStoreTask.getInstance().addMessage(localMessage);
                break;
            case 131:
                FeedCommentMessage commentMessage = new FeedCommentMessage();
                commentMessage.parseJson(localObj);
                localMessage.data = commentMessage;
                localMessage.showText = commentMessage.buildText();
                jumpToActivity(InteractMessageActivity.class, MessageStoreTask.getInstance().getTotalType3());
                MessageStoreTask.getInstance().addMessage(localMessage);
                break;
            case 133:
                FeedPraiseMessage praiseMessage = new FeedPraiseMessage();
                praiseMessage.parseJson(localObj);
                localMessage.data = praiseMessage;
                localMessage.showText = praiseMessage.buildText();
                jumpToActivity(InteractMessageActivity.class, MessageStoreTask.getInstance().getTotalType3());
                MessageStoreTask.getInstance().addMessage(localMessage);
                break;
            case 141:
                updateRedPoint = false;
                updateMedal();
                break;
            case 146:
                updateRedPoint = false;
                // Types 146 and 147 share one parser; the flag picks ping for 146 and diagnose for
                // 147.
                handleReportUrls(localObj, true);
                break;
            case 147:
                updateRedPoint = false;
                handleReportUrls(localObj, false);
                break;
            case 148:
                updateRedPoint = false;
                handleUploadUrls(localObj);
                break;
            case 149:
                updateRedPoint = false;
                updateRechargeAward();
                break;
            case 20003:
                updateRedPoint = false;
                MainRepository.getInstance().showFishmanGuide(localObj);
                break;
            case 11000:
                FollowNotice followNotice = new FollowNotice();
                followNotice.fromJson(localObj);
                localMessage.data = followNotice;
                localMessage.showText = followNotice.getNoticeText();
                jumpToActivity(NewFriendActivity.class, MessageStoreTask.getInstance().getTotalType3());
                MessageStoreTask.getInstance().addMessage(localMessage);
                break;
            case 11001:
                ListenNotice listenNotice = new ListenNotice();
                listenNotice.parse(localObj);
                localMessage.data = listenNotice;
                localMessage.showText = listenNotice.describe();
                jumpToActivity(InteractMessageActivity.class, MessageStoreTask.getInstance().getTotalType3());
                MessageStoreTask.getInstance().addMessage(localMessage);
                break;
            case 11002:
                updateRedPoint = false;
                // Only sub-types 1003 and 1005 are forwarded, with the full data JSON rather than
                // the subject.
                if (subType == 1003 || subType == 1005) {
                    BossIMManager.getInstance().dispatchMessage(localMessage.type, subType, dataJson, message);
                }
                break;
            case 11003:
                updateRedPoint = false;
                // num and timestamp default to 0 when absent; sub-types 100, 101 and 102 pass the
                // same id to the repository, and any other sub-type is ignored.
                int num = localObj.optInt("num");
                int timestamp = localObj.optInt("timestamp");
                switch (subType) {
                    case 100:
                        RedPointRepository.getInstance().updateRemoteRedPointCount(100, num, timestamp);
                        break;
                    case 101:
                        RedPointRepository.getInstance().updateRemoteRedPointCount(101, num, timestamp);
                        break;
                    case 102:
                        RedPointRepository.getInstance().updateRemoteRedPointCount(102, num, timestamp);
                        break;
                    default:
                        break;
                }
                break;
            case 11004:
                updateRedPoint = false;
                // The current room name is used as the group id; with no room the message is
                // dropped.
                String roomName = PartyRoomManager.INSTANCE.getRoomName();
                if (roomName != null) {
                    ImGroupManager.getInstance().dispatchCustomMessage(roomName, localMessage.type, subType, dataJson, message);
                }
                break;
            case 10001:
                updateRedPoint = false;
                showToast();
                break;
            default:
                updateRedPoint = false;
                break;
        }
        if (updateRedPoint) {
            //更新IM红点
            RedPointRepository.getInstance().addIMRedPoint();
        }
    }

    //解析系统操作消息
    public IMLocalMessage parseMessage() {
        // Exceptions are caught and logged, so fields set before a failure keep their values; for
        // example a message with type but no subject leaves type set and subjectJson null.
        int selfUid = App.getInstance().getUserId();
        try {
            byte[] data = message.getCustomElem().getExtension();
            // Decoded with the platform default charset, as in IMMessageReceiver.
            String string = new String(data);
            LogUtil.debug(TAG, string);
            dataJson = new JSONObject(string);
            localMessage.type = dataJson.getInt("type");
            subjectJson = dataJson.getJSONObject("subject");
            subType = subjectJson.optInt("sub_type");
            // data holds the raw subject until a notice branch in dispatchByType replaces it with
            // the parsed notice.
            localMessage.data = subjectJson;
            localMessage.subject = subjectJson.toString();
            localMessage.belongUId = selfUid;
            localMessage.readStatus = 0;
        } catch (Exception e) {
            LogUtil.error(TAG, "errorForParseFail");
        }
        return localMessage;
    }

    private void jumpToActivity(Class<?> toActivity, int badgeCount) {
        // Only a backgrounded app gets a notification; in the foreground this method does nothing.
        if (!App.getInstance().isAppForeground()) {
            Intent intent = new Intent();
            intent.setClass(App.getInstance(), toActivity);
            // The intent opens the given activity, with the record's showText as the notification
            // text and the badge count passed as a string.
            NotificationHelper.showWorkNotification(App.getInstance(), localMessage.showText, intent, String.valueOf(badgeCount));
            NotificationHelper.refreshNotifications(false);
        }
    }

    /**
     * Posts event id 200002 carrying the text; static, so it can be used without a parsed message.
     */
    public static void postMessageEvent(String message){
        EventDispatcher.Event event = new EventDispatcher.Event(200002);
        event.message = message;
        EventDispatcher.getInstance().post(event);
    }

    private void handleUploadUrls(JSONObject data) {
        try {
            // sn defaults to 0 and logname to an empty string; a missing urls array leaves the
            // list empty.
            int sn = data.optInt("sn");
            JSONArray urlArray = data.optJSONArray("urls");
            String logNameFormat = data.optString("logname");
            ArrayList<String> urls = new ArrayList<>();
            if (urlArray != null) {
                for (int index = 0; index < urlArray.length(); index++) {
                    urls.add(urlArray.optString(index));
                }
            }
            // Nothing is probed when no urls were given.
            if (urls.size() == 0) return;
            new HttpProbe().probeAll(sn, urls, logNameFormat);
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        }
    }


    private void handleReportUrls(JSONObject data, Boolean isPing) {
        try {
            int sn = data.optInt("sn");
            JSONArray urlArray = data.optJSONArray("urls");
            ArrayList<String> urls = new ArrayList<>();
            String logNameFormat = data.optString("logname");
            if (urlArray != null) {
                for (int index = 0; index < urlArray.length(); index++) {
                    urls.add(urlArray.optString(index));
                }
            }
            if (urls.size() == 0) return;
            // isPing is only ever passed a literal here, so unboxing it cannot fail.
            if (isPing) {
                NetDiagnoser.ping(sn, urls, logNameFormat);
            } else {
                NetDiagnoser.diagnose(sn, urls, logNameFormat);
            }

        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        }
    }

    private void showToast() {
        JSONObject subJson = localMessage.getSubJson();
        // A missing toast field yields an empty string, which is still posted.
        String toast = subJson.optString("toast");
        postMessageEvent(toast);
    }

    /**
     * 处理勋章消息
     */
    private void updateMedal() {
        try {
            Gson gson = new Gson();
            // The whole subject is mapped onto Medal; a parse failure is logged and no dialog is
            // shown.
            Medal medalBody = gson.fromJson(subjectJson.toString(), new TypeToken<Medal>() {
            }.getType());
            MedalManager.getInstance().showMedalReceiveDialog(medalBody);
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        }
    }


    /**
     * 处理首充奖励消息
     */
    private void updateRechargeAward() {
        try {
            Gson gson = new Gson();
            // The award is always shown through MainRepository; a party room, when one is active,
            // also receives it.
            Recharge1stAwardBean body = gson.fromJson(subjectJson.toString(), new TypeToken<Recharge1stAwardBean>() {
            }.getType());
            MainRepository.getInstance().showRecharge1stAwards(body);
            //派对房间
            PartyBasicsRepo callback = PartyRoomManager.INSTANCE.getRoomCall();
            if (callback != null) {
                callback.setRecharge1stAward(body);
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        }
    }
}
