/*
 * Shows a list of users as RecyclerView rows with avatar, nickname, signature and a message
 * action, through the BaseListAdapter hooks. The constructor hands the same list to setItems, and
 * onBindHolder reads each row from that list by index. A tap on the row or on the action text goes
 * through ItemClickListener to the shared IndexRangeListener as a view id plus a position. When a
 * keyword is set, the first match inside a nickname is underlined and coloured.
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
import app.util.ResourceProvider;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserBase;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.NickLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.base.BaseListAdapter;
import ui.callback.IndexRangeListener;

public class FriendListAdapter extends BaseListAdapter<UserBase> {
    /**
     * The application context from App, used only to inflate rows, so no Activity is held here.
     */
    private Context context;

    /**
     * The same list passed to setItems; binding reads from it by index, so changes made to it show
     * after the next refresh.
     */
    private ArrayList<UserBase> users;
    private IndexRangeListener callback;
    /**
     * Null means no highlighting; setKeyword only stores it, so it applies from the next bind on.
     */
    private String keyword;

    public FriendListAdapter(ArrayList<UserBase> users, IndexRangeListener callback) {
        this.users = users;
        this.callback = callback;
        context = App.getInstance();
        setItems(users);
    }

    @Override
    protected void onBindHolder(@NonNull RecyclerView.ViewHolder myViewHolder, int i) {
        UserInfo2 user = users.get(i).userInfo;
        FriendViewHolder holder = (FriendViewHolder) myViewHolder;
        // Holders are recycled, so a row with no user info must clear every listener, text and
        // background left over from an earlier user.
        if (user == null) {
            holder.itemLayout.setOnClickListener(null);
            holder.avatar.loadSvga(null);
            holder.nickLayout.setNickText("");
            holder.signText.setText("");
            holder.actionText.setBackgroundDrawable(null);
            holder.actionText.setOnClickListener(null);
        } else {
            holder.itemLayout.setOnClickListener(new ItemClickListener(i, callback));
            holder.avatar.setUserInfo(user);

            if (user.sign != null && !user.sign.isEmpty()) {
                holder.signText.setText(user.sign.trim());
            } else {
                holder.signText.setText(ResourceProvider.getInstance().getString(R.string.no_sing_card));
            }

            // The empty branch removes this background, so it has to be painted again on each
            // bind, matching the one set when the holder is created.
            BackgroundBuilder.Companion.forView(holder.actionText).withColorAndStroke(Color.TRANSPARENT,
                    ScreenUtil.dipToPxCeil(13.0F),
                    ScreenUtil.dipToPxCeil(1.0F),
                    App.resolveColor(R.color.primary_color_20));
            // The row and the action text get the same kind of listener; the callback tells them
            // apart by the clicked view's id.
            holder.actionText.setOnClickListener(new ItemClickListener(i, callback));
            if (keyword == null || user.nick == null || !user.nick.contains(keyword)) {
                holder.nickLayout.setNickTextWithFlag(user.nick, user.isVipUser());
            } else {
                // 高亮搜索关键字
                int keyIndex = user.nick.indexOf(keyword);
                int keyWordLen = keyword.length();
                // Each piece is HTML-encoded so characters such as < or & in a nickname show as
                // text instead of being read as markup by Html.fromHtml.
                String hlString = TextUtils.htmlEncode(user.nick.substring(0, keyIndex))
                        + "<u><font color=#ec7f1e>"
                        + TextUtils.htmlEncode(user.nick.substring(keyIndex, keyIndex + keyWordLen))
                        + "</font></u>"
                        + TextUtils.htmlEncode(user.nick.substring(keyIndex + keyWordLen));
                holder.nickLayout.setNickText(Html.fromHtml(hlString));
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.friends_item, viewGroup, false);
        return new FriendViewHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        // Position 0 gets type 1 and every other position type 2; onCreateHolder inflates the same
        // layout for both.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Looks up the row views once and applies the nickname style, action label and outlined
     * background that every row shares.
     */
    private static class FriendViewHolder extends RecyclerView.ViewHolder {

        public View itemLayout;
        public HeadPortraitView avatar;
        public NickLayout nickLayout;
        public TextView signText;
        public TextView actionText;

        public FriendViewHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(R.id.user_item_layout);
            this.avatar = view.findViewById(R.id.user_item_head);
            this.nickLayout = view.findViewById(R.id.nick_layout);
            nickLayout.setNickStyle(15.0F, App.resolveColor(R.color.font_black));
            this.signText = view.findViewById(R.id.user_sign);
            this.actionText = view.findViewById(R.id.user_item_action_tv);
            actionText.setText(ResourceProvider.getInstance().getString(R.string.private_message_space));
            BackgroundBuilder.Companion.forView(actionText).withColorAndStroke(Color.TRANSPARENT,
                    ScreenUtil.dipToPxCeil(13.0F),
                    ScreenUtil.dipToPxCeil(1.0F),
                    App.resolveColor(R.color.primary_color_20));
        }
    }

    private static class ItemClickListener implements View.OnClickListener {

        private int position;
        private IndexRangeListener callback;

        /**
         * The position is fixed when the row is bound and stays with this listener until the row
         * is bound again.
         */
        private ItemClickListener(int position, IndexRangeListener callback) {
            this.position = position;
            this.callback = callback;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Reports the clicked view's id and the bound position, then records the click for
            // analytics.
            callback.onRangeChanged(v.getId(), position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
