/*
 * Binds the region selector layout: a click listener variable goes to the title text, and fixed
 * string resources go to the title and subtitle. Two dirty bits drive executeBindings:
 * setClickListener sets 0x1 and invalidateAll sets 0x2. Each pass copies and clears the flags
 * under the lock, then applies only the parts whose bits are set. Slots 0 to 2 are found through
 * binding tags, and slots 3 to 5 through the id table below.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class CountryZoneBinding extends RegionSelectorFragmentBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: rv to 3, vNoData to 4 and vCover to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.vNoData, 4);
        sViewsWithIds.put(R.id.vCover, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a new click listener and bit 0x2 a full invalidation. The initial -1 has every
     * bit set.
     */
    private long mDirtyFlags = -1L;

    public CountryZoneBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5, which matches the highest index used in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1, the click listener, is accepted. Any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Stores the listener first, then marks only bit 0x1, so the next pass reapplies the
        // listener without resetting the texts. notifyPropertyChanged informs observers, and
        // requestRebind schedules the pass.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x3 covers both bits. For example, after invalidateAll the flags are 2, and 2 & 3
        // is nonzero, so the listener is applied then too, even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(clickListener);
        }
        // The fixed texts depend on no variable, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.subtitleText, R.string.select_country_zone);
            DataBindingAdapter.setTextRes(this.titleText, R.string.next_step1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private CountryZoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's parameters, not in index
        // order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            , (android.view.View) bindings[5]
            , (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[4]
        );
        // The root is kept here because the parent constructor takes no root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 2, so the first pass sets the texts and, through the 0x3
        // mask, whatever listener is held at that point.
        invalidateAll();
    }
}
