/*
 * Binds an upgrade-reward panel with three reward icons, several labels and three progress views,
 * and passes one click listener to six of them. The fourteen-slot array holds the root at 0,
 * tagged views at 1 to 6, and ID-mapped views at 7 to 13. setClickListener marks bit 0x1 dirty and
 * schedules a rebind. executeBindings snapshots and clears the flags under the lock, then sets the
 * listener on the three icons, two reward texts and the tip whenever bit 0x1 or the invalidateAll
 * bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class RewardProgressBinding2 extends UpgradeRewardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The tip text sits at slot 7 by ID, yet it also receives the listener and has its tag
        // cleared in the constructor.
        sViewsWithIds.put(R.ViewIds.tvTip, 7);
        sViewsWithIds.put(R.ViewIds.tvLabel1, 8);
        sViewsWithIds.put(R.ViewIds.tvLabel2, 9);
        sViewsWithIds.put(R.ViewIds.tvLabel3, 10);
        sViewsWithIds.put(R.ViewIds.vProgress1, 11);
        sViewsWithIds.put(R.ViewIds.vProgress2, 12);
        sViewsWithIds.put(R.ViewIds.vProgress3, 13);
    }

    private long mDirtyFlags = -1;

    public RewardProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A non-listener value for ID 1 throws ClassCastException at the cast; any other ID is
        // reported as not set.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed in one synchronized block. A setClickListener call that lands
        // during this pass therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener mClickListener = this.mClickListener;

        // Example: right after construction the flags are 0x2, and setClickListener makes them
        // 0x3. The pass sees 0x3 & 0x3 = 0x3 and applies the listener once to all six views; a
        // null listener is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivFirst.setOnClickListener(mClickListener);
            this.ivSecond.setOnClickListener(mClickListener);
            this.ivThird.setOnClickListener(mClickListener);
            this.tvReward2.setOnClickListener(mClickListener);
            this.tvReward3.setOnClickListener(mClickListener);
            this.tvTip.setOnClickListener(mClickListener);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private RewardProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[9]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[10]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
            , (com.fensalin.singlite.function.party.widgt.PartyRewardProgressView) bindings[11]
            , (com.fensalin.singlite.function.party.widgt.PartyRewardProgressView) bindings[12]
            , (com.fensalin.singlite.function.party.widgt.PartyRewardProgressView) bindings[13]
            );
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.ivThird.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvReward2.setTag(null);
        this.tvReward3.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

}
