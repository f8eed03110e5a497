/*
 * Shows audience seats as a list of AnonymousSeatView.UiState items and keeps a fixed list of
 * GiftAnim objects that are matched to seats by adapter position. Each bind hands a seat view its
 * state together with the GiftAnim at the same position. applyGift updates those GiftAnim objects
 * for the targeted users and then rebinds every row. applySeatResult finds a user's seat and shows
 * an emoji on its visible view without rebinding. Seat clicks go from each view to the listener
 * set through setSeatClickListener.
 */
package app.chat.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.item.GiftInfo;
import app.databinding.AnonymousSeatBinding;
import app.gift.GiftAnim;
import app.list.BindingAdapter;
import app.list.FastViewHolder;
import app.party.emoji.PartyItem;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.party.widgt.AnonymousSeatView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AnonymousSeatAdapter extends BindingAdapter<AnonymousSeatView.UiState> {

    /**
     * The constructor creates nine entries, all with the same arguments, and none are added or
     * removed later. onPostBind and applyGift both index this list by adapter position, so each of
     * positions 0 to 8 owns one entry.
     */
    private final ArrayList<GiftAnim> animData = new ArrayList<>();
    private Function1<? super AnonymousSeatView.UiState, Unit> seatClickListener;

    public AnonymousSeatAdapter() {
        super(R.layout.item_anonymous_seat_audience);
        for (int i=0; i<9; i++) {
            animData.add(new GiftAnim(null, false, 3, null));
        }
    }


    @Override
    protected void onPostBind(AnonymousSeatView.UiState item, FastViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(item,"item");
        Intrinsics.checkNotNullParameter(holder,"holder");
      super.onPostBind(item,holder,position);
        AnonymousSeatBinding binding = (AnonymousSeatBinding) holder.getBinding();
        GiftAnim giftAnim = (GiftAnim) animData.get(position);
        Intrinsics.checkNotNullExpressionValue(giftAnim,"animData[position]");
        binding.seatView.bindState( item,giftAnim);
    }


    public final Function1<AnonymousSeatView.UiState, Unit> getSeatClickListener() {
        return (Function1)this.seatClickListener;
    }

    public final void applySeatResult(RecyclerView rv, int userId, PartyItem res) {
        Intrinsics.checkNotNullParameter(rv,"rv");
        Intrinsics.checkNotNullParameter(res,"res");
        // Finds the position of the first item whose uid equals userId, or -1 when none matches.
        // For example, uids [5, 7, 9] with userId 7 give position 1.
        Iterator<AnonymousSeatView.UiState> iterator = this.getItems().iterator();
        int position = 0;

        while(true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }

            AnonymousSeatView.UiState item = iterator.next();
            if (item.getUserUid()== userId) {
                break;
            }

            ++position;
        }

        if (position >= 0) {
            // findViewHolderForAdapterPosition returns null for a seat that has no laid-out
            // holder, so a seat that is off screen gets no emoji.
            RecyclerView.ViewHolder viewHolder = rv.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof FastViewHolder) {
                AnonymousSeatBinding binding = (AnonymousSeatBinding) ((FastViewHolder)viewHolder).getBinding();
                binding.seatView.showEmoji( res);
            }
        }
    }

    public final void applyGift(List <Integer> uidList, GiftInfo gift) {
        Intrinsics.checkNotNullParameter(uidList,"uidList");
        Intrinsics.checkNotNullParameter(gift,"gift");
        Iterator<AnonymousSeatView.UiState> iterator = this.getItems().iterator();
        int index = 0;

        while(iterator.hasNext()) {
            AnonymousSeatView.UiState item = iterator.next();
            int nextIndex = index + 1;
            // Guards against the int counter wrapping past Integer.MAX_VALUE into a negative
            // index.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            // A seat whose uid is zero or less is skipped even if uidList holds that value.
            if (item.getUserUid() > 0 && uidList.contains( item.getUserUid( ))) {
                GiftAnim anim = (GiftAnim)this.animData.get(index);
                Intrinsics.checkNotNullExpressionValue(anim,"animData[index]");
                GiftInfo current = anim.getGift();
                // a different gift restarts the animation
                if (!(current != null && gift.getGiftId() == current.getGiftId())) {
                    anim.setPlaying(false);
                }

                // The new gift is stored whether or not its id matched. For example, a current id
                // of 4 and a new id of 4 leave the playing flag as it was, while a new id of 6
                // sets it to false first.
                anim.setGift(gift);
            }
            index = nextIndex;
        }
        // Rebinds all rows so that onPostBind passes each updated GiftAnim to its seat view.
        this.notifyDataSetChanged();
    }

    public final void setSeatClickListener(Function1<? super AnonymousSeatView.UiState, Unit> h) {
        this.seatClickListener = h;
    }

    @Override
    public long getItemId(int position) {
        long itemId;
        // Equal items give equal ids. If getItem throws for the position, the base class id is
        // used instead.
        try {
            itemId = (long)this.getItem(position).hashCode();
        } catch (Exception e) {
            itemId = super.getItemId(position);
        }
        return itemId;
    }

    @Override
    protected FastViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent,"parent");
        FastViewHolder holder = super.createBindingViewHolder(parent,viewType);
        AnonymousSeatBinding binding = (AnonymousSeatBinding) holder.getBinding();
        binding.seatView.setOnClick((Function1) (new Function1() {
            @Override
            public Object invoke(Object o) {
              this.onSeatClick((AnonymousSeatView.UiState)o);
                return Unit.INSTANCE;
            }

            public final void onSeatClick(AnonymousSeatView.UiState it) {
                Intrinsics.checkNotNullParameter(it,"it");
                // The listener is looked up at click time, so a listener set after this holder was
                // created is still used. When no listener is set, the click is ignored.
                Function1<AnonymousSeatView.UiState, Unit> listener=  AnonymousSeatAdapter.this.getSeatClickListener();
                if (listener != null) {
                  listener.invoke(it);
                }

            }
        }));
        return holder;
    }
}
