/*
 * Backs a RecyclerView of PartyRoom search results with a single row type, so every row is a
 * RoomViewHolder inflated from one layout. onBindHolder fills each row with the room's avatar,
 * name, an owner line, head images of its watch users and a people count. It also sets a click
 * listener that joins the room through PartyRoomManager. collectHeadImages turns the watch-user
 * list into the image URLs the members view takes.
 */
package app.party.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.common.ui.MembersView;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.function.party.models.WatchUser;

import java.util.ArrayList;
import java.util.List;

import app.analytics.PartyRoomManager;
import app.ext.CommonExtensionsKt;
import app.util.StringHelper;
import app.databinding.SearchRoomItemBinding;
import app.image2.ImageLoader;
import app.image3.ViewUtils;

import app.image.ImageOptions;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseListAdapter;

public final class RoomSearchAdapter extends BaseListAdapter<PartyRoom> {
    private final Context context;
    private final List<PartyRoom> rooms;

    public RoomSearchAdapter(Context context, List<? extends PartyRoom> list) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        // The same list object is kept in rooms and passed to setData. The cast is unchecked, so
        // the element type rests on the caller.
        this.rooms = (List<PartyRoom>) list;
        setData((List) list);
    }

    private final List<String> collectHeadImages(List<WatchUser> watchUsers) {
        List<String> images = new ArrayList<>();
        // Throws for a null list. Its one caller reaches it only when ViewUtils.isListEmpty
        // returned false.
        Intrinsics.checkNotNull(watchUsers);
        int count = watchUsers.size();
        if (0 < count) {
            int index = 0;
            for( ; index < count; index++) {
                // Keeps every user in list order with no cap, and adds whatever getHeadImg
                // returns, null included.
                images.add(watchUsers.get(index).getHeadImg());
            }
        }
        return  images;
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    protected int getItemType(int position) {
        // Every position reports type 0, which is why onBindHolder can cast any holder to
        // RoomViewHolder.
        return 0;
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PartyRoom room = getItem(position);
        // A null item skips all binding, so the recycled row keeps its previous content and click
        // listener.
        if (room != null) {
            RoomViewHolder vh = (RoomViewHolder) holder;
            ImageLoader.getInstance().displayUrlWithRequest(vh.getBinding().roundAvatar, room.getPicUrl(), ImageOptions.ROOM_AVATAR);
            vh.getBinding().countText.setText(room.getRoomName());
            vh.getBinding().nameText.setText(StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.oblerex_owner_tip), room.getOwnerNick()));
            // With no watch users the members view receives a one-element list holding an empty
            // string, and the count reads 0.
            if (ViewUtils.isListEmpty(room.watchUsers)) {
                List<String> images = new ArrayList<>();
                images.add("");
                MembersView vMember = vh.getBinding().membersView;
                Intrinsics.checkNotNullExpressionValue(vMember, "vh.binding.vMember");
                vMember.setMembers(images, true);

                vh.getBinding().descText.setText(StringHelper.formatLocale(App.getLocalizedString(R.string.k_room_people_num), 0));
            } else {
                MembersView vMember = vh.getBinding().membersView;
                Intrinsics.checkNotNullExpressionValue(vMember, "vh.binding.vMember");
                List<WatchUser> watchUsers = room.watchUsers;
                Intrinsics.checkNotNullExpressionValue(watchUsers, "room.watchUsers");
                vMember.setMembers(collectHeadImages(watchUsers), true);

                // The count is the size of the watch-user list, so it always matches the number of
                // heads passed above.
                vh.getBinding().descText.setText(StringHelper.formatLocale(App.getLocalizedString(R.string.k_room_people_num), room.watchUsers.size()));
            }
            // Replaced on every bind, so the listener captures the room now shown in this recycled
            // row.
            vh.itemView.setOnClickListener(v -> {
                        PartyRoomManager.INSTANCE.joinRoom(room);
                    }
            );
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_room_paged, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…oom_paged, parent, false)");
        return new RoomViewHolder(view);
    }

    public final class RoomViewHolder extends RecyclerView.ViewHolder {
        private SearchRoomItemBinding binding;

        public RoomViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            SearchRoomItemBinding bind = SearchRoomItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final SearchRoomItemBinding getBinding() {
            return this.binding;
        }
    }
}
