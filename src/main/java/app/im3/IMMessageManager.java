/*
 * Wraps the IM SDK message manager as a process-wide singleton that sends image, video and
 * converted MediaBean messages and passes send progress and results back to chat UI listeners.
 * Chat windows register one ItemUpdateListener per receiver id in a shared map, and when a send is
 * given no listener the SDK callbacks look the receiver up in that map. Every send attaches
 * offline push info built from the current user's nickname and uid, and both send paths record
 * analytics through onMessageSent once the message is handed to the SDK. sendMessage chooses
 * between building a new message and resending a stored one found by id.
 */
package app.im3;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.billing.UserInfoManager;
import app.data2.MediaBean;
import app.diagnostics.AdjustReportUtil;
import app.diagnostics.FAUtil;
import app.im.DownloadCallback;
import app.im.ItemUpdateListener;
import app.navigation.AppUriFactory;
import app.util.LogUtil;
import app.util.ResourceProvider;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivity;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ui.callback.ValueListener;

public class IMMessageManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile IMMessageManager instance;
    private final String TAG = "IMMessageManager";
    private V2TIMMessageManager messageManager;
    /**
     * Holds at most one listener per receiver id; bindCallback replaces older entries, and
     * sendMessageInternal reads it when no explicit listener is passed.
     */
    private HashMap<String, ItemUpdateListener> callbacks = new HashMap<>();

    private IMMessageManager() {
        // The SDK message manager is fetched once here and reused by every send and lookup.
        messageManager = V2TIMManager.getMessageManager();
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check inside the lock
     * stops two racing threads from each creating one.
     */
    public static IMMessageManager getInstance() {
        if (instance == null) {
            synchronized (IMMessageManager.class) {
                if (instance == null) {
                    instance = new IMMessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 给给对方发送消息会话窗口绑定回调
     */
    public void bindCallback(String id, ItemUpdateListener callback) {
        //对于同一个对象，保留最新的聊天窗口，注销其它窗口
        ItemUpdateListener itemUpdateListener = callbacks.get(id);
        // Only a previous TimIMChatFragment is closed; a bound listener of any other type is
        // simply overwritten by the put below.
        if (itemUpdateListener != null && itemUpdateListener instanceof TimIMChatFragment) {
            TimIMChatFragment oldFragment = (TimIMChatFragment) itemUpdateListener;
            Activity chatActivity = oldFragment.getActivity();
            // A fragment hosted in TimIMChatActivity closes its whole activity; a fragment hosted
            // anywhere else is closed through dismissDialog2 instead.
            if (chatActivity instanceof TimIMChatActivity) {
                chatActivity.finish();
            } else {
                oldFragment.dismissDialog2();
            }
        }
        callbacks.put(id, callback);
    }

    /**
     * 取消对示会话窗口绑定
     */
    public void unbindCallback(String id) {
        callbacks.remove(id);
    }

    /**
     * Unbinds the id only while it is bound to this callback; returns whether it was.
     */
    public boolean unbindCallback(String id, ItemUpdateListener callback) {
        // Map.remove(key, value) removes only while the id still maps to this exact callback, so a
        // window that a newer one already replaced cannot unbind the newer one; returns false in
        // that case.
        return callbacks.remove(id, callback);
    }

    /**
     * 发送本地消息（图片/视频）
     */
    public void sendLocalMessage(MediaBean msgBean, DownloadCallback callback, ValueListener checkCallback) {
        // A null bean is reported through the callback with an error text and nothing is sent;
        // callback must therefore be non-null.
        if (msgBean == null) {
            callback.onDownloaded(null, "msg is null");
            return;
        }
        V2TIMMessage message;
        // Type -2 selects a video message; every other type is sent as an image.
        if (msgBean.type == -2) {
            message = MessageFactory.createVideoMessage2(msgBean);
        } else {
            message = MessageFactory.createImageMessage2(msgBean);
        }
        // Runs before the SDK send and does not wait for it or affect it.
        ImMessageManager.getInstance().findAndSendMessage(msgBean.title, checkCallback);
        // The receiver id is taken from localPath, there is no group, the fourth argument is 0 and
        // onlineOnly is false; the thumbnail path becomes the push description.
        messageManager.sendMessage(message, String.valueOf(msgBean.localPath), null, 0, false, buildOfflinePushInfo(msgBean.thumbPath), new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // A success with no message object still completes the callback, with a null bean
                // and no error.
                if (v2TIMMessage == null) {
                    callback.onDownloaded(null, null);
                } else {
                    callback.onDownloaded(MessageConverter.toMessageBean(v2TIMMessage), null);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.error(TAG, "sendLocalMessage-onError:" + s);
                // On failure the locally built message is converted so the UI still receives a
                // bean, alongside the SDK's error text.
                callback.onDownloaded(MessageConverter.toMessageBean(message), s);
                showSendError(i);
            }

            @Override
            public void onProgress(int i) {
                callback.onProgress(i);
            }
        });

        // Called right after the asynchronous send is started, so analytics are recorded whether
        // or not the send later succeeds.
        onMessageSent();
    }

    public V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    /**
     * Requires a current self user; its nickname becomes the push title and its uid goes into the
     * chat uri carried in the ext JSON.
     */
    public V2TIMOfflinePushInfo buildOfflinePushInfo(String msgDesc) {
        UserInfo2 selfUser = UserInfoManager.getInstance().getSelfUser();
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TIMOfflinePushInfo.setTitle(selfUser.nick);

        v2TIMOfflinePushInfo.setDesc(msgDesc);

        Bundle bundle = new Bundle();
        bundle.putInt("uid", selfUser.uid);
        String url = AppUriFactory.buildUri("chat", bundle);
        JSONObject jsonObj = new JSONObject();
        // If put throws, the error is printed and the ext is still built from whatever keys were
        // added before it.
        try {
            jsonObj.put("appForwardUrl", url);
            jsonObj.put("push_catagory", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The ext field carries the JSON as UTF-8 bytes.
        v2TIMOfflinePushInfo.setExt(jsonObj.toString().getBytes(StandardCharsets.UTF_8));
        v2TIMOfflinePushInfo.setAndroidVIVOClassification(1);
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");
        return v2TIMOfflinePushInfo;
    }

    /**
     * Only error codes 20006 and 120001 show a toast, with the message_refused and
     * no_message_by_stranger strings; all other codes stay silent.
     */
    private void showSendError(int code) {
        switch (code) {
            case 20006:
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.message_refused));
                break;
            case 120001:
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.no_message_by_stranger));
                break;
            default:
                break;
        }
    }

    /**
     * sendMessageDefault calls this with delay 0; only sendMessageForce passes onlineOnly as true.
     */
    public void sendMessageWithDelay(V2TIMMessage v2TIMMessage, String receiverId, String groupId, int delaySeconds, ItemUpdateListener listener) {
        sendMessageInternal(v2TIMMessage, receiverId, groupId, false, delaySeconds, listener);
    }

    /**
     * 给用户发送消息
     */
    public void sendMessageDefault(V2TIMMessage v2TIMMessage, String receiverId, String groupId, ItemUpdateListener listener) {
        sendMessageWithDelay(v2TIMMessage, receiverId, groupId, 0, listener);
    }

    public void sendMessageForce(V2TIMMessage v2TIMMessage, String receiverId, String groupId, int delaySeconds, ItemUpdateListener listener) {
        sendMessageInternal(v2TIMMessage, receiverId, groupId, true, delaySeconds, listener);
    }

    /**
     * Sends the message and reports progress and result to the given listener,
     * or to the callback bound for the receiver when no listener is given.
     */
    private void sendMessageInternal(V2TIMMessage v2TIMMessage, String receiverId, String groupId, boolean onlineOnly, int delaySeconds, ItemUpdateListener listener) {
        // The push description is the message summary, and delaySeconds and onlineOnly are
        // forwarded unchanged to the SDK call.
        messageManager.sendMessage(v2TIMMessage, receiverId, groupId, delaySeconds, onlineOnly, buildOfflinePushInfo(MessageConverter.getMessageSummary(v2TIMMessage)), new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.debug(TAG, "onSuccess:" + v2TIMMessage.toString());
                // Success is reported as progress 100 with the converted sent message and code 0.
                if (listener == null) {
                    ItemUpdateListener itemUpdateListener = callbacks.get(receiverId);
                    if (itemUpdateListener != null) {
                        itemUpdateListener.onItemUpdated(100, MessageConverter.toMessageBean(v2TIMMessage), 0);
                    }
                } else {
                    listener.onItemUpdated(100, MessageConverter.toMessageBean(v2TIMMessage), 0);
                }

            }

            @Override
            public void onError(int i, String s) {
                LogUtil.error(TAG, "onError:desc" + s + " code:" + i);
                // Failure is reported as progress -1 with the SDK error code, using a bean
                // converted from the original message.
                if (listener == null) {
                    ItemUpdateListener itemUpdateListener = callbacks.get(receiverId);
                    if (itemUpdateListener != null) {
                        MediaBean bean = MessageConverter.toMessageBean(v2TIMMessage);
                        //异常为3
                        bean.width = 3;
                        itemUpdateListener.onItemUpdated(-1, bean, i);
                    }
                } else {
                    MediaBean bean = MessageConverter.toMessageBean(v2TIMMessage);
                    bean.width = 3;
                    listener.onItemUpdated(-1, bean, i);
                }
                // The error toast is shown after the listener has been notified.
                showSendError(i);
            }

            @Override
            public void onProgress(int i) {
                // Progress updates carry no bean and code 0, only the percentage.
                LogUtil.debug(TAG, "onProgress:" + i);
                if (listener == null) {
                    ItemUpdateListener itemUpdateListener = callbacks.get(receiverId);
                    if (itemUpdateListener != null) {
                        itemUpdateListener.onItemUpdated(i, null, 0);
                    }
                } else {
                    listener.onItemUpdated(i, null, 0);
                }

            }
        });
        onMessageSent();
    }

    private void onMessageSent() {
        AdjustReportUtil.INSTANCE.reportRetentionDays(R.string.sev_say_hello, 0, 0);
        FAUtil.logEventLimited("send_message");
    }


    /**
     * A null or empty title means a new message; a non-empty title is used as the id of an
     * existing message to resend.
     */
    public void sendMessage(MediaBean bean, ItemUpdateListener listener) {
        if (TextUtils.isEmpty(bean.title)) {
            sendNewMessage(bean, listener);
        } else {
            resendMessage(bean, listener);
        }
    }

    private void sendNewMessage(MediaBean bean, ItemUpdateListener listener) {
        V2TIMMessage v2TIMMessage = MessageConverter.toV2TIMMessage(bean);
        // If the bean cannot be converted the listener gets -1 with no bean and nothing is sent,
        // so listener must be non-null on this path.
        if (v2TIMMessage == null) {
            listener.onItemUpdated(-1, null, 0);
        } else {
            // As in sendLocalMessage, localPath is used as the receiver id.
            sendMessageDefault(v2TIMMessage, bean.localPath, null, listener);
        }
    }

    private void resendMessage(MediaBean bean, ItemUpdateListener listener) {
        List<String> list = new ArrayList<>();
        list.add(bean.title);
        // Looks up the single id held in title; the result arrives asynchronously.
        messageManager.findMessages(list, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                LogUtil.debug(TAG, "findAndReSendMessage-onSuccess");
                if (v2TIMMessages != null && v2TIMMessages.size() > 0) {
                    // Only the first match is resent, to the user and group stored on that
                    // message.
                    V2TIMMessage msg = v2TIMMessages.get(0);
                    sendMessageDefault(msg, msg.getUserID(), msg.getGroupID(), listener);
                } else {
                    // With no stored match, findAndSendMessage runs without a check callback and
                    // the bean is sent as a brand-new message.
                    ImMessageManager.getInstance().findAndSendMessage(bean.title, null);
                    sendNewMessage(bean, listener);
                }
            }

            @Override
            public void onError(int i, String s) {
                // A lookup failure is logged and reported to the listener as progress -1.
                LogUtil.error(TAG, "findAndReSendMessage-onError:" + s);
                if (listener != null) {
                    listener.onItemUpdated(-1, bean, i);
                }
            }
        });
    }

}
