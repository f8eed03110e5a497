/*
 * Binds a layout with several root views holding two LinearLayouts, four ImageViews and two
 * HSingTextXViews. A single click listener, variable id 1, is stored in the inherited field and
 * flagged with bit 0x1, while invalidateAll flags bit 0x2. executeBindings takes the flags and
 * zeroes them under the lock, then sets the same listener on both LinearLayouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class RechargeItemBinding extends HomeBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 are found by id. Slots 0 and 1, the two LinearLayouts, come from binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCoins, 2);
        sViewsWithIds.put(R.id.tvLebi, 3);
        sViewsWithIds.put(R.id.ivRecharge, 4);
        sViewsWithIds.put(R.id.ivDiamond, 5);
        sViewsWithIds.put(R.id.tvDiamond, 6);
        sViewsWithIds.put(R.id.ivRechargeDiamond, 7);
    }

    // pending rebind flags
    private long mDirtyFlags = -1L;

    public RechargeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans every root into one eight-slot array with indexes 0 to 7.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private RechargeItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass takes one root view, so the first root stands for the binding, while
        // setRootTag below tags every root.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (HSingTextXView) bindings[6]
            , (HSingTextXView) bindings[3]
            );
        this.llLebi.setTag(null);
        this.llDiamond.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the listener, and other ids return false. A value of another type fails the
        // cast.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Example: a listener set after construction leaves the flags at 0x3, so both layouts
        // receive it. A later invalidateAll alone gives 0x2, which also reapplies the current
        // listener. A null listener is applied the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llLebi.setOnClickListener(clickListener);
            this.llDiamond.setOnClickListener(clickListener);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
