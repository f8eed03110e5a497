/*
 * Binds a list of sing-seat UI states to seat views and keeps gift animation state for each
 * position in a fixed list of eight GiftAnim objects that outlives rebinds. applyGift writes gifts
 * into that list for matching users, then forces a full rebind, where onPostBind passes each seat
 * its state and its GiftAnim. playEmoji finds a user's seat by position and plays the emoji
 * directly on the view holder if it is on screen. Seat clicks go through a handler attached when
 * each holder is created, and that handler reads the current listener at click time.
 */
package app.chat.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SeatBinding;
import app.gift.GiftAnim;
import app.bean.item.GiftInfo;
import app.list.BindingAdapter;
import app.list.FastViewHolder;
import app.party.emoji.PartyItem;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.party.widgt.SingSeatView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AudienceSeatAdapter extends BindingAdapter<SingSeatView.UiState> {
    // One gift animation state per seat position.
    private final ArrayList<GiftAnim> animData;
    private Function1<? super SingSeatView.UiState, Unit> listener;

    public AudienceSeatAdapter() {
        super(R.layout.item_sing_seat_audience);
        ArrayList<GiftAnim> arrayList = new ArrayList<>();
        // Eight entries, one per seat position; onPostBind and applyGift both index this list by
        // adapter position, so the same objects are reused rather than recreated on each bind.
        for (int i = 0;i < 8;i++) {
            GiftAnim animData = new GiftAnim(null, false, 3, null);
            arrayList.add(animData);
        }
        this.animData = arrayList;
    }

    @Override
    protected void onPostBind(SingSeatView.UiState item, FastViewHolder holder, int position) {
        // The base binding runs first, then the seat view receives the item together with the
        // GiftAnim at the same position, which is how gift changes from applyGift reach the view.
        super.onPostBind(item, holder, position);
        ((SeatBinding) holder.getBinding()).seat.bindState(item, (GiftAnim) animData.get(position));
    }

    public final Function1<SingSeatView.UiState, Unit> getListener() {
        return (Function1<SingSeatView.UiState, Unit>) listener;
    }

    public final void setListener(Function1<? super SingSeatView.UiState, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        try {
            // Equal items yield equal ids; if getItem or hashCode throws, the base adapter's id is
            // used instead.
            return getItem(position).hashCode();
        } catch (Exception e) {
            return super.getItemId(position);
        }
    }

    @Override
    protected FastViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        FastViewHolder holder = super.createBindingViewHolder(parent, viewType);
        // One handler per view holder; it looks up the listener on every click, so a listener set
        // or replaced after holders exist still receives clicks, and a null listener means the
        // click is ignored.
        final class _ClickHandler extends Lambda<Unit> implements Function1<SingSeatView.UiState, Unit> {
            _ClickHandler() {
                super(1);
            }

            public final void onClick(SingSeatView.UiState it) {
                Function1<SingSeatView.UiState, Unit> l = getListener();
                if (l != null) {
                    l.invoke(it);
                }
            }

            @Override
            public Unit invoke(SingSeatView.UiState it) {
                onClick(it);
                return Unit.INSTANCE;
            }
        }
        ((SeatBinding) holder.getBinding()).seat.setOnClick(new _ClickHandler());
        return holder;
    }

    public final void playEmoji(RecyclerView rv, int uid, PartyItem res) {
        // Position of the seat held by uid, or -1 if none.
        int index = 0;
        // Linear scan where the first seat with a matching user code wins, e.g. user codes [0, 12,
        // 7] with uid 7 give index 2.
        Iterator<SingSeatView.UiState> localIterator = getItems().iterator();
        while (true) {
            if (!localIterator.hasNext()) {
                index = -1;
                break;
            }
            SingSeatView.UiState local = localIterator.next();
            if (local.getUserCode() == uid) {
                break;
            }
            index++;
        }

        if (index >= 0) {
            // Returns null for a position that is not currently laid out; then the instanceof
            // check fails and the emoji is dropped, not queued.
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(index);
            if (holder instanceof FastViewHolder) {
                SingSeatView seat = ((SeatBinding) ((FastViewHolder) holder).getBinding()).seat;
                seat.playEmoji(res);
            }
        }
    }

    public final void applyGift(List<Integer> uidList, GiftInfo gift) {
        int index = 0;
        for (Iterator<SingSeatView.UiState> localIterator = getItems().iterator();localIterator.hasNext();index++) {
            SingSeatView.UiState item = localIterator.next();
            // index advances for every item, matched or not, so it stays aligned with animData;
            // seats with a user code of 0 or less are skipped even if the list contains that
            // value.
            if (item.getUserCode() > 0 && uidList.contains(item.getUserCode())) {
                GiftAnim data = (GiftAnim) animData.get(index);
                GiftInfo lastGift = data.getGift();
                // A different gift restarts the animation.
                if (lastGift == null || gift.getGiftId() != lastGift.getGiftId()) {
                    data.setPlaying(false);
                }
                // The new GiftInfo is stored even when the id matches, so the latest object
                // replaces the earlier one without resetting the playing flag.
                data.setGift(gift);
            }
        }
        // A full refresh rebinds every seat so each picks up its updated GiftAnim.
        notifyDataSetChanged();
    }
}
