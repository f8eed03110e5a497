/*
 * Binds UserFlags rows to the fans/follows item layout in a RecyclerView. Each row shows an
 * avatar, nick, region and fan count, plus a follow button whose text and outline reflect the
 * flags. Rows whose userInfo is still null are blanked instead. Taps on the button and on the row
 * go through one onClick, with the row position stored as the view tag, to listeners that the
 * hosting fragment registers.
 */
package com.fensalin.singlite.function.mine.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.UserInfoManager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserFlags;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.NickLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.util.BackgroundBuilder;
import app.util.ResourceProvider;
import app.util.ScreenUtil;

import app.base.BaseListAdapter;

public class FansListAdapter extends BaseListAdapter<UserFlags> implements View.OnClickListener {

    /**
     * Passed to every ViewHolder; value 2 shrinks the action button to a 24dp square.
     */
    private int mode;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Set by the fragment through the setters; when one is null, bindItem skips attaching that
     * listener.
     */
    private FansListAdapter.OnItemClickListener itemClickListener;
    private FansListAdapter.OnFocusClickListener focusClickListener;

    private UserInfo2 selfInfo;

    private final boolean selectable;

    public FansListAdapter(ArrayList<UserFlags> records, int mode) {
        this.selectable = false;
        this.selfInfo = UserInfoManager.getInstance().getSelfUser();
        this.context = App.getContext();
        this.inflater = LayoutInflater.from(this.context);
        this.mode = mode;

        this.setData(records);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int i) {
        View view = this.inflater.inflate(R.layout.item_fans_focus, parent, false);
        // sameCity is always false here, so the public info block is shown and the secret block is
        // hidden.
        return new FansListAdapter.ViewHolder(view, mode, false);
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FansListAdapter.ViewHolder vh = (FansListAdapter.ViewHolder) viewHolder;
        UserFlags userFlags = this.getItem(position);
        // Holders are recycled, so a row whose user info has not arrived yet must clear whatever a
        // previous binding left. FansListFragment.appendPage fills userInfo later and notifies the
        // row.
        if (userFlags.userInfo == null) {//无用户信息，则复原
            this.resetHolder(vh);
        } else {
            this.bindItem(vh, userFlags, position);
        }
    }

    private void resetHolder(FansListAdapter.ViewHolder vh) {
        vh.avatar.setUserInfo(null);
        vh.nickLayout.setNickText("");
        vh.zoneText.setText("");
        vh.fansText.setText("");
        // Clears the follow-button look that updateFollowButton set.
        vh.actionText.setBackgroundColor(Color.TRANSPARENT);
        vh.actionText.setText("");
        vh.itemView.setClickable(false);
        vh.sexIcon.setVisibility(View.GONE);
        vh.sameCityText.setVisibility(View.GONE);
    }

    private void bindItem(FansListAdapter.ViewHolder vh, UserFlags userFlags, int position) {
        UserInfo2 userInfo = userFlags.userInfo;
        vh.avatar.setStepToFirst(true);
        vh.avatar.setUserInfo(userInfo);
        // The nick gets a flag when the user is VIP, then a fixed size of 16 in the black font
        // colour.
        vh.nickLayout.setNickTextWithFlag(userInfo.nick, userInfo.isVipUser());
        vh.nickLayout.setNickStyle(16.0F, App.resolveColor(R.color.font_black));

        this.bindCounts(vh, userFlags.userInfo);//地区/粉丝数
        this.updateFollowButton(userFlags, vh.actionText);

        // Listeners are attached only when registered; the position tag is what onClick reads back
        // to report the row.
        if (this.focusClickListener != null) {
            vh.actionText.setTag(position);
            vh.actionText.setOnClickListener(this);
        }

        if (itemClickListener != null) {
            vh.itemView.setTag(position);
            vh.itemView.setOnClickListener(this);
        }
    }

    private void bindCounts(FansListAdapter.ViewHolder viewHolder, UserInfo2 userInfo) {
        viewHolder.zoneText.setText(userInfo.regCcName);
        // Negative counts are clamped, so a fansNum of -3 shows the fans_num label followed by 0.
        viewHolder.fansText.setText(ResourceProvider.getInstance().getString(R.string.fans_num) + Math.max(userInfo.fansNum, 0));
    }

    /**
     * isMuted marks a followed user, and isActive together with it marks a mutual follow, giving
     * three labels. Both followed states get grey text and a grey stroke; the unfollowed state
     * uses accent text and the primary stroke.
     */
    private void updateFollowButton(UserFlags userFlags, TextView btn) {
        if (userFlags.isMuted) {//已关注
            if (userFlags.isActive) {//相互关注
                btn.setText(ResourceProvider.getInstance().getString(R.string.each_focus));
            } else {
                btn.setText(ResourceProvider.getInstance().getString(R.string.already_focus));
            }
            btn.setTextColor(context.getResources().getColor(R.color.color_9E90A5_80));
            // The fill is transparent, so the button shows only the stroke drawn around it.
            BackgroundBuilder.companion.forView(btn).withColorAndStroke(App.resolveColor(R.color.transparent), ScreenUtil.dipToPxCeil(21f), ScreenUtil.dipToPxCeil(1f), App.resolveColor(R.color.color_ABA4B7_20));
        } else {//未关注
            btn.setText(ResourceProvider.getInstance().getString(R.string.add_focus));
            btn.setTextColor(context.getResources().getColor(R.color.color_7F6AE2));
            BackgroundBuilder.companion.forView(btn).withColorAndStroke(App.resolveColor(R.color.transparent), ScreenUtil.dipToPxCeil(21f), ScreenUtil.dipToPxCeil(1f), App.resolveColor(R.color.primary_color));
        }
    }

    @Override
    protected int getItemType(int position) {
        // One constant type for every position, so all rows share a single holder layout.
        return -101;
    }

    public void setFocusClickListener(FansListAdapter.OnFocusClickListener l) {
        this.focusClickListener = l;
    }

    public void setItemClickListener(FansListAdapter.OnItemClickListener l) {
        this.itemClickListener = l;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag was set in bindItem; the cast requires it to be the Integer position.
        int position = (Integer) v.getTag();
        // The action button is a TextView, and the row root is told apart by not being one. The
        // analytics click is tracked whichever branch runs.
        if (v instanceof TextView) {
            if (this.focusClickListener != null) {
                this.focusClickListener.onFocusClick(v, position);
            }
        } else if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(v, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives button taps along with the row position taken from the view tag.
     */
    public interface OnFocusClickListener {
        void onFocusClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the row views once; mode and sameCity adjust the layout only at creation, not on
     * each bind.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        HeadPortraitView avatar;
        NickLayout nickLayout;
        TextView zoneText;
        TextView fansText;
        TextView actionText;
        LinearLayout publicInfo;
        LinearLayout secretInfo;
        TextView sameCityText;
        ImageView sexIcon;

        ViewHolder(View view, int mode, boolean sameCity) {
            super(view);
            this.avatar = view.findViewById(R.id.search_userinfo_item_head_img);
            this.nickLayout = view.findViewById(R.id.nick_layout);
            this.zoneText = view.findViewById(R.id.search_userinfo_item_zone);
            this.fansText = view.findViewById(R.id.search_userinfo_item_fans);
            this.actionText = view.findViewById(R.id.search_userinfo_item_action_tv);
            this.publicInfo = view.findViewById(R.id.ll_public_info);
            this.secretInfo = view.findViewById(R.id.ll_secret_info);
            this.sameCityText = itemView.findViewById(R.id.tv_same_city);
            this.sexIcon = itemView.findViewById(R.id.iv_sex);
            if (mode == 2) {
                // The cast requires the action button's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.actionText.getLayoutParams();
                params.width = ScreenUtil.dipToPx(24);
                params.height = ScreenUtil.dipToPx(24);
                this.actionText.setLayoutParams(params);
            }

            // Same-city rows swap which info block is visible and give the tag its label and a
            // tinted background.
            if (sameCity) {
                this.secretInfo.setVisibility(View.VISIBLE);
                this.publicInfo.setVisibility(View.GONE);
                this.sameCityText.setText(App.getLocalizedString(R.string.same_city));
                BackgroundBuilder.companion.forView(this.sameCityText).withColor(App.resolveColor(R.color.color_FFBC00_30), ScreenUtil.dipToPx(3));
            } else {
                this.secretInfo.setVisibility(View.GONE);
                this.publicInfo.setVisibility(View.VISIBLE);
            }

        }
    }
}
