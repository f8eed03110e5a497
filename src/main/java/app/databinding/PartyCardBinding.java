/*
 * Binds the multi-root layout for PartyRoomTopBinding and sends one click listener to six of its
 * views. The constructor maps thirteen views, hands twelve to the superclass and keeps a join
 * button itself. setClickListener and setVariable store the listener and set bit 0x1,
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings snapshots and clears the
 * flags under the lock, then applies the listener if either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public class PartyCardBinding extends PartyRoomTopBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no binding tags are placed by this table into slots 7 to 12; slots 0
        // to 6 come from binding tags.
        sViewsWithIds.put(R.id.ivCover, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvSubTitle, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.vMode, 11);
        sViewsWithIds.put(R.id.ivMode, 12);
    }

    /**
     * Kept here because it is not among the superclass arguments; executeBindings gives it the
     * listener along with the others.
     */
    private final RoundButton mJoinButton;

    public PartyCardBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }

    private PartyCardBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (Barrier) bindings[10]
            , (RoundButton) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (RoundButton) bindings[5]
            , (HSingTextXView) bindings[8]
            , (HSingTextXView) bindings[9]
            , (View) bindings[11]
        );

        // Only the seven views found by binding tag, in slots 0 to 6, have those tags cleared.
        this.startButton.setTag(null);
        this.coverImage.setTag(null);
        this.infoLayout.setTag(null);
        this.listLayout.setTag(null);
        this.mJoinButton = (RoundButton) bindings[3];
        this.mJoinButton.setTag(null);
        this.memberList.setTag(null);
        this.inviteButton.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 1 is the only variable accepted; any other id returns false and leaves the
            // binding unchanged.
            if (1 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Setting the bit under the lock means a concurrent executeBindings either sees it in
            // its snapshot or leaves it for the rebind requested below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener mClickListener = this.mClickListener;
        // Worked case: right after construction the flags are 0x2, so the first pass sets the
        // listener even if it is null. A later setClickListener gives 0x1, and 0x1 & 0x3 is
        // non-zero, so all six views get the new listener. memberList is never given one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.startButton.setOnClickListener(mClickListener);
            this.coverImage.setOnClickListener(mClickListener);
            this.infoLayout.setOnClickListener(mClickListener);
            this.listLayout.setOnClickListener(mClickListener);
            this.mJoinButton.setOnClickListener(mClickListener);
            this.inviteButton.setOnClickListener(mClickListener);
        }
    }
    // dirty flag: 0x1 click listener changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
