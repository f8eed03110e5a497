/*
 * Renders a one-to-one chat as a RecyclerView list of MediaBean messages, picking a row layout and
 * a view holder from each message's type code. Callers change the shared messages list through
 * addMessages, replaceMessages, deleteMessageById and addBottomSpacer, and each of these sends the
 * matching RecyclerView notify call so the rows stay in step with the data. Every holder extends
 * BaseMessageViewHolder, whose bind sets the time header and the long-click hook. Send and receive
 * base holders then add avatars and the failure icon, and each concrete holder fills its bubble
 * from message fields, the extra JSON or the tag object. Taps lead out to profiles, room joins,
 * app URIs, the resend and long-click listeners, and follow requests.
 */
package app.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.PartyRoomManager;
import app.billing.RelationManager;
import app.billing.UserInfoManager;
import app.data2.MediaBean;
import app.im3.IMSpecialMessageHelper;
import app.im3.MessageFactory;
import app.image.ImageOptions;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.image3.ViewUtils;
import app.model.AdBanner;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import app.navigation.NavUiHelper;
import app.diagnostics.ReportUtil;
import app.util.BackgroundBuilder;
import app.util.DateUtil;
import app.util.LogUtil;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.util.StringHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;
import com.fensalin.singlite.function.accompany.view.ThemeRoundImageView;
import com.fensalin.singlite.function.game.model.GameIMDTO;
import com.fensalin.singlite.function.im.view.IMFileView;
import com.fensalin.singlite.function.mine.MineActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.v2.V2TIMMessage;

import dialog.RcDialog;
import dialog.TextTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type codes map to rows as follows: 1/21 text send, 2/22 text receive, 3/5 media send, 4/6 media
 * receive, 8 and 7 action text send and receive, 9 and 10 room share, 11 and 12 web share, 15 and
 * 16 emoji, 17 and 18 song share, 19 and 20 game share, 23 follow state, -1 unsupported, -2/-3
 * media send bound through bindAgain, -4 delete bubble, and -5 bottom spacer.
 */
public class TimIMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    long minTimeGapMs=120;

    /**
     * Gets the failed message and its adapter position at tap time when the failure icon on a send
     * row is tapped; while null, a tap only records the click for tracking.
     */
    private OnMessageResendListener resendListener;

    final private String tag = TimIMChatAdapter.class.getSimpleName();
    /**
     * The current user, read once in the constructor; every outgoing row shows this avatar and
     * opens this profile on tap.
     */
    private UserInfo2 selfUser;
    /**
     * The chat partner, set through setTargetUser. While it is null, receive rows load the avatar
     * from each message's mimeType instead, and the follow-state row reads its uid.
     */
    private UserInfo2 targetUser;
    private LayoutInflater inflater;
    /**
     * Backing list for all rows, where list index i is adapter position i. Every change to it
     * below is paired with a notify call for the same positions.
     */
    private List<MediaBean> messages;
    private OnMessageLongClickListener longClickListener;
    /**
     * When true and context is an Activity, joinRoomFromShare finishes that Activity before it
     * asks to join a shared room.
     */
    private boolean finishOnJoin;

    /**
     * Opens the profile for a numeric user id. The current user's own id goes to
     * NavUiHelper.openMine; any other id starts MineActivity, passing 2 as the source argument.
     * The id must parse as an int, or Integer.parseInt throws NumberFormatException.
     */
    private void openUserProfile(String id) {
        // The comparison is on strings, so "007" does not equal the own id 7, even though parseInt
        // would read it as 7.
        if(String.valueOf(App.getInstance().getUserId()).equals(id))
        {
            NavUiHelper.openMine(Integer.parseInt(id));
        }
        else
        {
            Intent intent= MineActivity.Companion.newIntentWithSource(context,Integer.parseInt(id),2);
            context.startActivity(intent);
        }
    }

    public void setFinishOnJoin(boolean b) {
        this.finishOnJoin = b;
    }

    /**
     * Receives the index found by message id at the moment of the long press. That index is -1 if
     * the message has left the list since the row was bound.
     */
    public interface OnMessageLongClickListener {
        void onLongClick(int position);
    }

    private Context context;

    /**
     * Takes the inflater from the given context and starts with an empty list, so no rows exist
     * until addMessages or replaceMessages runs.
     */
    public TimIMChatAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        selfUser = UserInfoManager.getInstance().getSelfUser();
        messages = new ArrayList<>();
        this.context = context;
    }

    /**
     * Linear search that compares id with each message's title, ignoring case, and returns the
     * first hit. A null or empty id, or an empty list, returns -1. Example: with titles [a1, B2],
     * the id b2 returns 1.
     */
    public int findIndexById(String id) {
        if (!TextUtils.isEmpty(id) && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                if (id.equalsIgnoreCase(messages.get(i).title)) return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first message whose type equals the argument, or -1;
     * addBottomSpacer uses it to find the -5 spacer.
     */
    public int findIndexByType(int type) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).type ==type) return i;
        }
        return -1;
    }

    /**
     * Adds a batch with a single range insert. A history batch goes after the current last row;
     * any other batch goes in at position 0 and keeps its own order. Example: [m1, m2] plus
     * history [h1, h2] gives [m1, m2, h1, h2] and notifies range (2, 2); a non-history [n1] gives
     * [n1, m1, m2] and notifies (0, 1).
     */
    public void addMessages(List<MediaBean> addedMessages, boolean isHistory) {
        int messageCount = addedMessages == null ? 0 : addedMessages.size();
        // A null or empty batch returns early, so no zero-length range is ever announced.
        if (messageCount == 0) {
            return;
        }
        if (isHistory) {
            // The old size is taken before addAll because the new range starts there.
            int insertPos = messages.size();
            messages.addAll(addedMessages);
            notifyItemRangeInserted(insertPos, messageCount);
        } else {
            messages.addAll(0, addedMessages);
            notifyItemRangeInserted(0, messageCount);
        }
    }

    /**
     * Removes only the first row whose title matches id. An unknown id is logged with index -1 and
     * leaves the list unchanged.
     */
    public void deleteMessageById(String id){
        int index = findIndexById(id);
        LogUtil.debug(tag,"deleteMessageById: id= "+id+",index = "+index);
        if (index != -1) {
            messages.remove(index);
            notifyItemRemoved(index);
        }
    }


    public void setLongClickListener(OnMessageLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * The position is the adapter position at tap time, which RecyclerView reports as NO_POSITION
     * (-1) while the row is being removed.
     */
    public interface OnMessageResendListener {
        void onResend(MediaBean msg, int position);
    }

    public void setResendListener(OnMessageResendListener resendListener) {
        this.resendListener = resendListener;
    }

    public void setTargetUser(UserInfo2 targetUser) {
        this.targetUser = targetUser;
    }

    /**
     * Clears the list and then copies the given messages into it, so later structural changes to
     * the caller's list do not reach the adapter. Null or empty input leaves zero rows. A full
     * notifyDataSetChanged is used because old and new positions do not correspond.
     */
    public void replaceMessages(List<MediaBean> newMessages) {
        messages.clear();
        if (newMessages != null && newMessages.size() > 0) {
            messages.addAll(newMessages);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps a type -5 spacer row at the end of the list. If a spacer exists, the first one found
     * is removed and announced, then a fresh one is appended. Example: [m1, S, m2] becomes [m1,
     * m2] with a removal at 1, then [m1, m2, S] with an insert at 2.
     */
    public void addBottomSpacer() {
        int index = findIndexByType(-5);
        if (index == -1 ) {
            messages.add(new MediaBean(-5));
        } else {
            // Removing before appending keeps the spacer from appearing twice when it already
            // existed.
            messages.remove(index);
            notifyItemRemoved(index);
            messages.add(new MediaBean(-5));
        }
        // Runs for both branches; size - 1 is the index of the spacer just appended.
        notifyItemInserted(messages.size() - 1);
    }

    //刷新单条
    public void refreshItemByType(int message) {
        // Redraws only the first row of the given type and then stops, so later rows of the same
        // type are not notified.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).type == message) {
                notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The message type code is also the RecyclerView view type, so onCreateViewHolder and
        // onBindViewHolder must agree on the same set of codes.
        return messages.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same code that chose the holder. Every holder extends
        // BaseMessageViewHolder and overrides bind, so the default branch still reaches the
        // concrete bind for types 17 to 20, 23, -1 and -5.
        int viewType = messages.get(position).type;
        switch (viewType) {
            default:
                ((BaseMessageViewHolder) holder).bind(position);
                break;
            case 1://文本
            case 21:
                ((TextSendViewHolder) holder).bind(position);
                break;
            case 22://文本
            case 2:
                ((TextReceiveViewHolder) holder).bind(position);
                break;
            case 5:
            case 3:
                ((MediaSendViewHolder) holder).bind(position);
                break;
            case 6:
            case 4:
                ((MediaReceiveViewHolder) holder).bind(position);
                break;
            case 8://intent
                ((IntentTextSendViewHolder) holder).bind(position);
                break;
            case 7:
                ((IntentTextReceiveViewHolder) holder).bind(position);
                break;
            case 9:
                ((ShareRoomSendViewHolder) holder).bind(position);
                break;
            case 10:
                ((ShareRoomReceiveViewHolder) holder).bind(position);
                break;
            case 11:
                ((ShareWebSendViewHolder) holder).bind(position);
                break;
            case 12:
                ((ShareWebReceiveViewHolder) holder).bind(position);
                break;
            case 15:
                ((EmojiSendViewHolder) holder).bind(position);
                break;
            case 16:
                ((EmojiReceiveViewHolder) holder).bind(position);
                break;
            // Types -2 and -3 are created as MediaSendViewHolder, so this cast holds; bindAgain
            // does the same work as bind.
            case -2:
            case -3:
                ((MediaSendViewHolder) holder).bindAgain(position);
                break;
            case -4://delete
                ((DeleteMessageViewHolder) holder).bind(position);
                break;
        }
    }

    /**
     * Opens the work with this id through NavUiHelper.openPlayWork. Both song holders call it on
     * tap with extra.sid, which is 0 when the key is absent, since optLong defaults to 0.
     */
    private void deleteSong(long songId) {
        NavUiHelper.openPlayWork(songId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates one layout per type code without attaching it, so RecyclerView can add it to
        // the parent itself. Some codes share a layout: 19 and 20 reuse the room-share layouts
        // under game holders, and -1 and -4 both use the unsupported-message layout.
        switch (viewType) {
            case 1://文本
            case 21:
                View textSendView = inflater.inflate(R.layout.item_private_chat_text_send, parent, false);
                return new TextSendViewHolder(textSendView);
            case 2://文本
            case 22:
                View textReceiveView = inflater.inflate(R.layout.item_private_chat_text_receive, parent, false);
                return new TextReceiveViewHolder(textReceiveView);
            case -3:
            case -2:
            case 5:
            case 3:
                View imageSendView = inflater.inflate(R.layout.item_private_chat_send_media, parent, false);
                return new MediaSendViewHolder(imageSendView);
            case 4:
            case 6:
                View imageReceiveView = inflater.inflate(R.layout.item_private_chat_receive_media, parent, false);
                return new MediaReceiveViewHolder(imageReceiveView);
            case 8://intent
              View intentSendView = inflater.inflate(R.layout.item_private_chat_intent_text_send, parent, false);
                return new IntentTextSendViewHolder(intentSendView);
            case 7:
                View intentReceiveView = inflater.inflate(R.layout.item_private_chat_intent_text_receive, parent, false);
                return new IntentTextReceiveViewHolder(intentReceiveView);
            case 9:
                View shareRoomSendView = inflater.inflate(R.layout.item_private_chat_share_room_send, parent, false);
                return new ShareRoomSendViewHolder(shareRoomSendView);
            case 10:
                View shareRoomReceiveView = inflater.inflate(R.layout.item_private_chat_share_room_receive, parent, false);
                return new ShareRoomReceiveViewHolder(shareRoomReceiveView);
            case 11:
                View shareWebSendView = inflater.inflate(R.layout.item_private_chat_share_web_send, parent, false);
                return new ShareWebSendViewHolder(shareWebSendView);
            case 12:
                View shareWebReceiveView = inflater.inflate(R.layout.item_private_chat_share_web_receive, parent, false);
                return new ShareWebReceiveViewHolder(shareWebReceiveView);
            case 15:
                View shareEmojiSendView = inflater.inflate(R.layout.item_private_chat_emoji_send, parent, false);
                return new EmojiSendViewHolder(shareEmojiSendView);
            case 16:
                View shareEmojiReceiveView = inflater.inflate(R.layout.item_private_chat_emoji_receive, parent, false);
                return new EmojiReceiveViewHolder(shareEmojiReceiveView);
            case 17:
                View shareSongSendView = inflater.inflate(R.layout.item_private_chat_share_work_send, parent, false);
                return new ShareSongSendViewHolder(shareSongSendView);
            case 18:
                View shareSongReceiveView = inflater.inflate(R.layout.item_private_chat_share_work_receive, parent, false);
                return new ShareSongReceiveViewHolder(shareSongReceiveView);
            case 19:
                View shareGameSendView = inflater.inflate(R.layout.item_private_chat_share_room_send, parent, false);
                return new ShareGameSendViewHolder(shareGameSendView);
            case 20:
                View shareGameReceiveView = inflater.inflate(R.layout.item_private_chat_share_room_receive, parent, false);
                return new ShareGameReceiveViewHolder(shareGameReceiveView);
            case 23:
                View fsv = inflater.inflate(R.layout.item_private_chat_focus_state, parent, false);
                return new FocusStateViewHolder(fsv);
            case -5:
                // The -5 spacer is a blank View as wide as the parent (-1 is MATCH_PARENT) and
                // 50dp tall. It has no tv_time child, so its base holder skips the header.
                View v = new View(context);
                v.setLayoutParams(new ViewGroup.LayoutParams(-1, ScreenUtil.dipToPx(50)));
                return new BaseMessageViewHolder(v);
            case -1:
                View view = inflater.inflate(R.layout.item_private_chat_unsupported_msg, parent, false);
                return new UnsupportedMsgViewHolder(view);
            case -4:
                View pushMsg = inflater.inflate(R.layout.item_private_chat_unsupported_msg, parent, false);
                return new DeleteMessageViewHolder(pushMsg);
        }

        // Any type code not listed here gets an empty View and a base holder, so a new message
        // type shows as a blank row until it gets a case here.
        return new BaseMessageViewHolder(new View(context));
    }

    /**
     * Joins the shared room whose id must parse as an int, passing the share token and an in-app
     * channel value in a Bundle. The finish step runs before the join request, and only when
     * finishOnJoin is set and context is an Activity.
     */
    private void joinRoomFromShare(String id, String shareToken) {
        if (finishOnJoin && context instanceof Activity) {
            ((Activity) context).finish();
        }
        Bundle b = new Bundle();
        b.putString("share_token", shareToken);
        b.putString("channel", "ch_inner_app");
        PartyRoomManager.INSTANCE.joinRoomWithOptions(null, Integer.parseInt(id), 9, b);
    }

    private void onShareWebClick(AdBanner shareWeb) {
    }

    /**
     * Returns the first message of the given type, or null when the list has none.
     */
    public MediaBean findMessageByType(int type) {
        for (int i = 0; i < messages.size(); i++) {
            MediaBean msg = messages.get(i);
            if (msg.type == type) {
                return msg;
            }
        }
        return null;
    }

    /**
     * Bounds-checked read: any position outside 0 to size - 1 returns null instead of throwing.
     */
    public MediaBean getMessageAt(int position) {
        if (messages.size() > position && position >= 0) {
            return messages.get(position);
        }
        return null;
    }

    /**
     * Root of every holder; it sets the time header and installs the long-click hook. Subclasses
     * call super.bind first, so these steps run for every row type.
     */
    class BaseMessageViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
            // Layouts without tv_time leave timeView null, and bind then skips the header step.
            try {
                timeView = itemView.findViewById(R.id.tv_time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void bind(int position) {
            MediaBean msg = messages.get(position);
            // The id is captured rather than the position so the long-click lambda below can find
            // the row again later.
            String msgId = msg.title;
            //设置时间
            if (timeView != null) {
                // duration is treated as seconds; multiplying by 1000L converts it to milliseconds
                // in long arithmetic, so large values do not overflow an int.
                String s = DateUtil.formatRelativeTime(context, msg.duration * 1000L);
                timeView.setText(s);
                // The header shows on the first row and wherever the formatted text differs from
                // the previous row's. Example: if rows 4 and 5 format to the same text, row 5
                // hides its header. Each branch sets visibility because recycled holders keep
                // their last state.
                if (position == 0) {
                    timeView.setVisibility(View.VISIBLE);
                } else {
                    MediaBean msgPrev = messages.get(position - 1);
                    String s1 = DateUtil.formatRelativeTime(context, msgPrev.duration * 1000L);
                    if (s1.equalsIgnoreCase(s)) {
                        timeView.setVisibility(View.GONE);
                    } else {
                        timeView.setVisibility(View.VISIBLE);
                    }
                }
            }
            //设置长按列表
            itemView.setOnLongClickListener(v -> onLongClick(msgId, v));
        }

        /**
         * Always returns true to consume the long press, even when no listener is set, so Android
         * does not also fire a normal click on release.
         */
        private boolean onLongClick(String msgId, View v) {
            if (longClickListener != null) {
                int index = findIndexById(msgId);
                LogUtil.debug(tag,"OnLongClick: id= "+msgId+",index = "+index);
                longClickListener.onLongClick(index);
            }
            return true;
        }

    }

    /**
     * Type -4 row. It shows message.thumbPath as text in a bubble; after the user confirms in a
     * dialog, it builds a custom -4 message from the same thumbPath JSON and hands it to
     * IMSpecialMessageHelper.
     */
    class DeleteMessageViewHolder extends BaseMessageViewHolder {

        HSingTextXView bubbleView;


        public DeleteMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            bubbleView = itemView.findViewById(R.id.item_private_chat_text_bubble);

            // The 10dp rounded background is set once here because it does not depend on the bound
            // message.
            BackgroundBuilder.forView(bubbleView).withColor(App.resolveColor(R.color.color_9E90A5_5), ScreenUtil.dipToPx(10));
        }

        //发送
        private void sendMessage(MediaBean message) {
            try {
                // thumbPath must hold a JSON object string. If it does not parse, the
                // JSONException is logged and no message is built.
                V2TIMMessage v2message = MessageFactory.createCustomMessage2("sss", new JSONObject(message.thumbPath), -4);
                IMSpecialMessageHelper helper = new IMSpecialMessageHelper(v2message);
                helper.handleMessage();
            } catch (JSONException jsonException) {
                LogUtil.error("TestIM", jsonException.getMessage());
            }
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean message = getMessageAt(position);
            bubbleView.setText(message.thumbPath);
            bubbleView.setOnClickListener(v->onBubbleClick(message,v));
        }

        @SensorsDataInstrumented
        private void onBubbleClick(MediaBean message,View v) {
            TextTipDialog dialog = new TextTipDialog(context);
            dialog.setMessage("Are you sure?");
            dialog.setOkButton("ok", (d, which) -> onConfirmDelete(message, d, which));
            // The cancel handler dismisses the dialog.
            dialog.setCancelButton("cancel", (d, which) -> onCancelDelete(d, which));
            dialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        private void onConfirmDelete(MediaBean message, RcDialog d, int which) {
            sendMessage(message);
        }

        private static void onCancelDelete(RcDialog d, int which) {
            d.dismiss();
        }
    }

    /**
     * Type -1 row. The fixed not-supported text is set once in the constructor because it never
     * varies by message; bind adds only the time header and the long press.
     */
    class UnsupportedMsgViewHolder extends BaseMessageViewHolder {
        HSingTextXView bubbleView;

        public UnsupportedMsgViewHolder(View itemView) {
            super(itemView);
            bubbleView = itemView.findViewById(R.id.item_private_chat_text_bubble);
            bubbleView.setText(App.getLocalizedString(R.string.not_supported_message));

            BackgroundBuilder.forView(bubbleView).withColor(App.resolveColor(R.color.color_9E90A5_5), ScreenUtil.dipToPx(19));
        }

        @Override
        public void bind(int position) {
            super.bind(position);
        }
    }

    /**
     * Adds the current user's avatar and the failure icon to outgoing rows. Both views are
     * optional, and each step is skipped when a layout lacks that view.
     */
    class SendBaseViewHolder extends BaseMessageViewHolder {
        ImageView failView;
        HeadPortraitView avatarView;

        public SendBaseViewHolder(View itemView) {
            super(itemView);
            try {
                avatarView = itemView.findViewById(R.id.item_private_chat_portrait);
                failView = itemView.findViewById(R.id.item_private_chat_text_send_failed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Always shows selfUser, so every outgoing row carries the same avatar. A tap passes
         * selfUser's uid to openUserProfile, which then opens the user's own profile.
         */
        private void bindSelfAvatar() {
            if (avatarView != null) {
                avatarView.setStepToFirst(true);
                avatarView.setUserInfo(selfUser);
                avatarView.setOnClickListener(v -> onAvatarClick(v));
            }
        }

        @SensorsDataInstrumented
        private void onAvatarClick(View v) {
            openUserProfile(String.valueOf(selfUser.uid));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Only a width of 3 shows the icon and wires a tap to resendListener. Any other width
         * hides it, which matters because a recycled holder may still show the icon from an
         * earlier failed row.
         */
        private void bindFailState(int position) {
            if (failView == null) return;

            MediaBean msg = messages.get(position);
            //3:消息失败
            if (msg.width == 3) {
                failView.setVisibility(View.VISIBLE);
                failView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (resendListener != null) {
                            // The position passed is the item's current adapter position at click time.
                            resendListener.onResend(msg, getAdapterPosition());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                failView.setVisibility(View.GONE);
            }
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            bindSelfAvatar();
            bindFailState(position);
        }

    }

    /**
     * Adds the sender's avatar to incoming rows and opens the sender's profile when the avatar is
     * tapped.
     */
    class ReceiveBaseViewHolder extends BaseMessageViewHolder {
        HeadPortraitView avatarView;

        public ReceiveBaseViewHolder(View v) {
            super(v);
            try {
                avatarView = v.findViewById(R.id.item_private_chat_portrait);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            if (avatarView != null) {
                MediaBean message = messages.get(position);
                bindAvatar(message);
                avatarView.setOnClickListener(v -> onAvatarClick(message, v));
            }
        }

        /**
         * With no targetUser, the head image comes from message.mimeType. A value that does not
         * start with http is prefixed with the configured imResourceHost, so "a/b.png" becomes
         * that host plus "a/b.png". With a targetUser, that user's info drives the avatar instead.
         */
        private void bindAvatar(MediaBean message) {
            if (targetUser == null) {
                String headImage = message.mimeType;
                if (headImage != null && !headImage.startsWith("http")) {
                    headImage = ReportUtil.getConfig().imResourceHost + headImage;
                }
                avatarView.setUserInfo(null);
                avatarView.loadHeadImage(headImage);
            } else {
                avatarView.setStepToFirst(true);
                avatarView.setUserInfo(targetUser);
            }
        }

        @SensorsDataInstrumented
        private void onAvatarClick(MediaBean message, View v) {
            // message.localPath is passed as the user id, so it must hold a numeric string for
            // openUserProfile to parse.
            openUserProfile(message.localPath);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

    /**
     * Incoming text bubble for types 2 and 22. Its background, set once here, has one 6dp corner
     * and three 19dp corners.
     */
    class TextReceiveViewHolder extends ReceiveBaseViewHolder {

        TextView textView;

        public TextReceiveViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_private_chat_text_bubble);
            BackgroundBuilder.Companion.forView(textView).withColor(App.resolveColor(R.color.color_ABA4B7_10), 0)
                    .setCornerRadii2(ScreenUtil.dipToPx(6), ScreenUtil.dipToPx(19), ScreenUtil.dipToPx(19), ScreenUtil.dipToPx(19));
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean msg = messages.get(position);

            // Type 22 shows a localized clap text with a 22dp icon on the right instead of the
            // message text. Other types show thumbPath with emoji codes replaced at size 24. Both
            // branches set the compound drawables because one holder can be recycled between type
            // 2 and type 22 rows.
            if (msg.type == 22) {
                Drawable drawable = ResourcesCompat.getDrawable(App.getInstance().getResources(), R.drawable.room_masked_icon_clap_other_black,null);
                if (drawable != null) {
                    // setCompoundDrawables draws a drawable at its bounds, so the icon is sized
                    // here first.
                    drawable.setBounds(0, 0, ScreenUtil.dipToPx(22), ScreenUtil.dipToPx(22));
                }
                textView.setCompoundDrawables(null, null, drawable, null);
                textView.setText(App.getLocalizedString(R.string.clap_back_me));
            } else {
                textView.setCompoundDrawables(null, null, null, null);
                textView.setText(EmojiHelper.replaceSmiles(context, msg.thumbPath, 24));
            }
        }
    }

    /**
     * Incoming media for types 4 and 6; IMFileView draws the content from the whole message and
     * its position.
     */
    class MediaReceiveViewHolder extends ReceiveBaseViewHolder {
        IMFileView fileView;

        public MediaReceiveViewHolder(View itemView) {
            super(itemView);
            fileView = itemView.findViewById(R.id.mIMFileView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean message = messages.get(position);
            fileView.bindMessage(message, position);
        }
    }

    /**
     * Outgoing text bubble for types 1 and 21, in the primary color with its 6dp corner on a
     * different side from the receive bubble.
     */
    class TextSendViewHolder extends SendBaseViewHolder {

        TextView textView;
        ProgressBar sendProgress;

        public TextSendViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_private_chat_text_bubble);
            sendProgress = itemView.findViewById(R.id.item_private_chat_text_send_progress);
            BackgroundBuilder.Companion.forView(textView).withColor(App.resolveColor(R.color.primary_color), 0)
                    .setCornerRadii2(ScreenUtil.dipToPx(19), ScreenUtil.dipToPx(6), ScreenUtil.dipToPx(19), ScreenUtil.dipToPx(19));
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean msg = messages.get(position);

            // Type 21 shows a localized clap text with a left-side icon; other types show
            // thumbPath with emoji replacement. Drawables are reset in both branches because the
            // holder is reused across both types.
            if(msg.type==21){
                Drawable drawable = ResourcesCompat.getDrawable(App.getInstance().getResources(), R.drawable.room_masked_icon_clap_other_s,null);
                if (drawable != null) {
                    drawable.setBounds(0, 0, ScreenUtil.dipToPx(22), ScreenUtil.dipToPx(22));
                }
                textView.setCompoundDrawables(drawable, null, null,null);
                textView.setText(App.getLocalizedString(R.string.clap_back_you));
            }else{
                textView.setCompoundDrawables( null, null, null,null);
                textView.setText(EmojiHelper.replaceSmiles(context, msg.thumbPath, 24));
            }
        }
    }


    /**
     * Outgoing media for types 3, 5, -2 and -3.
     */
    class MediaSendViewHolder extends SendBaseViewHolder {

        IMFileView fileView;

        public MediaSendViewHolder(View itemView) {
            super(itemView);
            fileView = itemView.findViewById(R.id.mIMFileView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean message = messages.get(position);
            fileView.bindMessage(message,position);
        }

        /**
         * Used for -2 and -3 rows. It runs the same steps as bind: the send-base bind (time
         * header, avatar, failure icon), then the file view.
         */
        public void bindAgain(int position){
            super.bind(position);
            MediaBean message = messages.get(position);
            fileView.bindMessage(message,position);
        }
    }



    /**
     * Incoming room share card (type 10). It reads userNick, rname and cover from message.extra,
     * and a tap joins room rid with share_token. Text colors and the default bubble color are set
     * once here.
     */
    class ShareRoomReceiveViewHolder extends ReceiveBaseViewHolder {
        RelativeLayout shareLayout;
        ThemeRoundImageView coverView;
        TextView songView;
        TextView singerView;
        TextView tagView;

        public ShareRoomReceiveViewHolder(View itemView) {
            super(itemView);
            shareLayout = itemView.findViewById(R.id.include_share);
            coverView = shareLayout.findViewById(R.id.item_private_chat_share_cover);
            songView = shareLayout.findViewById(R.id.item_private_chat_share_song);
            singerView = shareLayout.findViewById(R.id.item_private_chat_share_singer);
            tagView = shareLayout.findViewById(R.id.item_private_chat_share_tag_tv);

            tagView.setText(ResourceProvider.getInstance().getString(R.string.share_room));
            songView.setTextColor(App.resolveColor(R.color.pure_white));
            singerView.setTextColor(App.resolveColor(R.color.pure_white_60));
            tagView.setTextColor(App.resolveColor(R.color.pure_white_60));
            applyBubbleBackground(shareLayout, App.resolveColor(R.color.color_AD9DB4));

            // When the cover view reports a color, the bubble is redrawn in that color. applyColor
            // casts the callback value to Integer, so it must be an Integer.
            coverView.setColorCallback(App.resolveColor(R.color.color_AD9DB4), o -> {
                applyColor(o);
            });
        }

        private void applyColor(Object o) {
            int color = (Integer) o;
            applyBubbleBackground(shareLayout, color);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean message = messages.get(position);
            // extra must be non-null for this type; missing keys show as empty strings because
            // optString defaults to "".
            JSONObject shareExtra = message.extra;
            singerView.setText(shareExtra.optString("userNick"));
            songView.setText(shareExtra.optString("rname"));
            ImageLoader.getInstance().displayUrlWithRequest(coverView, shareExtra.optString("cover"), ImageOptions.ROUND_COVER);

            shareLayout.setOnClickListener(v -> onShareClick(shareExtra, v));
        }

        @SensorsDataInstrumented
        private void onShareClick(JSONObject shareExtra, View v) {
            joinRoomFromShare(shareExtra.optString("rid"), shareExtra.optString("share_token"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Outgoing room share card (type 9), with the same fields, colors and tap action as the
     * receive card, plus the sender avatar and failure icon from the send base.
     */
    class ShareRoomSendViewHolder extends SendBaseViewHolder {
        RelativeLayout shareLayout;
        ThemeRoundImageView coverView;
        TextView songView;
        TextView singerView;
        TextView tagView;

        public ShareRoomSendViewHolder(View itemView) {
            super(itemView);
            shareLayout = itemView.findViewById(R.id.include_share);
            coverView = shareLayout.findViewById(R.id.item_private_chat_share_cover);
            songView = shareLayout.findViewById(R.id.item_private_chat_share_song);
            singerView = shareLayout.findViewById(R.id.item_private_chat_share_singer);
            tagView = shareLayout.findViewById(R.id.item_private_chat_share_tag_tv);

            tagView.setText(ResourceProvider.getInstance().getString(R.string.share_room));
            songView.setTextColor(App.resolveColor(R.color.pure_white));
            singerView.setTextColor(App.resolveColor(R.color.pure_white_60));
            tagView.setTextColor(App.resolveColor(R.color.pure_white_60));

            applyBubbleBackground(shareLayout, App.resolveColor(R.color.color_AD9DB4));

            coverView.setColorCallback(App.resolveColor(R.color.color_AD9DB4), o -> {
                applyColor(o);
            });
        }


        @SensorsDataInstrumented
        private void onShareClick(JSONObject shareExtra, View v) {
            joinRoomFromShare(shareExtra.optString("rid"), shareExtra.optString("share_token"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        private void applyColor(Object o) {
            int color = (Integer) o;
            applyBubbleBackground(shareLayout, color);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean message = messages.get(position);
            JSONObject shareExtra = message.extra;
            singerView.setText(shareExtra.optString("userNick"));
            songView.setText(shareExtra.optString("rname"));
            ImageLoader.getInstance().displayUrlWithRequest(coverView, shareExtra.optString("cover"), ImageOptions.ROUND_COVER);

            shareLayout.setOnClickListener(v1 -> {
                onShareClick(shareExtra, v1);
            });
        }
    }

    /**
     * Incoming web share card (type 12). The banner parsed on the latest bind is kept in shareWeb
     * so the cover tap can pass it to onShareWebClick.
     */
    class ShareWebReceiveViewHolder extends ReceiveBaseViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView contentView;
        ImageView coverView;
        TextView tagView;
        AdBanner shareWeb;

        public ShareWebReceiveViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.item_private_chat_share_web_title_tv);
            contentView = v.findViewById(R.id.item_private_chat_share_web_content_tv);
            coverView = v.findViewById(R.id.item_private_chat_share_web_iv);
            tagView = v.findViewById(R.id.item_private_chat_share_web_tag_tv);

        }


        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean message = messages.get(position);
            try {
                // The banner is a JSON string nested inside extra. Parse errors are caught so that
                // a bad payload clears the card instead of crashing the list.
                String content = message.extra.optString("banner");
                shareWeb = AdBanner.parse(new JSONObject(content));
                String title = shareWeb.shareTitle;
                String xDes = shareWeb.shareContent;
                String pic = shareWeb.image;

                titleView.setText(title);
                contentView.setText(xDes);
                tagView.setText(ResourceProvider.getInstance().getString(R.string.share_tag_link));

                // The request uses the list background drawable for placeholder, error and
                // fallback, and decodes the image at 120 by 40dp, rounded up to whole pixels.
                ImageRequest options = new ImageRequest.Builder()
                        .setUrl(pic)
                        .setFallbackId(R.drawable.hsing_list_bg)
                        .setErrorId(R.drawable.hsing_list_bg)
                        .setPlaceholder(R.drawable.hsing_list_bg)
                        .setOverrideSize(ScreenUtil.dipToPxCeil(120),ScreenUtil.dipToPxCeil(40))
                        .build();

                ImageLoader.getInstance().display(coverView, options);

                coverView.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure every shown field and the banner are cleared, so a recycled holder
                // does not keep content from an earlier row.
                shareWeb = null;
                titleView.setText("");
                contentView.setText("");
                coverView.setImageResource(R.drawable.hsing_list_bg);
            }
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Passes the banner from the latest bind, which is null after a failed parse.
            onShareWebClick(shareWeb);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /**
     * Outgoing web share card (type 11). It parses the banner from extra and falls back on failure
     * the same way as the receive card.
     */
    class ShareWebSendViewHolder extends SendBaseViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView contentView;
        ImageView coverView;
        TextView tagView;

        AdBanner shareWeb;

        public ShareWebSendViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.item_private_chat_share_web_title_tv);
            contentView = v.findViewById(R.id.item_private_chat_share_web_content_tv);
            coverView = v.findViewById(R.id.item_private_chat_share_web_iv);
            tagView = v.findViewById(R.id.item_private_chat_share_web_tag_tv);

        }


        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean message = messages.get(position);

            try {
                // The banner arrives as a JSON string inside extra. Any exception from reading or
                // parsing it is caught below, so a bad payload clears the card rather than
                // stopping the bind.
                String content = message.extra.optString("banner");
                shareWeb = AdBanner.parse(new JSONObject(content));
                String title = shareWeb.shareTitle;
                String xDes = shareWeb.shareContent;
                String pic = shareWeb.image;

                titleView.setText(title);
                contentView.setText(xDes);
                tagView.setText(ResourceProvider.getInstance().getString(R.string.share_tag_link));
                ImageRequest options = new ImageRequest.Builder()
                        .setUrl(pic)
                        .setFallbackId(R.drawable.hsing_list_bg)
                        .setErrorId(R.drawable.hsing_list_bg)
                        .setPlaceholder(R.drawable.hsing_list_bg)
                        .setOverrideSize(ScreenUtil.dipToPxCeil(120),ScreenUtil.dipToPxCeil(40))
                        .build();
                ImageLoader.getInstance().display(coverView, options);

                coverView.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                shareWeb = null;
                titleView.setText("");
                contentView.setText("");
                coverView.setImageResource(R.drawable.hsing_list_bg);
            }
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            onShareWebClick(shareWeb);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /**
     * Incoming emoji (type 16). It passes the gif_url, svga_url and thumb strings from extra to
     * ViewUtils.loadAvatar; when extra is null, the view keeps what it showed before.
     */
    class EmojiReceiveViewHolder extends ReceiveBaseViewHolder {

        WrapSVGAImageView emojiView;

        public EmojiReceiveViewHolder(View v) {
            super(v);
            emojiView = v.findViewById(R.id.iv_emoji);
            emojiView.setNeedAttachAndDetached(false);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean msg = messages.get(position);
            JSONObject extra = msg.extra;
            if (extra != null) {
                ViewUtils.loadAvatar(emojiView, extra.optString("gif_url"), extra.optString("svga_url"), extra.optString("thumb"));
            }

        }
    }

    /**
     * Outgoing emoji (type 15), loaded from the same three extra keys as the receive row.
     */
    class EmojiSendViewHolder extends SendBaseViewHolder {
        WrapSVGAImageView emojiView;

        public EmojiSendViewHolder(View v) {
            super(v);
            emojiView = v.findViewById(R.id.iv_emoji);
            emojiView.setNeedAttachAndDetached(false);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean msg = messages.get(position);
            JSONObject extra = msg.extra;
            if (extra != null) {
                ViewUtils.loadAvatar(emojiView, extra.optString("gif_url"), extra.optString("svga_url"), extra.optString("thumb"));
            }
        }
    }


    /**
     * Outgoing song share (type 17). It shows userNick, sname and a square cover from extra on a
     * white bubble with 6dp corners and a 0.5dp gray stroke; a tap passes sid to deleteSong.
     */
    class ShareSongSendViewHolder extends SendBaseViewHolder {
        RelativeLayout shareLayout;
        ThemeRoundImageView coverView;
        TextView songView;
        TextView singerView;
        TextView tagView;

        public ShareSongSendViewHolder(View itemView) {
            super(itemView);
            shareLayout = itemView.findViewById(R.id.include_share);
            coverView = shareLayout.findViewById(R.id.item_private_chat_share_cover);
            songView = shareLayout.findViewById(R.id.item_private_chat_share_song);
            singerView = shareLayout.findViewById(R.id.item_private_chat_share_singer);
            tagView = shareLayout.findViewById(R.id.item_private_chat_share_tag_tv);
            tagView.setText(ResourceProvider.getInstance().getString(R.string.share_tag_song));

            BackgroundBuilder.forView(shareLayout).withColorAndStroke(Color.WHITE, ScreenUtil.dipToPx(6), ScreenUtil.dipToPxCeil(0.5f), App.resolveColor(R.color.font_gray_25));
        }


        @SensorsDataInstrumented
        private void onSongClick(JSONObject shareExtra, View v) {
            deleteSong(shareExtra.optLong("sid"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean message = messages.get(position);
            JSONObject shareExtra = message.extra;
            singerView.setText(shareExtra.optString("userNick"));
            songView.setText(shareExtra.optString("sname"));
            ImageLoader.getInstance().displayUrlWithRequest(coverView, shareExtra.optString("cover"), ImageOptions.SQUARE_COVER);

            shareLayout.setOnClickListener(v -> onSongClick(shareExtra, v));
        }


    }

    /**
     * Incoming song share (type 18), with the same fields, bubble and tap action as the send card.
     */
    class ShareSongReceiveViewHolder extends ReceiveBaseViewHolder {
        RelativeLayout shareLayout;
        ThemeRoundImageView coverView;
        TextView songView;
        TextView singerView;
        TextView tagView;

        public ShareSongReceiveViewHolder(View itemView) {
            super(itemView);
            shareLayout = itemView.findViewById(R.id.include_share);
            coverView = shareLayout.findViewById(R.id.item_private_chat_share_cover);
            songView = shareLayout.findViewById(R.id.item_private_chat_share_song);
            singerView = shareLayout.findViewById(R.id.item_private_chat_share_singer);
            tagView = shareLayout.findViewById(R.id.item_private_chat_share_tag_tv);
            tagView.setText(ResourceProvider.getInstance().getString(R.string.share_tag_song));

            BackgroundBuilder.forView(shareLayout).withColorAndStroke(Color.WHITE, ScreenUtil.dipToPx(6), ScreenUtil.dipToPxCeil(0.5f), App.resolveColor(R.color.font_gray_25));

        }

        @SensorsDataInstrumented
        private void onSongClick(JSONObject shareExtra, View v) {
            deleteSong(shareExtra.optLong("sid"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean message = messages.get(position);
            JSONObject shareExtra = message.extra;
            singerView.setText(shareExtra.optString("userNick"));
            songView.setText(shareExtra.optString("sname"));
            ImageLoader.getInstance().displayUrlWithRequest(coverView, shareExtra.optString("cover"), ImageOptions.SQUARE_COVER);

            shareLayout.setOnClickListener(v -> onSongClick(shareExtra, v));
        }

    }

    // 按下态颜色：用最低字节生成 0xCC 透明度的灰色
    private int withAlpha(int color) {
        // Copies the lowest byte into all three color channels under a fixed alpha. Example:
        // 0xFF123456 gives low = 0x56 and the result 0xCC565656, so only the input's lowest byte
        // affects the output.
        int low = color & 0xff;
        return low | (low << 16 | 0xcc000000 | low << 8);
    }

    /**
     * Incoming game share (type 20) built on the room-share layout. It reads a GameIMDTO.ShareGame
     * from message.tag, not from extra, and its bubble color stays fixed because no cover color
     * callback is set.
     */
    class ShareGameReceiveViewHolder extends ReceiveBaseViewHolder {
        RelativeLayout shareLayout;
        ImageView blurView;
        ThemeRoundImageView coverView;
        TextView songView;
        TextView singerView;
        TextView tagView;

        public ShareGameReceiveViewHolder(View itemView) {
            super(itemView);
            shareLayout = itemView.findViewById(R.id.include_share);
            blurView = shareLayout.findViewById(R.id.ivBlur);
            coverView = shareLayout.findViewById(R.id.item_private_chat_share_cover);
            songView = shareLayout.findViewById(R.id.item_private_chat_share_song);
            // Lets the game description wrap onto a second line.
            songView.setMaxLines(2);
            singerView = shareLayout.findViewById(R.id.item_private_chat_share_singer);
            tagView = shareLayout.findViewById(R.id.item_private_chat_share_tag_tv);

            songView.setTextColor(App.resolveColor(R.color.pure_white));
            singerView.setTextColor(App.resolveColor(R.color.pure_white_60));
            tagView.setTextColor(App.resolveColor(R.color.pure_white_60));

            applyBubbleBackground(shareLayout, App.resolveColor(R.color.color_8E8593));
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean message = messages.get(position);

            Object tag = message.tag;
            // The check is also false for a null tag. In that case nothing is rebound, so the
            // views and the click listener keep what a previous bind set.
            if (tag instanceof GameIMDTO.ShareGame) {
                GameIMDTO.ShareGame shareGame = (GameIMDTO.ShareGame) tag;
                songView.setText(shareGame.getDesc());

                ImageLoader.getInstance().displayUrlWithRequest(coverView, shareGame.getGameInfo().getIcon_url(), ImageOptions.ROUND_COVER);
                // The same icon is loaded twice: once into the cover, and once blurred and
                // center-cropped into the background view behind the card.
                ImageLoader.getInstance().display(blurView, new ImageRequest.Builder()
                        .setUrl(shareGame.getGameInfo().getIcon_url())
                        .setBlurRadius(ScreenUtil.dipToPx(6))
                        .setScaleType(ImageView.ScaleType.CENTER_CROP)
                        .setRoundedCornersWithMargin(60, 2, 0.3f)
                        .build()
                );


                // The tag line inserts the game name into a localized format string.
                tagView.setText(StringHelper.formatLocale(App.getLocalizedString(R.string.share_game_s), shareGame.getGameInfo().getName()));

                shareLayout.setOnClickListener(v -> onGameClick(shareGame, v));
            }
        }


        @SensorsDataInstrumented
        private static void onGameClick(GameIMDTO.ShareGame shareGame, View v) {
            // The share's URL is handed to AppUriHelper as an AppUri, which decides where the tap
            // leads.
            AppUriHelper.instance.handleUri(new AppUri(shareGame.getUrl()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Outgoing game share (type 19). It reads message.tag, loads the cover and blurred background,
     * and taps the same way as the receive card.
     */
    class ShareGameSendViewHolder extends SendBaseViewHolder {
        RelativeLayout shareLayout;
        ImageView blurView;
        ThemeRoundImageView coverView;
        TextView songView;
        TextView singerView;
        TextView tagView;


        public ShareGameSendViewHolder(View itemView) {
            super(itemView);
            shareLayout = itemView.findViewById(R.id.include_share);
            coverView = shareLayout.findViewById(R.id.item_private_chat_share_cover);
            songView = shareLayout.findViewById(R.id.item_private_chat_share_song);
            songView.setMaxLines(2);
            singerView = shareLayout.findViewById(R.id.item_private_chat_share_singer);
            blurView = shareLayout.findViewById(R.id.ivBlur);
            tagView = shareLayout.findViewById(R.id.item_private_chat_share_tag_tv);

            songView.setTextColor(App.resolveColor(R.color.pure_white));
            singerView.setTextColor(App.resolveColor(R.color.pure_white_60));
            tagView.setTextColor(App.resolveColor(R.color.pure_white_60));

            applyBubbleBackground(shareLayout, App.resolveColor(R.color.color_8E8593));
        }


        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean message = messages.get(position);

            Object tag = message.tag;
            if (tag instanceof GameIMDTO.ShareGame) {
                GameIMDTO.ShareGame shareGame = (GameIMDTO.ShareGame) tag;
                songView.setText(shareGame.getDesc());
                ImageLoader.getInstance().displayUrlWithRequest(coverView, shareGame.getGameInfo().getIcon_url(), ImageOptions.ROUND_COVER);

                ImageLoader.getInstance().display(blurView, new ImageRequest.Builder()
                        .setUrl(shareGame.getGameInfo().getIcon_url())
                        .setBlurRadius(ScreenUtil.dipToPx(6))
                        .setScaleType(ImageView.ScaleType.CENTER_CROP)
                                .setRoundedCornersWithMargin(60,2, 0.3f)
                        .build()
                );


                tagView.setText(StringHelper.formatLocale(App.getLocalizedString(R.string.share_game_s), shareGame.getGameInfo().getName()));

                shareLayout.setOnClickListener(v -> onGameClick(shareGame, v));
            }
        }

        @SensorsDataInstrumented
        private static void onGameClick(GameIMDTO.ShareGame shareGame, View v) {
            AppUriHelper.instance.handleUri(new AppUri(shareGame.getUrl()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Incoming text with an optional action (type 7). thumbPath is shown with emoji replacement.
     * When status is 3, an action link appears, labelled with album or with a default string if
     * album is empty, and a tap opens label as an app URI.
     */
    class IntentTextReceiveViewHolder extends ReceiveBaseViewHolder {
        LinearLayout rootLayout;
        TextView textView;
        TextView actionView;

        public IntentTextReceiveViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_private_chat_vip_tv);
            actionView = itemView.findViewById(R.id.item_private_chat_vip_go);
            rootLayout = itemView.findViewById(R.id.rl_im);

            BackgroundBuilder.Companion.forView(rootLayout).withColor(App.resolveColor(R.color.color_ABA4B7_10), 0)
                    .setCornerRadii2(ScreenUtil.dipToPx(6), ScreenUtil.dipToPx(19), ScreenUtil.dipToPx(19), ScreenUtil.dipToPx(19));
        }


        private void openUrl(String label) {
            AppUriHelper.instance.handleUri(new AppUri(label));
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean msg = messages.get(position);
            textView.setText(EmojiHelper.replaceSmiles(context, msg.thumbPath, 24));

            if (msg.status == 3) {
                actionView.setVisibility(View.VISIBLE);
                String action2 = TextUtils.isEmpty(msg.album) ? ResourceProvider.getInstance().getString(R.string.click_to_url) : msg.album;
                actionView.setText(action2);
                actionView.setOnClickListener(v -> onAvatarClick(msg, v));
            } else {
                // Hidden for any other status, so a recycled holder drops the action from a
                // previous row.
                actionView.setVisibility(View.GONE);
            }

        }
        @SensorsDataInstrumented
        private void onAvatarClick(MediaBean msg, View v) {
            openUrl(msg.label);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Outgoing text with an optional action (type 8). It has the same status, label and URI rules
     * as the receive version, plus the sender avatar and failure icon.
     */
    class IntentTextSendViewHolder extends SendBaseViewHolder {
        LinearLayout rootLayout;
        TextView textView;
        ProgressBar sendProgress;
        TextView actionView;

        public IntentTextSendViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_private_chat_vip_tv);
            actionView = itemView.findViewById(R.id.item_private_chat_vip_go);
            sendProgress = itemView.findViewById(R.id.item_private_chat_text_send_progress);
            rootLayout = itemView.findViewById(R.id.rl_im);

            BackgroundBuilder.Companion.forView(rootLayout).withColor(App.resolveColor(R.color.color_ABA4B7_10), 0)
                    .setCornerRadii2(ScreenUtil.dipToPx(6), ScreenUtil.dipToPx(19), ScreenUtil.dipToPx(19), ScreenUtil.dipToPx(19));
        }


        private void openUrl(String label) {
            AppUriHelper.instance.handleUri(new AppUri(label));
        }



        @Override
        public void bind(int position) {
            super.bind(position);
            MediaBean msg = messages.get(position);
            textView.setText(EmojiHelper.replaceSmiles(context, msg.thumbPath, 24));

            if (msg.status == 3) {
                actionView.setVisibility(View.VISIBLE);
                String action2 = TextUtils.isEmpty(msg.album) ?
                        ResourceProvider.getInstance().getString(R.string.click_to_url) : msg.album;
                actionView.setText(action2);
                actionView.setOnClickListener(v -> onActionClick(msg, v));
            } else {
                actionView.setVisibility(View.GONE);
            }

        }

        //打开地址
        @SensorsDataInstrumented
        private void onActionClick(MediaBean msg, View v) {
            openUrl(msg.label);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /**
     * Gives a share card a two-state background. The pressed state uses the gray from withAlpha
     * and the normal state uses color, both with 6dp corners and a 0.5dp stroke. A negative state
     * attribute means that state is absent, per Android state-list rules. The background is first
     * replaced by a new GradientDrawable, and then the state drawable is rebuilt; constructors and
     * color callbacks both call this.
     */
    private void applyBubbleBackground(View shareLayout, int color) {
        shareLayout.setBackground(new GradientDrawable());

        BackgroundBuilder.Companion.forView(shareLayout)
                .resetStateDrawable()
                .addState(null,null,withAlpha(color), ScreenUtil.dipToPx(6),ScreenUtil.dipToPxCeil(0.5f), App.resolveColor(R.color.color_9E90A5_25),android.R.attr.state_pressed)
                .addState(null,null,color, ScreenUtil.dipToPx(6),ScreenUtil.dipToPxCeil(0.5f), App.resolveColor(R.color.color_9E90A5_25),-android.R.attr.state_pressed)
                .applyStateDrawable();
    }


    /**
     * Type 23 row showing the partner's avatar and follow relation, with a follow button. Binding
     * and tapping read targetUser.uid, so setTargetUser must have run before this row binds.
     */
    class FocusStateViewHolder extends BaseMessageViewHolder{
        private final ImageView avatarView;
        private final TextView descView;
        private final TextView statusView;

        public FocusStateViewHolder(View view) {
            super(view);
            avatarView=view.findViewById(R.id.ivAvatar);
            descView=view.findViewById(R.id.tvDesc);
            statusView=view.findViewById(R.id.tvStatus);
        }

        @SensorsDataInstrumented
        private void onFocusClick(View view) {
            // Sends a follow request only when the partner is not already followed, so repeated
            // taps do not send it again; the row's text is not rebound here.
            if (!RelationManager.getInstance().isFocused(targetUser.uid)){
                RelationManager.getInstance().focus(targetUser.uid,10000001);//关注操作
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // The avatar loads only when targetUser is set, with a default head image as
            // placeholder and fallback, and a border.
            if (targetUser!=null){
                ImageLoader.getInstance().displayUrlWithRequest(avatarView,targetUser.headImg,new ImageRequest.Builder()
                        .setPlaceholder(R.drawable.login_ic_hp_nor)
                        .setFallbackId(R.drawable.login_ic_hp_nor)
                        .enableBorder()
                        .build());
            }
            // Picks one of four states, checked in this order: isFriend true; not followed with
            // isFan true; not followed with isFan false; followed. hasShowAdd is true only in the
            // two not-followed states, which use the primary color and the follow text.
            boolean hasShowAdd;
            if (RelationManager.getInstance().isFriend(targetUser.uid)){
                hasShowAdd=false;
                descView.setText(App.getLocalizedString(R.string.private_chat_state_focused_each_other));
                statusView.setTextColor(App.resolveColor(R.color.font_gray));
                statusView.setText(App.getLocalizedString(R.string.already_focus));
            }else if(!RelationManager.getInstance().isFocused(targetUser.uid)){
                if (RelationManager.getInstance().isFan(targetUser.uid)){
                    hasShowAdd=true;
                    descView.setText(App.getLocalizedString(R.string.private_chat_state_focused_other));
                    statusView.setTextColor(App.resolveColor(R.color.primary_color));
                    statusView.setText(App.getLocalizedString(R.string.focus));
                }else{
                    hasShowAdd=true;
                    descView.setText(App.getLocalizedString(R.string.private_chat_state_unfocused));
                    statusView.setTextColor(App.resolveColor(R.color.primary_color));
                    statusView.setText(App.getLocalizedString(R.string.focus));
                }
            }else{
                hasShowAdd=false;
                descView.setText(App.getLocalizedString(R.string.private_chat_state_focused));
                statusView.setTextColor(App.resolveColor(R.color.font_gray));
                statusView.setText(App.getLocalizedString(R.string.already_focus));
            }
            // Selected marks the already-followed look, the opposite of hasShowAdd.
            statusView.setSelected(!hasShowAdd);
            if (hasShowAdd){
                Drawable drawable = ResourcesCompat.getDrawable(App.getInstance().getResources(), R.drawable.room_icon_addfriends_color, null);
                if (drawable != null) {
                    // The add icon is bounded to an 11dp square because setCompoundDrawables draws
                    // at the drawable's bounds; in the followed states the drawables are cleared
                    // for recycled holders.
                    drawable.setBounds(0, 0, ScreenUtil.dipToPx(11), ScreenUtil.dipToPx(11));
                }
                statusView.setCompoundDrawables(drawable, null, null, null);
            }else {
                statusView.setCompoundDrawables(null, null, null, null);
            }
            statusView.setOnClickListener(view->onFocusClick(view));
        }


    }
}
