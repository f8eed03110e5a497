/*
 * Binds an empty-photo layout whose only dynamic work is a fixed string. The constructor maps four
 * slots, passes the loading image, the list and the text view to the superclass, and calls t(),
 * which sets dirty bit 0x1. The next i() pass takes and clears that bit and puts the
 * empty-no-photo string on textView. There are no variables to set, so only another t() call
 * raises the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class EmptyPhotoBinding2 extends ImageListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.rv, 2);
        sViewsWithIds.put(R.ViewIds.loading_iv, 3);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EmptyPhotoBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 and 1 are filled without an ID entry, and 2 and 3 come from the ID map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyPhotoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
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
        // Returns true for every id and value, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected void i() {
        long ___executeDirtyFlags = 0L;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a bit raised afterwards is
            // kept for the next pass.
            ___executeDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // batch execution
        if ((___executeDirtyFlags & ((long) 0x1)) != 0) {

            // Runs only when bit 0x1 was pending, which happens after t().
            DataBindingAdapter.setTextRes(this.textView, R.string.empty_no_photo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
