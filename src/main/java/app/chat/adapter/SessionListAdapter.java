/*
 * Shows the message session list. Rows of kind 0 are chat sessions, and kinds 1 to 4 get fixed
 * titles and icons. Every row's unread badge reads the item's position field. The constructor,
 * setData, removeSession and replaceSessions all run onDataChanged. It fills in user info from
 * UserInfoManager's cache for local sessions that lack it. It hands uncached uids to the user
 * callback and records them in requestedUserIds so the same uid is not requested again.
 * updateUsers later writes fetched users into rows matched by the uid parsed from resName and
 * refreshes those rows. updateSessionStatus sets the unread count and extra data of the first row
 * with a given kind.
 */
package app.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.billing.UserInfoManager;
import app.image.ImageOptions;
import app.image2.ImageLoader;
import app.image3.ViewUtils;
import app.model.ResourceItem;
import app.util.BackgroundBuilder;
import app.util.DateUtil;
import app.util.ResourceProvider;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.UserNickTextView;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;

import java.util.ArrayList;
import java.util.List;

import ui.callback.ItemsListener;

public class SessionListAdapter extends BaseListAdapter<ResourceItem> {
    private Context context;
    /**
     * Starts as an empty list so the constructor's onDataChanged has something to walk.
     */
    private List<ResourceItem> sessions = new ArrayList<>();
    /**
     * Given lists of uids to fetch; while null, no request is made and those uids are not
     * recorded, so a later data change asks for them again.
     */
    private ItemsListener<Integer> userRequestCallback;
    /**
     * Uids already handed to the callback; nothing in this class removes entries, so a uid that
     * was asked for is never asked for again.
     */
    private List<Integer> requestedUserIds = new ArrayList<>();

    public SessionListAdapter(Context context) {
        this.context = context;
        onDataChanged(sessions);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SessionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_session, parent, false));
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        SessionViewHolder viewHolder = (SessionViewHolder) holder;
        ResourceItem resourceItem = sessions.get(position);
        // The kind picks how the row is filled; a row of any other kind only gets the bottom
        // spacing below.
        switch (resourceItem.kind) {
            case 0:
                bindSessionItem(resourceItem, viewHolder);
                // For every kind, the item's position field holds the unread count.
                showUnreadBadge(viewHolder.unreadView, resourceItem.position);
                break;
            case 1:
                // The more icon appears only when the unread count is exactly 0, which is when the
                // badge is hidden.
                viewHolder.moreIcon.setVisibility(resourceItem.position == 0 ? View.VISIBLE : View.GONE);
                viewHolder.nickView.setText(ResourceProvider.getInstance().getString(R.string.announcement));
                viewHolder.portraitView.setDefaultHeadResource(R.drawable.message_icon_onotice);
                viewHolder.portraitView.setUserInfo(null);
                viewHolder.contentView.setText(resourceItem.getResolvedUrl());
                // Notice rows show no time.
                viewHolder.timeView.setVisibility(View.GONE);
                showUnreadBadge(viewHolder.unreadView, resourceItem.position);
                break;
            case 2:
                viewHolder.moreIcon.setVisibility(resourceItem.position == 0 ? View.VISIBLE : View.GONE);
                viewHolder.nickView.setText(ResourceProvider.getInstance().getString(R.string.my_new_focus));
                viewHolder.portraitView.setDefaultHeadResource(R.drawable.message_icon_friend);
                viewHolder.portraitView.setUserInfo(null);
                viewHolder.contentView.setText(resourceItem.getResolvedUrl());
                viewHolder.timeView.setVisibility(View.GONE);
                showUnreadBadge(viewHolder.unreadView, resourceItem.position);
                break;
            case 3:
                viewHolder.moreIcon.setVisibility(resourceItem.position == 0 ? View.VISIBLE : View.GONE);
                viewHolder.nickView.setText(ResourceProvider.getInstance().getString(R.string.interact_notice));
                viewHolder.portraitView.setDefaultHeadResource(R.drawable.message_icon_interactive);
                viewHolder.portraitView.setUserInfo(null);
                viewHolder.contentView.setText(resourceItem.getResolvedUrl());
                viewHolder.timeView.setVisibility(View.GONE);
                showUnreadBadge(viewHolder.unreadView, resourceItem.position);
                break;
            case 4:
                viewHolder.moreIcon.setVisibility(resourceItem.position == 0 ? View.VISIBLE : View.GONE);
                viewHolder.nickView.setText(ResourceProvider.getInstance().getString(R.string.gift));
                viewHolder.portraitView.setDefaultHeadResource(R.drawable.message_icon_gift);
                viewHolder.portraitView.setUserInfo(null);
                viewHolder.contentView.setText(resourceItem.getResolvedUrl());
                viewHolder.timeView.setVisibility(View.GONE);
                showUnreadBadge(viewHolder.unreadView, resourceItem.position);
                break;
        }
        // Only the last row gets extra bottom space, and every other row is reset to zero because
        // holders are recycled.
        viewHolder.setBottomSpacing(position == getItemCount() - 1);
    }

    /**
     * Examples: 0 or a negative count hides the badge, 5 shows "5", and 150 shows "99+".
     */
    private void showUnreadBadge(TextView unreadView, int count) {
        if (count > 0) {
            unreadView.setVisibility(View.VISIBLE);
            if (count > 99) {
                unreadView.setText("99+");
            } else {
                unreadView.setText(String.valueOf(count));
            }
        } else {
            // INVISIBLE rather than GONE, so the badge keeps its space in the layout.
            unreadView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindSessionItem(ResourceItem resourceItem, SessionViewHolder viewHolder) {
        // resPath is the first title; it is replaced by the user's nick when user info is
        // attached.
        viewHolder.nickView.setText(resourceItem.resPath);
        viewHolder.moreIcon.setVisibility(View.GONE);
        long timestamp = resourceItem.timestamp;
        // The timestamp is in seconds, e.g. 1700000000 becomes 1700000000000 ms; a value of 0 or
        // less hides the time.
        if (timestamp > 0) {
            viewHolder.timeView.setText(DateUtil.formatRelativeMonthDay(context, timestamp * 1000));
            viewHolder.timeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.timeView.setVisibility(View.GONE);
        }
        viewHolder.contentView.setVisibility(View.VISIBLE);
        // The preview text comes from fallbackUrl, with smiley codes replaced at size 24.
        viewHolder.contentView.setText(EmojiHelper.replaceSmiles(context, resourceItem.fallbackUrl, 24));
        UserInfo2 userInfo = resourceItem.source;

        // Without user info, the head image is loaded straight from the item's tag.
        if (userInfo == null) {
            viewHolder.portraitView.setUserInfo(null);
            ImageLoader.getInstance().displayUrlWithRequest(
                    viewHolder.portraitView.getHeadImage(),
                    resourceItem.tag,
                    ImageOptions.DEFAULT);
        } else {
            viewHolder.nickView.setText(userInfo.nick);
            viewHolder.portraitView.setStepToFirst(true);
            viewHolder.portraitView.setUserInfo(resourceItem.source);
        }
    }

    private int parseSessionUid(ResourceItem resourceItem) {
        // Examples: "123" gives 123, while an empty or non-numeric resName such as "abc" gives 0.
        if (!TextUtils.isEmpty(resourceItem.resName)) {
            try {
                return Integer.parseInt(resourceItem.resName);
            } catch (Exception exception) {
                // not a numeric uid
            }
        }
        return 0;
    }

    private int findPositionByUid(int uid) {
        // Linear scan that returns the first match; rows with an empty or non-numeric resName
        // parse as 0, so a lookup for uid 0 stops at the first of them.
        for (int i = 0; i < sessions.size(); i++) {
            if (parseSessionUid(sessions.get(i)) == uid) {
                return i;
            }
        }
        return -1;
    }

    /** The list presenter hands its list here: the rows are bound from it. */
    @Override
    public void setItems(List<ResourceItem> items) {
        // Delegates to setData so null handling and user lookups apply.
        setData(items);
    }

    @Override
    public void setData(List<ResourceItem> items) {
        // A null list is treated as empty.
        if (items == null) {
            items = new ArrayList<>();
        }
        // The caller's list is kept as given rather than copied, unlike in replaceSessions.
        sessions = items;
        onDataChanged(sessions);
    }

    // Attaches cached user info and asks the callback once for users not cached yet.
    @Override
    protected void onDataChanged(List<ResourceItem> items) {
        // The base adapter gets the list before the user lookups run.
        super.onDataChanged(items);
        List<Integer> requestUids = new ArrayList<>();
        for (ResourceItem resourceItem : items) {
            // Only local items with no user attached need a lookup.
            if (resourceItem.isLocal() && resourceItem.source == null) {
                int uid = parseSessionUid(resourceItem);
                // Items whose uid failed to parse are looked up as uid 0.
                UserInfo2 userInfo = UserInfoManager.getInstance().getCachedUser(uid);
                if (userInfo != null) {
                    resourceItem.source = userInfo;
                } else if (!requestedUserIds.contains(uid)) {
                    requestUids.add(uid);
                }
            }
        }
        // The callback runs only when there is at least one uid to fetch.
        if (userRequestCallback != null && !ViewUtils.isListEmpty(requestUids)) {
            userRequestCallback.onItemsChanged(requestUids);
            // Recorded only once the callback has been given the uids, so each uid is asked for
            // once.
            requestedUserIds.addAll(requestUids);
        }
    }

    public void updateUsers(List<UserInfo2> userInfos) {
        int count = 0;
        if (userInfos != null) {
            count = userInfos.size();
        }
        // A null or empty list returns at once.
        if (count == 0) {
            return;
        }
        for (UserInfo2 userInfo : userInfos) {
            // Only the first row with this uid is updated; users with no matching row are skipped.
            int pos = findPositionByUid(userInfo.uid);
            if (pos != -1) {
                sessions.get(pos).source = userInfo;
                // Only the changed row is redrawn.
                notifyItemChanged(pos);
            }
        }
    }

    public void setUserCallback(ItemsListener<Integer> userCallback) {
        userRequestCallback = userCallback;
    }

    @Override
    protected int getItemType(int position) {
        // All rows share view type -101.
        return -101;
    }

    public int findPositionBySessionId(String sessionId) {
        // A null or empty id gives -1 without scanning.
        if (TextUtils.isEmpty(sessionId)) {
            return -1;
        }
        for (int i = 0; i < sessions.size(); i++) {
            ResourceItem resourceItem = sessions.get(i);
            if (sessionId.equals(resourceItem.resId)) {
                return i;
            }
        }
        return -1;
    }

    public void removeSession(String sessionId) {
        int position = findPositionBySessionId(sessionId);
        if (position != -1) {
            // Removes from the stored list itself, which is the caller's list when it came through
            // setData.
            sessions.remove(position);
            onDataChanged(sessions);
            // Full refresh after the user lookups, since every later row shifts up by one.
            notifyDataSetChanged();
        }
    }

    public void replaceSessions(List<ResourceItem> items) {
        // Copies into a new list so the caller's list is not shared; a null or empty input leaves
        // the list empty.
        sessions = new ArrayList<>();
        if (!ViewUtils.isListEmpty(items)) {
            sessions.addAll(items);
        }
        onDataChanged(sessions);
        notifyDataSetChanged();
    }

    /**
     * key is matched against each item's kind, and only the first match gets unreadCount, stored
     * in position, and data through setExtra. When no row matches, nothing is refreshed.
     */
    public void updateSessionStatus(int key, int unreadCount, Object data) {
        int targetIndex = -1;
        if (sessions != null) {
            for (int i = 0; i < sessions.size(); i++) {
                ResourceItem resourceItem = sessions.get(i);
                if (resourceItem.kind == key) {
                    targetIndex = i;
                    resourceItem.position = unreadCount;
                    resourceItem.setExtra(data);
                    break;
                }
            }
        }
        if (targetIndex != -1) {
            notifyItemChanged(targetIndex);
        }
    }


    static class SessionViewHolder extends RecyclerView.ViewHolder {
        HeadPortraitView portraitView;
        UserNickTextView nickView;
        HSingTextXView timeView;
        HSingTextXView contentView;
        HSingTextXView unreadView;
        ImageView moreIcon;
        ConstraintLayout rootLayout;

        public SessionViewHolder(View itemView) {
            super(itemView);
            moreIcon = itemView.findViewById(R.id.iv_more);
            portraitView = itemView.findViewById(R.id.ivPortrait);
            nickView = itemView.findViewById(R.id.mUserNickTextView);
            timeView = itemView.findViewById(R.id.tvTime);
            contentView = itemView.findViewById(R.id.tvContent);
            unreadView = itemView.findViewById(R.id.tvUnread);
            rootLayout = itemView.findViewById(R.id.lyRoot);
            // The badge background uses 7.5dp rounded up to whole pixels.
            BackgroundBuilder.Companion.create(unreadView).withColor(App.resolveColor(R.color.color_f87099), ScreenUtil.dipToPxCeil(7.5f));
        }

        public void setBottomSpacing(boolean isLast) {
            // Assumes the root view's layout params are RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootLayout.getLayoutParams();
            if (isLast) {
                layoutParams.bottomMargin = ScreenUtil.dipToPx(20);
            } else {
                layoutParams.bottomMargin = 0;
            }
            rootLayout.setLayoutParams(layoutParams);
        }
    }

}
