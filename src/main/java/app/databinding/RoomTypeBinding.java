/*
 * Binds a room type item in a ConstraintLayout root and has no bindable variables. w fills a
 * ten-slot array in which the table maps nine ids to slots 1 to 9 and slot 0 is the root. The
 * constructor forwards slots 3, 4, 9, 6, 7, 5, 1, 2 and 8 to the superclass in that order, then
 * nulls the root's tag. t raises 0x1 and r reports any set bit. i only clears the flags, so no
 * view value is set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.fensalin.joyparty.R;

public class RoomTypeBinding extends SearchGameRoomItemBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;

    /**
     * Nine ids take slots 1 to 9, and slot 0 stays for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vBackground, 1);
        sViewsWithIds.put(R.id.vCover, 2);
        sViewsWithIds.put(R.id.cvType, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.tvTypeName, 5);
        sViewsWithIds.put(R.id.tvPayType, 6);
        sViewsWithIds.put(R.id.tvRoomName, 7);
        sViewsWithIds.put(R.id.vPlayers, 8);
        sViewsWithIds.put(R.id.tvOnlineNum, 9);
    }

    private final ConstraintLayout rootLayout;

    public RoomTypeBinding(f_2 bindingComponent,
                           View root) {
        this(bindingComponent, root, w(bindingComponent, root,
                10, sIncludes, sViewsWithIds));
    }

    private RoomTypeBinding(f_2 bindingComponent, View root, Object[] bindings) {
        // The argument order is set by the superclass constructor. Four text views and two plain
        // Views share types, so swapping slots 9, 6, 7 and 5, or slots 1 and 2, compiles but binds
        // the wrong views.
        super(bindingComponent, root, 0,
                (androidx.cardview.widget.CardView) bindings[3],
                (com.fensalin.singlite.deprecate.views.RoundImageView1) bindings[4],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[9],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5],
                (android.view.View) bindings[1],
                (android.view.View) bindings[2],
                (com.fensalin.singlite.function.home.view.PlayersView) bindings[8]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep whatever tag the layout gave
        // them.
        rootLayout.setTag(null);
        D(root);
        t();
    }

    @Override
    public void t() {
        synchronized (this) {
            // Raises 0x1, and r then returns true until i runs.
            dirtyFlags = 0x1L;
        }
        A();
    }

    @Override
    public boolean r() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean F(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every id and stores nothing.
        return variableSet;
    }

    @Override
    protected void i() {
        // Only resets the flags; no view is updated.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private long dirtyFlags = -1L;
}
