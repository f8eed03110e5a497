/*
 * Shows interaction notices about works and moments (praise, comment, listen) in a RecyclerView,
 * with one holder subclass per message type. onCreateHolder turns the type into a layout and a
 * holder, and onBindHolder casts that same holder back and calls its bind. The shared
 * MessageViewHolder.bind reads nick, avatar, cover, uid and time from the message's sub JSON and
 * installs a row click that opens the work or the moment, depending on the type. Types without a
 * holder of their own fall to ChatMessageHolder, and setData or setItems replaces the message list
 * as a whole.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.billing.UserInfoManager;
import app.chat.view.ChatMessageHolder;
import app.diagnostics.ReportUtil;
import app.feed.FeedCommentMessage;
import app.feed.FeedMessage;
import app.im.GenericCallback;
import app.im4.MessageUtils;
import app.image.ImageOptions;
import app.image2.ImageLoader;
import app.navigation.NavUiHelper;
import app.notice.CommentNotice;
import app.util.BackgroundBuilder;
import app.util.DateUtil;
import app.util.LogUtil;
import app.util.ScreenUtil;
import app.util.StringHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.deprecate.views.UserNickTextView;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

public class InteractMessageAdapter extends BaseListAdapter<IMLocalMessage> {

  private List<IMLocalMessage> messages;
  private Context context;
  /**
   * Read once when the adapter is built; each WorkCommentHolder shows this avatar in its row.
   */
  private com.fensalin.singlite.deprecate.bean.user.UserInfo2 currentUser =
      UserInfoManager.getInstance().getSelfUser();
  /**
   * Set by setListener; WorkCommentHolder passes comment taps on type 101 rows to it, and opens
   * the work instead while it is null.
   */
  private GenericCallback<IMLocalMessage> listener;

  public InteractMessageAdapter(Context context, List<IMLocalMessage> messageList) {
    this.context = context;
    this.messages = messageList;
    onDataChanged(messages);
  }

  /**
   * Opens the moment by the feed id of the message's moment data, passing the adapter's context
   * and 3 to the navigation helper.
   */
  private void openMoment(IMLocalMessage msg) {
    NavUiHelper.openMoment(msg.getMomentData().feedId, context, 3);
  }

  /**
   * The song id is held as a string and parsed to a long here, so a non-numeric id makes parseLong
   * throw a NumberFormatException.
   */
  private void openWork(IMLocalMessage msg) {
    NavUiHelper.openPlayWork(Long.parseLong(msg.getWorkData().songId));
  }

  /**
   * Logs and reports the click, then picks the target by type: work types open playback, moment
   * types open the moment, and any other type only shows a toast asking the user to update.
   */
  @SensorsDataInstrumented
  private void onItemClick(IMLocalMessage msg, View view) {
    LogUtil.debug("InteractItem", msg.subject);
    ReportUtil.trackName("interactive_notification_click");
    if (MessageUtils.isWorkType(msg.type)) {
      openWork(msg);
    } else if (MessageUtils.isMomentType(msg.type)) {
      openMoment(msg);
    } else {
      TipToast.showText(context, R.string.current_version_does_not_support_please_update);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Called on every bind, so a recycled row's click always carries the message it currently shows.
   */
  private void bindItemClick(MessageViewHolder holder, IMLocalMessage msg) {
    holder.itemView.setOnClickListener(v -> onItemClick(msg, v));
  }

  // The message type doubles as the view type.
  @Override protected int getItemType(int i) {
    IMLocalMessage item = messages.get(i);

    // A null entry yields type 0, which no case matches, so it gets a default ChatMessageHolder.
    if (item != null) {
      return item.type;
    }

    return 0;
  }

  @Override protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
    IMLocalMessage item = messages.get(position);

    // Each case casts to the holder class that onCreateHolder creates for the same type, so adding
    // a type needs a matching case in both switches.
    int type = getItemViewType(position);

    switch (type) {
      case 103:
        ((WorkPraiseHolder) holder).bind(position, item);
        break;
      case 101:
        ((WorkCommentHolder) holder).bind(position, item);
        break;
      case 133:
        ((MomentPraiseHolder) holder).bind(position, item);
        break;
      case 131:
        ((MomentCommentHolder) holder).bind(position, item);
        break;
      case 11001:
        ((WorkListenHolder) holder).bind(position, item);
        break;
      // Any type other than 103, 101, 133, 131 or 11001 is bound as a plain chat message.
      default:
        ChatMessageHolder defaultHolder = (ChatMessageHolder) holder;
        defaultHolder.bind(item);
    }
  }

  /**
   * Each type inflates its own layout with attachToRoot false, leaving the RecyclerView to add the
   * row itself.
   */
  @Override protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;

    switch (viewType) {
      case 103:
        viewHolder = new WorkPraiseHolder(
            LayoutInflater.from(context).inflate(R.layout.item_msg_w_praise, parent, false));
        break;
      case 101:
        viewHolder = new WorkCommentHolder(
            LayoutInflater.from(context).inflate(R.layout.item_msg_w_comment, parent, false));
        break;
      case 133:
        viewHolder = new MomentPraiseHolder(
            LayoutInflater.from(context).inflate(R.layout.item_msg_m_praise, parent, false));
        break;
      case 131:
        viewHolder = new MomentCommentHolder(
            LayoutInflater.from(context).inflate(R.layout.item_msg_m_comment, parent, false));
        break;
      case 11001:
        viewHolder = new WorkListenHolder(
            LayoutInflater.from(context).inflate(R.layout.item_msg_w_listen, parent, false));
        break;
      default:
        viewHolder = new ChatMessageHolder(
            LayoutInflater.from(context).inflate(R.layout.item_msg_default, parent, false));
    }

    return viewHolder;
  }

  @Override public void release() {
    super.release();
  }

  /** The list presenter hands its list here: the rows are bound from it. */
  @Override public void setItems(List<IMLocalMessage> items) {
    setData(items);
  }

  /**
   * Keeps the given list itself as the backing list; onDataChanged then hands it to the base
   * adapter.
   */
  @Override public void setData(List<IMLocalMessage> items) {
    messages = items;
    onDataChanged(messages);
  }

  public void setListener(GenericCallback<IMLocalMessage> listener) {
    this.listener = listener;
  }

  /**
   * Base holder for the interaction rows: all five typed holders extend it and call its bind
   * first, and it also listens for avatar taps.
   */
  class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    HSingTextXView tvContent, tvDesc, tvTime;
    UserNickTextView tvNick;
    RoundImageView1 ivPortrait;
    ImageView ivCover;
    /**
     * Sender id from the sub JSON, kept so that an avatar tap can open that user's page.
     */
    int uid;
    IMLocalMessage message;

    public MessageViewHolder(View itemView) {
      super(itemView);
      tvContent = itemView.findViewById(R.id.tv_content);
      tvDesc = itemView.findViewById(R.id.tv_desc);
      tvTime = itemView.findViewById(R.id.tv_time);
      tvNick = itemView.findViewById(R.id.tv_nick);
      ivCover = itemView.findViewById(R.id.iv_circle);
      ivPortrait = itemView.findViewById(R.id.iv_portrait);

      // ivPortrait is dereferenced here, so every layout built into this holder needs an
      // iv_portrait view.
      ivPortrait.setOnClickListener(this);
    }

    /**
     * Work types read name and head_img and load the cover with square-cover options; moment types
     * read nick and avatar and load the cover without options. A type that is neither keeps the
     * nick and images from the row's previous use, though the time and the click are still
     * rebound.
     */
    public void bind(int position, IMLocalMessage item) {
      this.message = item;
      JSONObject miniJson = item.getSubJson();
      // optInt gives 0 when the key is missing, so an avatar tap would then open user 0.
      uid = miniJson.optInt("uid");
      if (MessageUtils.isWorkType(item.type)) {
        tvNick.setText(miniJson.optString("name"));
        ImageLoader.getInstance()
            .displayUrlWithRequest(ivCover, miniJson.optString("cover"),
                ImageOptions.SQUARE_COVER);
        ImageLoader.getInstance().displayUrlWithRequest(ivPortrait,
            miniJson.optString("head_img"), ImageOptions.AVATAR);
      } else if (MessageUtils.isMomentType(item.type)) {
        ImageLoader.getInstance().displayUrlWithRequest(ivPortrait,
            miniJson.optString("avatar"), ImageOptions.AVATAR);
        ImageLoader.getInstance().displayUrl(ivCover, miniJson.optString("cover"));
        tvNick.setText(miniJson.optString("nick"));
      }

      // The time field is in seconds and formatTimeAgo gets milliseconds, so 90 becomes 90000.
      tvTime.setText(DateUtil.formatTimeAgo(miniJson.optLong("time") * 1000));
      bindItemClick(MessageViewHolder.this, item);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      // Only the avatar is handled here; subclasses that register more views check their own ids
      // after calling this.
      if (v.getId() == R.id.iv_portrait) {
        NavUiHelper.openMine(uid);
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
  }

  class WorkPraiseHolder extends MessageViewHolder {
    public WorkPraiseHolder(View itemView) {
      super(itemView);
    }

    @Override public void bind(int position, IMLocalMessage item) {
      super.bind(position, item);
    }
  }

  /**
   * Holder for type 101: besides the base fields it shows the comment text with a prefix, the
   * current user's avatar and a reply button.
   */
  class WorkCommentHolder extends MessageViewHolder  {
    RoundImageView1 ivMe;
    ViewGroup llReply;
    HSingTextXView tvReply;
    View clickArea;

    public WorkCommentHolder(View itemView) {
      super(itemView);
      clickArea = itemView.findViewById(R.id.v_click_area);
      ivMe = itemView.findViewById(R.id.ivMe);
      llReply = itemView.findViewById(R.id.llReply);
      tvReply = itemView.findViewById(R.id.tv_reply);
      tvReply.setText(App.getLocalizedString(R.string.work_reply_moment));
      // The reply box gets a fixed color with 13dp corners once, at creation, since this does not
      // depend on the item.
      BackgroundBuilder.Companion.create(llReply)
          .withColor(App.resolveColor(R.color.color_9E90A5_10),
              ScreenUtil.dipToPx(13));

      clickArea.setOnClickListener(this);
      tvReply.setOnClickListener(this);
      // The current user's avatar is loaded once per holder, because it is the same for every row.
      ImageLoader.getInstance().displayUrlWithRequest(ivMe,
          currentUser.headImg, ImageOptions.AVATAR);
    }

    @Override public void bind(int position, IMLocalMessage item) {
      super.bind(position, item);
      CommentNotice commentNotice = item.getWorkComment();
      String commentText;
      // subType 1 fills commentText into the reply template; any other value fills it into the
      // comment template.
      if (commentNotice.subType == 1) {
        commentText = StringHelper.formatLocale(
            App.getLocalizedString(R.string.that_reply_is), commentNotice.commentText);
      } else {
        commentText = StringHelper.formatLocale(
            App.getLocalizedString(R.string.that_comment_is),
            commentNotice.commentText);
      }
      tvDesc.setText(EmojiHelper.replaceSmiles(context, commentText, 18));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      super.onClick(v);
      // The click area and the reply button share one action; an avatar tap also reaches this
      // method and runs only the avatar branch in super.
      if (v.getId() == R.id.v_click_area || v.getId() == R.id.tv_reply) {
        // With a listener set, the message goes to it with code -1 and the tv_content id;
        // otherwise the work opens, as it would from a row tap.
        if (message.type == 101 && listener != null) {
          listener.onResult(-1, R.id.tv_content, message);
        } else {
          openWork(message);
        }
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
  }

  class WorkListenHolder extends MessageViewHolder {
    public WorkListenHolder(View itemView) {
      super(itemView);
    }

    @Override public void bind(int position, IMLocalMessage item) {
      super.bind(position, item);
    }
  }

  class MomentPraiseHolder extends MessageViewHolder {

    public MomentPraiseHolder(View itemView) {
      super(itemView);
    }

    @Override public void bind(int position, IMLocalMessage item) {
      super.bind(position, item);
      FeedMessage feedMessage = item.getMomentPraiseData();
      CharSequence desc = EmojiHelper.replaceSmiles(context, feedMessage.content, 12);
      tvContent.setText(desc);
    }
  }

  /**
   * Holder for type 131: shows the moment text, the new comment, and the quoted original comment
   * when the new one is a reply.
   */
  class MomentCommentHolder extends MessageViewHolder {
    HSingTextXView tvComment;
    LinearLayout llOriComment;
    HSingTextXView tvOriComment;

    public MomentCommentHolder(View itemView) {
      super(itemView);
      tvComment = itemView.findViewById(R.id.tvComment);
      llOriComment = itemView.findViewById(R.id.llOriComment);
      tvOriComment = itemView.findViewById(R.id.tvOriComment);
    }

    @Override public void bind(int position, IMLocalMessage item) {
      super.bind(position, item);

      FeedCommentMessage commentData = item.getMomentCommentData();
      // The quote box is hidden for plain comments, so a recycled row never keeps an earlier
      // reply's quote.
      llOriComment.setVisibility(commentData.isReply() ? View.VISIBLE : View.GONE);
      if (commentData.isReply()) {
        tvOriComment.setText(EmojiHelper.replaceSmiles(context,
            commentData.replyComment, 12));
        tvDesc.setText(App.getLocalizedString(R.string.reply_your_comment));
      } else {
        tvDesc.setText(App.getLocalizedString(R.string.comment_your_moment));
      }
      tvContent.setText(EmojiHelper.replaceSmiles(context, commentData.content, 12));
      tvComment.setText(
          EmojiHelper.replaceSmiles(context, commentData.comment, 13));
    }
  }
}
