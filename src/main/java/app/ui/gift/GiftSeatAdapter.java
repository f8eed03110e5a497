/*
 * Shows seated users as avatars that can be selected as gift receivers, keeping the selected
 * users' uids in selectedSeatIds. A tap toggles a uid, or in select-all mode only reports. Each
 * change is passed to the listener as a type code, an optional single UserModel, and a count.
 * setSeats replaces the seat list and drops selected uids that are no longer seated. setSelectAll
 * fills or clears the whole selection. Rows read selectAll and selectedSeatIds when bound, so each
 * change ends with notifyDataSetChanged.
 */
package app.ui.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.SeatUser;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.jniuse.ObleRexJni;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.PartyRoomManager;
import app.image2.ImageLoader;
import party.basics.BaseRoomRepo;
import app.image.ImageOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GiftSeatAdapter extends RecyclerView.Adapter<GiftSeatAdapter.SeatViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<SeatUser> seats = new ArrayList<>();
    /**
     * Holds SeatUser.uid values, not seat positions or list indexes.
     */
    private ArrayList<Integer> selectedSeatIds =  new ArrayList<>();
    private boolean selectAll;
    private OnSeatSelectionListener listener;

    public GiftSeatAdapter(Context context){
      this.context=context;
    }

    public interface OnSeatSelectionListener {
        void onSelectionChanged(int selectType, UserModel userModel, int seatSize);
    }

    static class SeatViewHolder extends RecyclerView.ViewHolder {
        private final TextView numberText;
        private final ImageView selectedIcon;
        private final RoundImageView1 avatar;

        SeatViewHolder(View view) {
            super(view);
            this.avatar = view.findViewById(R.id.head_img);
            this.numberText = view.findViewById(R.id.tvNo);
            this.selectedIcon = view.findViewById(R.id.icSelected);
            BackgroundBuilder.forView(this.numberText).withColor(App.resolveColor(R.color.black_90), ScreenUtil.dipToPxCeil(8.0f));
        }
    }

    @Override
    public SeatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_oblerex_radio_gift_pop, viewGroup, false);
        return new SeatViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SeatViewHolder viewHolder, int i) {
        SeatUser seatInfo = seats.get(i);
        // In select-all mode every row is drawn as selected, whatever the list holds.
        if (selectAll || selectedSeatIds.contains(seatInfo.uid)) {
            viewHolder.avatar.setBorder(1.0f, App.resolveColor(R.color.primary_color));
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.avatar.clearBorder();
            viewHolder.selectedIcon.setVisibility(View.GONE);
        }
        UserModel userModel = seatInfo.getUserInfo();
        String avatarUrl = userModel != null ? userModel.getAvatarUrl() : "";
        ImageLoader.getInstance().displayUrlWithRequest(viewHolder.avatar, avatarUrl, ImageOptions.AVATAR);

        BaseRoomRepo movieFeature = PartyRoomManager.INSTANCE.getMovieFeature();
        // When there is no movie feature, -1 stands in for both ids.
        int hostId = movieFeature != null ? movieFeature.getHostId() : -1;
        int ownerId = movieFeature != null ? movieFeature.getPartyId() : -1;
        // The host check runs first, so a uid matching both ids gets the host tag.
        if (hostId == seatInfo.uid) {
            viewHolder.numberText.setText(App.getLocalizedString(R.string.seat_host_tag));
        } else if (ownerId == seatInfo.uid) {
            viewHolder.numberText.setText(App.getLocalizedString(R.string.oblerex_owner));
        } else {
            // Seat positions are zero-based, so position 0 shows as "1".
            viewHolder.numberText.setText(String.valueOf(seatInfo.position + 1));
        }
        // 为ViewHolder绑定相关数据以供后续使用
        viewHolder.itemView.setTag(seatInfo);
        // This one adapter is the listener for every row, and the SeatUser tag set above is how
        // onClick knows which seat was tapped.
        viewHolder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return seats.size();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int selectedCount = selectedSeatIds.size();
        // In select-all mode a tap changes nothing and reports type 5 with the current count.
        if (selectAll) {
            if (listener != null) {
                listener.onSelectionChanged(5, null, selectedCount);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SeatUser u = (SeatUser) view.getTag();
        int i = u.uid;
        // 如果已经选中了该seatUser，则从已选列表中移除，否则添加到已选列表
        if (selectedSeatIds.contains(i)) {
            // The uid must be boxed, because remove(int) would remove by list index instead of by
            // value.
            selectedSeatIds.remove(Integer.valueOf(i));
        } else {
            selectedSeatIds.add(i);
        }
        notifyDataSetChanged();
        selectedCount = selectedSeatIds.size();
        if (listener != null) {
            // Zero selected sends type 3 with null. Exactly one selected sends type 3 with that
            // uid's user info from ObleRexJni.getUserInfo. Two or more selected sends type 4 with
            // null.
            if (selectedCount == 0) {
                listener.onSelectionChanged(3, null, selectedCount);
            } else if (selectedCount == 1) {
                listener.onSelectionChanged(3, ObleRexJni.getUserInfo(selectedSeatIds.get(0)), selectedCount);
            } else {
                listener.onSelectionChanged(4, null, selectedCount);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(OnSeatSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * 用于控制全选
     *
     * @param selectAll   是否全选
     * @param receivedUser 接礼物对象
     */
    public void setSelectAll(boolean selectAll, UserInfo2 receivedUser) {
        // A given receiver is copied into a new UserModel, which is sent to the listener.
        UserModel receiverModel = null;
        boolean isSingleReceiver = receivedUser != null;
        if (isSingleReceiver) {
            receiverModel = new UserModel();
            UserModel.fillFromUserInfo(receiverModel, receivedUser);
        }
        this.selectAll = selectAll;
        if (selectAll) {
            selectedSeatIds.clear();
            for (SeatUser seatUser : seats) {
                selectedSeatIds.add(seatUser.uid);
            }
        } else {
            selectedSeatIds.clear();
        }
        notifyDataSetChanged();
        // Type 3 is sent when a receiver is passed or select-all is off, and type 5 otherwise. For
        // example, setSelectAll(true, null) with four seats sends 5, null and 4.
        int i = (isSingleReceiver || !this.selectAll) ? 3 : 5;
        OnSeatSelectionListener listener = this.listener;
        if (listener != null) {
            listener.onSelectionChanged(i, receiverModel, selectedSeatIds.size());
        }
    }

    /**
     * This neither refreshes rows nor calls the listener, so the caller must notify afterwards.
     */
    public void selectSeat(int seatId) {
        if (!selectedSeatIds.contains(seatId)) {
            selectedSeatIds.add(seatId);
        }
    }

    public List<Integer> getSelectedSeatIds() {
        // Returns a copy, so callers cannot change the adapter's selection through it.
        return new ArrayList<>(selectedSeatIds);
    }

    public List<SeatUser> getSeats() {
        return new ArrayList<>(seats);
    }

    public void setSeats(List<SeatUser> seats, boolean z) {
        this.seats.clear();
        if (seats != null) {
            this.seats.addAll(seats);
        }
        // Collects the new seats' uids so that retainAll keeps only selections of users who are
        // still seated.
        List arrayList = new ArrayList();
        Iterator queueWork = this.seats.iterator();
        while (queueWork.hasNext()) {
            arrayList.add(((SeatUser) queueWork.next()).uid);
        }
        selectedSeatIds.retainAll(arrayList);
        // When z is true, select-all mode is cleared but the remaining selected uids are kept.
        if (z) {
            selectAll = false;
        }
        notifyDataSetChanged();
    }
}
