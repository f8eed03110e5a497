/*
 * Binds a card layout on a ConstraintLayout root. It locates twelve views (a CardView, image
 * views, text views, a MembersView, a WavePortrait and two plain views) and passes them to the
 * superclass in its parameter order, keeping the root privately. No values are bound, so the only
 * state is mDirtyFlags: invalidateAll sets 0x1 and requests a pass, executeBindings zeroes it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.ui.MembersView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.function.home.view.WavePortrait;

public class RoomCardBinding3 extends SearchPartyRoomItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 12. Slot 0, the root, is left out and found by its binding
        // tag. Each slot number here must match the index cast in the private constructor, or the
        // cast fails or a view lands in the wrong same-typed field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBackground, 1);
        sViewsWithIds.put(R.id.vCover, 2);
        sViewsWithIds.put(R.id.ivCollected, 3);
        sViewsWithIds.put(R.id.ivMine, 4);
        sViewsWithIds.put(R.id.cvType, 5);
        sViewsWithIds.put(R.id.ivIcon, 6);
        sViewsWithIds.put(R.id.tvTypeName, 7);
        sViewsWithIds.put(R.id.tvPayType, 8);
        sViewsWithIds.put(R.id.tvRoomName, 9);
        sViewsWithIds.put(R.id.membersView, 10);
        sViewsWithIds.put(R.id.tvOnlineNum, 11);
        sViewsWithIds.put(R.id.wavePortrait, 12);
    }
    @NonNull
    private final ConstraintLayout cardRoot;

    // pending rebind flags
    private long mDirtyFlags = -1L;

    public RoomCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RoomCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5 comes first and
        // slot 1 tenth.
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (ImageView) bindings[3]
            , (RoundImageView1) bindings[6]
            , (ImageView) bindings[4]
            , (MembersView) bindings[10]
            , (HSingTextXView) bindings[11]
            , (HSingTextXView) bindings[8]
            , (HSingTextXView) bindings[9]
            , (HSingTextXView) bindings[7]
            , (View) bindings[1]
            , (View) bindings[2]
            , (WavePortrait) bindings[12]
            );
        this.cardRoot = (ConstraintLayout) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only zeroes the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
