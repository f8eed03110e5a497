/*
 * Binds a songbook layout. The constructor maps three slots, passes the songbook LinearLayout and
 * the no-data view to the superclass, and keeps the root VerticalScrollConflictView in slot 0 as
 * its own field. t() raises bit 0x1 and i() only clears the flags, so no pass writes to any view.
 * r() reflects whether t() has run since the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class SongbookBinding extends NoDataLinearBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.mNoDataView2, 1);
        // Slots 1 and 2 come from these IDs; slot 0 is the root.
        sViewsWithIds.put(R.ViewIds.llSongbooks, 2);
    }

    // views
    private final com.fensalin.singlite.common.ui.VerticalScrollConflictView scrollConflictView;

    public SongbookBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SongbookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
                , (android.widget.LinearLayout) bindings[2]
                , (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[1]
        );
        // The root is kept here because the superclass parameters cover only slots 1 and 2.
        this.scrollConflictView = (com.fensalin.singlite.common.ui.VerticalScrollConflictView) bindings[0];
        this.scrollConflictView.setTag(null);
        setRootTag(root);
        t();
    }

    @Override
    public void t() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        A();
    }
    @Override
    public boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean F(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any id and value without storing either.
        return variableSet;
    }



    @Override
    protected void i() {
        synchronized(this) {
            // Clearing the flags is the whole pass; nothing is read from them first.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
