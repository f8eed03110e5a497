/*
 * Shows friends in a list that can be filtered by keyword and, when showShare is set, gives each
 * row a share button. Row and button clicks go through this adapter's onClick, which passes the
 * view id and position to the ItemActionListener and, for the share button, records the user in
 * mShares so the row is redrawn as shared. Rows whose user info is null are blanked by bindEmpty.
 */
package app.party.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;
import ui.callback.ItemActionListener;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserFlags;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.UserNickTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ShareFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    private Context context;
    /**
     * Made once from the application context and used for every row.
     */
    private LayoutInflater inflater;
    private ArrayList<UserFlags> users;
    /**
     * When false, the share button's visibility is never changed here and stays as the layout sets
     * it.
     */
    private boolean showShare;
    /**
     * Listeners and tags are attached only if this is set when a row binds, so setCallback must
     * come before rows are shown.
     */
    private ItemActionListener callback;
    private String keyword;
    /**
     * Users shared during this adapter's life; bindUser checks membership with contains, so a
     * match depends on UserInfo2 equality.
     */
    private ArrayList<UserInfo2> mShares = new ArrayList<>();

    public ShareFriendAdapter(ArrayList<UserFlags> users, boolean showShare) {
        this.context = App.getInstance();
        inflater = LayoutInflater.from(context);
        this.users = users;
        this.showShare = showShare;
    }

    /**
     * Only stored; rows show the new highlight once they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCallback(ItemActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myViewHolder, int i) {
        ShareViewHolder holder = (ShareViewHolder) myViewHolder;
        UserFlags user = users.get(i);
        if (user.userInfo != null) {
            bindUser(holder, user, i);
        } else {
            bindEmpty(holder);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The plain tag holds the position set in bindUser; the share button also carries its user
        // under R.id.tag_id_position.
        int position = (int) v.getTag();
        if (callback != null) {
            // The callback runs for every clicked view, before any share is recorded.
            callback.onAction(v.getId(), position);
        }
        switch (v.getId()) {
            case R.id.share_tv:
                UserInfo2 userInfo = (UserInfo2) v.getTag(R.id.tag_id_position);
                mShares.add(userInfo);
                // Rebinds only this row, which now finds the user in mShares and shows the shared
                // style.
                notifyItemChanged(position);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Clears what a recycled holder kept from an earlier user; INVISIBLE keeps the button's space
     * in the layout, unlike GONE.
     */
    private void bindEmpty(ShareViewHolder holder) {
        holder.avatar.setUserInfo(null);
        holder.nameText.setText("");
        holder.itemView.setClickable(false);
        holder.shareButton.setOnClickListener(null);
        holder.shareButton.setTag(R.id.tag_id_position, null);
        if (showShare) {
            holder.shareButton.setVisibility(View.INVISIBLE);
        }
    }

    private void bindUser(ShareViewHolder holder, UserFlags user, int i) {
        UserInfo2 userInfo = user.userInfo;
        String nick = userInfo.nick;
        // The match is case-sensitive and only the first occurrence is highlighted. Example: nick
        // "Tomtom" and keyword "tom" give keyIndex 3, so the pieces are "Tom", then "tom" in the
        // coloured underline, then an empty tail.
        if (keyword != null && nick != null && nick.contains(keyword)) {
            // 高亮
            int keyIndex = nick.indexOf(keyword);
            String keyWord = keyword;
            int keyWordLen = keyWord.length();

            // Each piece is HTML-encoded so characters in the nickname are shown as text rather
            // than parsed as markup by Html.fromHtml.
            String hlString = TextUtils.htmlEncode(nick.substring(0, keyIndex))
                    + "<u><font color=#ec7f1e>"
                    + TextUtils.htmlEncode(nick.substring(keyIndex, keyIndex + keyWordLen))
                    + "</font></u>"
                    + TextUtils.htmlEncode(nick.substring(keyIndex + keyWordLen, nick.length()));
            holder.nameText.setText(Html.fromHtml(hlString));
        } else {
            holder.nameText.setNickText(userInfo.nick, userInfo.isVipUser());
        }

        // 用户信息
        holder.avatar.setUserInfo(userInfo);
        // 点击事件
        if (callback != null) {
            holder.itemView.setTag(i);
            holder.itemView.setOnClickListener(this);
            // The position tag is what onClick casts to int, and the second tag gives it the user
            // to add to mShares.
            holder.shareButton.setTag(i);
            holder.shareButton.setTag(R.id.tag_id_position, userInfo);
            holder.shareButton.setOnClickListener(this);
        }

        if (showShare) {
            holder.shareButton.setVisibility(View.VISIBLE);
            // Already shared users get the muted outline, text colour and "shared" label; others
            // get the primary colour and the share label.
            if (mShares.contains(userInfo)) {
                BackgroundBuilder.Companion.forView(holder.shareButton).withColorAndStroke(Color.TRANSPARENT,
                        ScreenUtil.dipToPx(14),
                        ScreenUtil.dipToPx(1), App.resolveColor(R.color.color_ABA4B7));
                holder.shareButton.setTextColor(App.resolveColor(R.color.color_9E90A5_80));
                holder.shareButton.setText(App.getLocalizedString(R.string.shared));
            } else {
                BackgroundBuilder.Companion.forView(holder.shareButton).withColorAndStroke(Color.TRANSPARENT,
                        ScreenUtil.dipToPx(14),
                        ScreenUtil.dipToPx(1), App.resolveColor(R.color.color_AD92F5));
                holder.shareButton.setTextColor(App.resolveColor(R.color.primary_color));
                holder.shareButton.setText(App.getLocalizedString(R.string.share));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.focus_friend_item, viewGroup, false);
        return new ShareViewHolder(view);
    }

    /**
     * Looks up the avatar, name and share button once for each created row.
     */
    private static class ShareViewHolder extends RecyclerView.ViewHolder {
        public HeadPortraitView avatar;
        public UserNickTextView nameText;
        public TextView shareButton;

        public ShareViewHolder(View view) {
            super(view);
            this.avatar = view.findViewById(R.id.focus_friend_item_head);
            this.nameText = view.findViewById(R.id.focus_friend_item_name);
            this.shareButton = view.findViewById(R.id.share_tv);
        }
    }
}
