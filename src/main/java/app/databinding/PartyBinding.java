/*
 * Binds a ConstraintLayout root that holds an entry-effect view, a message layout, a gift display
 * and an audience list, all found by id. setVariable sends id 1 to setClickListener and returns
 * false for other ids. setClickListener only stores the listener in mClickListener. It sets no
 * dirty bit and requests no rebind. Since executeBindings only clears the flags, the listener is
 * not applied to any view here. invalidateAll sets bit 0x2 and schedules a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class PartyBinding extends FrAnonymousModeBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enterBayView, 1);
        sViewsWithIds.put(R.id.msgLayout, 2);
        sViewsWithIds.put(R.id.showGiftWindow, 3);
        // Slots 1 to 4 are id-only; slot 0, the root, is the one view found by tag.
        sViewsWithIds.put(R.id.rvAudience, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PartyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: slot 4 (the list) is passed before slot 3
        // (the gift view).
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView) bindings[1]
            , (com.fensalin.singlite.function.party.widgt.PartyMsgLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.fensalin.singlite.function.gift.effect.ShowGiftParty) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                // A value that is not an OnClickListener makes the cast throw ClassCastException.
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // No dirty bit, notification or rebind follows this assignment.
        this.mClickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set, but executeBindings tests no bit; it only keeps
                // hasPendingBindings true until the pass runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
