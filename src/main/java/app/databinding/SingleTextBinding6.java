/*
 * Binds a layout whose root is a single HSingTextXView and which has no bound values. The
 * constructor passes that view to the superclass as slot 0, clears its tag and calls t(). i() only
 * resets the dirty flags, so this class never writes to the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding6 extends SingleTextBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ID map is null because the only view is the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public SingleTextBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        t();
    }

    @Override
    public void t() {
        synchronized(this) {
            // Sets bit 0x1, so r() reports pending work until i() clears it.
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
        // Returns true for any id and stores nothing.
        return variableSet;
    }



    @Override
    protected void i() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
