/*
 * Binds a movie-room layout that has views but no bound values. The constructor maps seven slots
 * (six from IDs plus slot 0), passes them all to the superclass, clears the root's tag and calls
 * t(). setClickListener, also reached through F with id 1, only stores the listener. i() just
 * clears the dirty flags, so no pass writes anything to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class PartyRoomBinding8 extends FrMovieHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.topLayout, 1);
        sViewsWithIds.put(R.ViewIds.roomYoutubePlayer, 2);
        sViewsWithIds.put(R.ViewIds.rvSeat, 3);
        sViewsWithIds.put(R.ViewIds.enterBayView, 4);
        sViewsWithIds.put(R.ViewIds.msgLayout, 5);
        sViewsWithIds.put(R.ViewIds.showGiftWindow, 6);
    }

    public PartyRoomBinding8(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is filled without an ID entry, and 1 to 6 come from the ID map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PartyRoomBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
                , (com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.fensalin.singlite.function.party.widgt.PartyMsgLayout) bindings[5]
                , (com.fensalin.singlite.function.party.room.movie.ui.RoomYoutubeVideoView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.fensalin.singlite.function.gift.effect.ShowGiftParty) bindings[6]
                , (com.fensalin.singlite.function.party.room.movie.ui.MovieTopLayout) bindings[1]
        );
        // root is the inherited field; slot 0 went to the superclass rather than to a local field.
        this.root.setTag(null);
        setRootTag(root);
        t();
    }

    @Override
    public void t() {
        synchronized(this) {
            // Sets bit 0x2 even though i() checks no bits, so r() reports pending work until the
            // next i() pass.
            mDirtyFlags = 0x2L;
        }
        A();
    }
    @Override
    public boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean F(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value for id 1 that is not an OnClickListener throws ClassCastException; any other id
        // returns false.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Raises no dirty bit, so r() is unaffected by this call.
        this.clickListener = ClickListener;
    }

    @Override
    protected void i() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards r() returns false until t() runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
