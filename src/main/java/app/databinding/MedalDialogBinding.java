/*
 * Binds a single-root layout for WoreMedalItemBinding that has no variables and nothing to bind.
 * The constructor finds four views, hands three to the superclass and keeps the root.
 * executeBindings only clears the dirty flags, so hasPendingBindings is true just until the first
 * pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class MedalDialogBinding extends WoreMedalItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views carry ids but no binding tags, so mapBindings places them by this table: vBg
        // in slot 1, ivMedal in slot 2 and ivClose in slot 3.
        sViewsWithIds.put(R.id.vBg, 1);
        sViewsWithIds.put(R.id.ivMedal, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
    }

    private final ConstraintLayout rootLayout;

    public MedalDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MedalDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reading the table above, the superclass receives ivClose, ivMedal and vBg in that order;
        // slot 0 is the root layout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (View) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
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
        // There is no variable to store, so both arguments are ignored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
