/*
 * Receives incoming messages as a singleton advanced-message listener of the IM SDK and routes
 * each one by sender and conversation type. Messages from a user id that UserIdGate flags go to
 * IMSpecialMessageHelper; other one-to-one messages are converted to MediaBean, may raise a system
 * notification while the app is in the background, are passed to every registered MessageListener
 * and raise the IM red point. Group messages are marked read, and custom ones are parsed from JSON
 * and dispatched by type and sub_type to the group, game or boss managers, or turned into a party
 * room notice.
 */
package app.im3;

import android.text.TextUtils;

import app.im4.NotificationHelper;

import app.analytics.PartyRoomManager;
import app.data2.MediaBean;
import app.im.repo.ConversationRepository;
import app.image3.ViewUtils;
import app.redpoint2.RedPointRepository;
import app.user.UserIdGate;
import app.util.LogUtil;

import banner.FishWinnerBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensalin.singlite.App;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import party.basics.PartyBasicsRepo;


public class IMMessageReceiver extends V2TIMAdvancedMsgListener {
    private final String TAG = "IMMessageReceiver";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * receiver.
     */
    private static volatile IMMessageReceiver instance;


    public static IMMessageReceiver getInstance() {
        if (instance == null) {
            synchronized (IMMessageReceiver.class) {
                if (instance == null) {
                    instance = new IMMessageReceiver();
                }
            }
        }
        return instance;
    }


    /**
     * Plain list: adding the same listener twice delivers each message to it twice, and
     * removeListener drops one occurrence per call.
     */
    private final List<MessageListener> listeners = new ArrayList<>();

    public void addListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    private IMMessageReceiver() {
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
        super.onRecvNewMessage(v2TIMMessage);
        LogUtil.debug(TAG, "onRecvNewMessage:" + v2TIMMessage.toString());
        if (UserIdGate.isTestUser(v2TIMMessage.getUserID())) {
            // Marks the one-to-one conversation with this fixed id as read before the message is
            // handled.
            ImMessageManager.getInstance().markC2CMessageRead("10001");
            new IMSpecialMessageHelper(v2TIMMessage).handleMessage();
        } else {
            // A null or empty group id marks a one-to-one message; anything else is treated as a
            // group message.
            if (TextUtils.isEmpty(v2TIMMessage.getGroupID())) {//process p2p message
                handleNormalMessage(v2TIMMessage);
                //更新IM红点
                RedPointRepository.getInstance().addIMRedPoint();
            } else {//group message
                handleCustomMessage(v2TIMMessage);
            }
        }
    }

    @Override
    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> list) {
        super.onRecvC2CReadReceipt(list);
        LogUtil.debug(TAG, "onRecvC2CReadReceipt");
    }

    @Override
    public void onRecvMessageRevoked(String msgID) {
        super.onRecvMessageRevoked(msgID);
        LogUtil.debug(TAG, "onRecvMessageRevoked:" + msgID);
    }

    private void handleNormalMessage(V2TIMMessage message) {
        MediaBean messageBean = MessageConverter.toMessageBean(message);
        // The notification step runs before listeners are told about the message.
        persistAndNotify(messageBean);
        notifyListeners(messageBean);
    }


    private void handleCustomMessage(V2TIMMessage message) {
        // The group is marked read before parsing, so even messages that fail to parse are marked
        // read.
        ImMessageManager.getInstance().markGroupMessageRead(message.getGroupID());
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            try {
                // The extension bytes are decoded with the platform default charset.
                byte[] data = message.getCustomElem().getExtension();
                String string = new String(data);
                JSONObject gameObj = new JSONObject(string);
                // A missing type makes getInt throw; the catch below logs it and the message is
                // dropped. gameId falls back to an empty string and sub_type to 0 when subject is
                // absent.
                int gameType = gameObj.getInt("type");
                String gameId = gameObj.optString("gameId");
                JSONObject subject = gameObj.optJSONObject("subject");
                int msgType = 0;
                if (subject != null) {
                    msgType = subject.optInt("sub_type");
                }
                dispatchCustomMessage(gameId, message.getGroupID(), gameType, msgType, gameObj, message);
            } catch (Exception e) {
                LogUtil.error(TAG, "errorForParseFail");
            }
        } else {
            ImGroupManager.getInstance().dispatchGroupMessage(message.getGroupID(), message);
        }
    }

    /**
     * Type 20001 goes to game handling and 20002 to group custom handling; type 20000 forwards
     * sub-types 1001, 1002, 1004, 1006 and 1007 to BossIMManager and turns 1100 into a room
     * notice; all other types and sub-types are ignored.
     */
    private void dispatchCustomMessage(String gameId, String groupId, int type, int msgType, JSONObject gameObj, V2TIMMessage message) {
        switch (type) {
            case 20001:
                ImGroupManager.getInstance().dispatchGameMessage(gameId, groupId, type, msgType, gameObj, message);
                break;
            case 20000:
                if (msgType == 1001 || msgType == 1002 || msgType == 1004) {
                    BossIMManager.getInstance().dispatchMessage(type, msgType, gameObj, message);
                } else if (msgType == 1006 || msgType == 1007) {
                    BossIMManager.getInstance().dispatchMessage(type, msgType, gameObj, message);
                } else if (msgType == 1100) {
                    handleSystemBody(gameObj);
                }
                break;
            case 20002:
                //group custom message
                ImGroupManager.getInstance().dispatchCustomMessage(groupId, type, msgType, gameObj, message);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the room notice when there is no uid whitelist or the current user is on it.
     */
    private void handleSystemBody(JSONObject data) {
        // A missing subject or msg_body, or a body Gson cannot parse, is logged and nothing is
        // shown.
        try {
            JSONObject subject = data.getJSONObject("subject");
            JSONObject msg_body = subject.getJSONObject("msg_body");
            Gson gson = new Gson();
            FishWinnerBean body = gson.fromJson(msg_body.toString(), new TypeToken<FishWinnerBean>() {
            }.getType());
            List<Integer> uIds = body.getWhiteUids();
            // An empty whitelist shows the notice to everyone; otherwise only a user whose id is
            // listed sees it.
            if (ViewUtils.isListEmpty(uIds) || uIds.contains(App.getInstance().getUserId())) {
                PartyBasicsRepo roomVm = PartyRoomManager.INSTANCE.getRoomCall();
                // With no active party room the notice is dropped.
                if (roomVm != null) {
                    roomVm.setRoomNotice(body);
                }
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        }
    }

    private void notifyListeners(MediaBean message) {
        for (MessageListener listener : listeners) {
            listener.onMessage(message);
        }
    }

    /**
     * show a notification while the app is in the background
     *
     * @param bean imBean
     */
    private void persistAndNotify(MediaBean bean) {
        boolean isAppForeground = App.getInstance().isAppForeground();
        // Only a backgrounded app shows a notification; in the foreground nothing happens here.
        if (!isAppForeground) {//show notification
            // The badge text is the current value of the unread-count flow, turned into a string.
            Long count = ConversationRepository.getInstance().getUnreadCountFlow().getValue();
            NotificationHelper.showImNotification(App.getInstance(), bean, String.valueOf(count));
            // Notifications are refreshed only when TEST_CONF is set.
            if(App.TEST_CONF){
                NotificationHelper.refreshNotifications(false);
            }
        }
    }

    public interface MessageListener {
        void onMessage(MediaBean message);
    }

}
