/*
 * Lists users who have followed the current user, each row with avatar, nickname, relative time
 * and a button. The button reads private message when the user is already followed and follow back
 * otherwise; a tap opens the chat or sends a follow through RelationManager tagged 3103. The
 * adapter registers for event 3103 when built. On such an event with ignoreResult set, it finds
 * the row by user id and redraws it so the label updates. release unregisters the adapter.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.billing.RelationManager;
import app.data2.FollowNotice;
import app.databinding.GiftUserItemBinding;
import app.eventbus.EventDispatcher;
import app.image.ImageOptions;
import app.image2.ImageLoader;
import app.lucky.SharedIntHolder;
import app.navigation.NavUiHelper;
import app.util.BackgroundBuilder;
import app.util.DateUtil;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class NewFriendAdapter extends BaseListAdapter<IMLocalMessage>
    implements EventDispatcher.EventListener{

  private List<IMLocalMessage> friends;
  private Context context;

  public NewFriendAdapter(Context context, List<IMLocalMessage> messageList) {
    EventDispatcher.getInstance().register(this, 3103);
    this.context = context;
    this.friends = messageList;
    onDataChanged(friends);
  }

  @SensorsDataInstrumented
  private static void onFocusClick(int uid, View view) {
    // The follow state is read at tap time, so the same button opens the chat once the follow has
    // gone through, even before the row is redrawn.
    boolean isFollow = RelationManager.getInstance().isFocused(uid);
    if (isFollow) {
      NavUiHelper.openChat(uid);
    } else {
      SharedIntHolder.setValue(5);
      RelationManager.getInstance().focus(uid, 3103);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private static void onAvatarClick(int uid, View view) {
    NavUiHelper.openMine(uid);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void setFocusClick(HSingTextXView  tv, int uid) {
    tv.setOnClickListener(v -> onFocusClick(uid, v));
  }

  private void setAvatarClick(RoundImageView1 iv, int uid) {
    iv.setOnClickListener(v -> onAvatarClick(uid, v));
  }

  @Override protected int getItemType(int i) {
    return 0;
  }

  @Override protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
    // Each row is built from the message's follow-notice data.
    FollowNotice newFriend = friends.get(position).getNewFriendData();
    NewFriendHolder newFriendHolder = (NewFriendHolder) holder;

    ImageLoader.getInstance().displayUrlWithRequest(newFriendHolder.binding.avatar,
      newFriend.headImg, ImageOptions.AVATAR);

    newFriendHolder.binding.nickText.setText(newFriend.name);
    // The notice time is in seconds; multiplying by 1000L gives milliseconds in long arithmetic.
    newFriendHolder.binding.thirdText.setText(DateUtil.formatRelativeTime(context,
        newFriend.time * 1000L));

    // The label follows RelationManager's current state, so redrawing the row after a follow event
    // changes its text.
    if (RelationManager.getInstance().isFocused(newFriend.userId)) {
      newFriendHolder.binding.firstText.setText(
        App.getLocalizedString(R.string.private_message));
    } else {
      newFriendHolder.binding.firstText.setText(App.getLocalizedString(R.string.focus_back));
    }

    setAvatarClick(newFriendHolder.binding.avatar, newFriend.userId);
    setFocusClick(newFriendHolder.binding.firstText, newFriend.userId);
  }

  @Override protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    return new NewFriendHolder(
        LayoutInflater.from(context).inflate(R.layout.item_msg_new_friend, parent, false));
  }

  @Override public void release() {
    super.release();
    // Unregistering stops the dispatcher from calling an adapter that has been released.
    EventDispatcher.getInstance().unregister(this);
  }

  /** The list presenter hands its list here: the rows are bound from it. */
  @Override public void setItems(List<IMLocalMessage> items) {
    setData(items);
  }

  @Override public void setData(List<IMLocalMessage> items) {
    friends = items;
    onDataChanged(friends);
  }

  /**
   * Holder over the shared user-item binding: the second text is fixed, and the button gets a
   * stroke-only background with fill 0, 15dp corners and a 1dp stroke.
   */
  static class NewFriendHolder extends RecyclerView.ViewHolder {

    GiftUserItemBinding binding;

    public NewFriendHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
      binding.secondText.setText(App.getLocalizedString(R.string.focus_you));
      BackgroundBuilder.Companion.create(binding.firstText)
          .withColorAndStroke(0,
              ScreenUtil.dipToPx(15),
              ScreenUtil.dipToPx(1), App.resolveColor(R.color.primary_color_20));
    }
  }

  /**
   * Linear scan for the first row whose follow notice carries this user id; returns -1 when there
   * is none.
   */
  public int indexOfUser(int userId) {
    for (int i = 0; i < getDataCount(); i++) {
      if (getItem(i).getNewFriendData().userId == userId) {
        return i;
      }
    }

    return -1;
  }

  @Override public void onEvent(EventDispatcher.Event event) {
    if (event.id == 3103) {
      if (event.ignoreResult) {
        // The payload carries the followed user's id and is narrowed to int to compare with
        // userId.
        int uid = (int) event.payloadH;
        int index = indexOfUser(uid);
        if (index != -1) {
          notifyItemChanged(index);
        }
      }
    }
  }
}
