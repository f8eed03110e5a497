/*
 * Binds a layout of image views, a RecyclerView, text views and plain views, and shares one click
 * listener across three of the image views. The constructor maps sixteen slots, passes fifteen to
 * the parent binding and keeps the root layout itself. invalidateAll then marks a full rebind.
 * Setting the listener through setVariable id 1 or setClickListener marks bit 0x1 and requests a
 * rebind. executeBindings clears the flags under the lock before attaching the listener to
 * leftIcon, rightIcon and bottomIcon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class MedalDetailBinding extends RecyclerPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by id take slots 4 to 15. Slots 0 to 3 come from binding tags, giving 16
     * slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivMedal, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvGot, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.tv, 8);
        sViewsWithIds.put(R.id.vStart, 9);
        sViewsWithIds.put(R.id.vEnd, 10);
        sViewsWithIds.put(R.id.tvTips, 11);
        sViewsWithIds.put(R.id.vDashLine, 12);
        sViewsWithIds.put(R.id.ivTriangle, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.tvProgress, 15);
    }

    /**
     * Slot 0 is not a parent parameter, so it is held here; its tag is cleared in the constructor.
     */
    private final ConstraintLayout rootLayout;
    // 0x1: click listener changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public MedalDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MedalDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[13], (RecyclerView) bindings[14], (HSingTextXView) bindings[8], (HSingTextXView) bindings[7], (HSingTextXView) bindings[6], (HSingTextXView) bindings[5], (HSingTextXView) bindings[15], (HSingTextXView) bindings[11], (View) bindings[12], (View) bindings[10], (View) bindings[9]);
        leftIcon.setTag(null);
        rightIcon.setTag(null);
        bottomIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. The read uses the same lock under which
            // executeBindings clears the flags.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener Listener) {
        this.clickListener = Listener;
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
            // The snapshot and the reset happen in one locked step. A setClickListener that
            // arrives after the snapshot leaves 0x1 set for the next pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener Listener = this.clickListener;

        // Flags of 2 (first pass) or 1 (listener change) both pass the 0x3 mask. Whatever listener
        // is stored at that moment, null included, is attached.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftIcon.setOnClickListener(Listener);
            this.rightIcon.setOnClickListener(Listener);
            this.bottomIcon.setOnClickListener(Listener);
        }
    }
}
