/*
 * Shows a list of blocked user ids as rows with an avatar, a nickname and an unblock button. Each
 * bind first clears and tags the recycled row. It then asks UserInfoManager for the user. A user
 * returned right away is drawn at once, and a later callback draws it only if the row still
 * carries the same uid. Unblocking goes through RelationManager.sendDelBlack, and tapping a row
 * opens that user's profile through NavUiHelper.openMine. Both handlers also report the click to
 * the Sensors Data tracker.
 */
package blacklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.RelationManager;
import app.billing.UserInfoManager;

import app.navigation.NavUiHelper;

import app.image2.ImageLoader;

import app.util.ResourceProvider;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import download2.NetworkUtils;
import analytics.GridCell;

import app.image.ImageOptions;

import app.base.BaseListAdapter;

public class BlackListAdapter extends BaseListAdapter<Integer> {

    private Context context;
    private ArrayList<Integer> blackList;

    /**
     * Keeps the list it is given and passes that same list to the base adapter through setData, so
     * the field and the adapter's data refer to one list object.
     */
    public BlackListAdapter(Context context, ArrayList<Integer> list) {
        super();
        this.context = context;
        blackList = list;
        setData(blackList);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_black_list, parent, false);
        return new BlackViewHolder(view);
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {

        final BlackViewHolder blackViewHolder = (BlackViewHolder) holder;
        // The uid is final so the callback below can compare it with the row's tag when it runs
        // later.
        final Integer uid = getItem(position);
        // A recycled holder is tagged with its uid and cleared, so nothing of the user it showed
        // before stays on the row while this one loads.
        blackViewHolder.itemView.setTag(uid);
        blackViewHolder.avatar.setImageDrawable(null);
        blackViewHolder.nameView.setText("");
        blackViewHolder.unblockButton.setOnClickListener(null);
        blackViewHolder.itemView.setOnClickListener(null);
        // Binds the row once a user is loaded. A failed load, a null user or a holder rebound
        // to another uid since leaves the row unchanged.
        UserInfoManager.UserInfoListener userLoadListener = new UserInfoManager.UserInfoListener() {
            @Override
            public void onUserInfo(boolean isSuccess, UserInfo2 user, Object userBindData) {
                if (!isSuccess || user == null || !uid.equals(blackViewHolder.itemView.getTag())) {
                    return;
                }
                // In this callback path the unblock handler sends the request without the network
                // check used in the immediate path below.
                ImageLoader.getInstance().displayUrlWithRequest(blackViewHolder.avatar, user.getHeadImgSmall(), ImageOptions.DEFAULT);
                blackViewHolder.nameView.setText(user.nick);
                blackViewHolder.unblockButton.setOnClickListener(v -> {
                    RelationManager.getInstance().sendDelBlack(user.uid);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                blackViewHolder.itemView.setOnClickListener(v -> {
                    NavUiHelper.openMine(user.uid);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };

        // Passing the listener lets a later load fill the row. A non-null return is bound right
        // away below without waiting for the callback.
        final UserInfo2 user = UserInfoManager.getInstance().getUser(uid, userLoadListener, null);
        if (user != null) {
            ImageLoader.getInstance().displayUrlWithRequest(blackViewHolder.avatar, user.getHeadImgSmall(), ImageOptions.DEFAULT);
            blackViewHolder.nameView.setText(user.nick);
            blackViewHolder.unblockButton.setOnClickListener(v -> {
                // The unblock request is sent only when an active network is reported and its
                // selected flag is set. Otherwise the user gets the no-network toast.
                GridCell network = NetworkUtils.queryActiveNetwork();
                if (network != null && network.selected) {
                    RelationManager.getInstance().sendDelBlack(user.uid);
                }else {
                    TipToast.showText(context, R.string.no_network);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            //点击查看用户资料
            blackViewHolder.itemView.setOnClickListener(v -> {
                NavUiHelper.openMine(user.uid);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    protected int getItemType(int position) {
        // Every row uses this one view type, so onCreateHolder never has to branch on viewType.
        return -101;
    }


    /**
     * Caches the row's three views so binding does not search the layout again on each recycle.
     */
    class BlackViewHolder extends RecyclerView.ViewHolder {

        TextView unblockButton;
        TextView nameView;
        RoundImageView1 avatar;

        public BlackViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_black_list_icon);
            nameView = itemView.findViewById(R.id.item_black_list_name);
            unblockButton = itemView.findViewById(R.id.item_black_list_del);
            // The button label is the same for every row, so it is set once when the holder is
            // created rather than on each bind.
            unblockButton.setText(ResourceProvider.getInstance().getString(R.string.unblack));
        }
    }
}
