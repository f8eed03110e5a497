/*
 * Binds a layout of three RoundButton views, a PartyTopLayout, a FrameLayout and a plain View, and
 * gives one click listener to all three buttons. The constructor maps the inflated tree into a
 * seven-slot array, passes the views to the parent binding, then calls invalidateAll so that a
 * first binding pass is queued. setVariable with id 1 and setClickListener store the listener and
 * mark it dirty. executeBindings takes and clears mDirtyFlags under the lock, then attaches the
 * stored listener to each button when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.RoundButton;
import com.fensalin.singlite.function.party.widgt.PartyTopLayout;

public class BattlePassBinding extends PartyPageFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by id take slots 4 to 6, after the tagged slots 0 to 3 (the root and the
     * buttons). The highest slot is 6, so mapBindings is given 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topLayout, 4);
        sViewsWithIds.put(R.id.lyPlay, 5);
        sViewsWithIds.put(R.id.battlePassRedPoint, 6);
    }

    // 0x1: click listener changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public BattlePassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BattlePassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[6], (ConstraintLayout) bindings[0], (FrameLayout) bindings[5], (PartyTopLayout) bindings[4], (RoundButton) bindings[2], (RoundButton) bindings[1], (RoundButton) bindings[3]);
        layoutRoot.setTag(null);
        buttonFirst.setTag(null);
        buttonSecond.setTag(null);
        buttonThird.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            // The OR keeps a pending 0x2 from invalidateAll. A listener set before the first pass
            // therefore still gets the full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener Listener = this.clickListener;

        // The mask 0x3 covers both bits. Flags of 2 after construction, or 1 after a listener
        // change, both give a nonzero result and rewire the buttons. Flags of 0 skip this block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonFirst.setOnClickListener(Listener);
            this.buttonSecond.setOnClickListener(Listener);
            this.buttonThird.setOnClickListener(Listener);
        }
    }
}
