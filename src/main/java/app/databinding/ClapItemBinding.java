/*
 * Binds a dialog-style item with an icon, two text views and two round buttons, and lets callers
 * attach one click listener that goes to both buttons. setClickListener records the listener,
 * marks bit 0x1 dirty and schedules a rebind. executeBindings later snapshots the flags under the
 * lock and applies the listener. invalidateAll uses a separate bit, 0x2, so a full refresh also
 * reapplies it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class ClapItemBinding extends DialogButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(com.fensalin.joyparty.R.ViewIds.tvName, 4);
        sViewsWithIds.put(com.fensalin.joyparty.R.ViewIds.tvClapCount, 5);
    }

    private long mDirtyFlags = -1;

    public ClapItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable ID 1 is recognised and any other ID returns false; a value that is not a
        // View.OnClickListener fails the cast with ClassCastException.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass sees this change.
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
        View.OnClickListener clickListener = this.mClickListener;

        // Mask 0x3 covers both the listener bit and the invalidateAll bit. For example,
        // construction followed by setClickListener gives 0x2 | 0x1 = 0x3, and the listener is set
        // once.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mRoundButton.setOnClickListener(clickListener);
            this.btnAction.setOnClickListener(clickListener);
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

    private ClapItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
            , (com.fensalin.singlite.deprecate.views.RoundButton) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slots 1 and 2 come from tags rather than IDs and have those tags cleared here; slot 2
        // was handed to the superclass as its round button.
        this.mRoundButton = (com.fensalin.singlite.deprecate.views.RoundButton) bindings[1];
        this.mRoundButton.setTag(null);
        this.btnAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private final com.fensalin.singlite.deprecate.views.RoundButton mRoundButton;
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

}
