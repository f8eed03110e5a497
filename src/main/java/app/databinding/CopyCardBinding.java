/*
 * Binds a copy-card layout. The constructor gathers its views into an array through mapBindings,
 * hands them to the superclass and then calls t(), which marks the fixed text as pending. A click
 * listener arrives either through setClickListener or through F with variable id 1, and both paths
 * set bit 0x1 of mDirtyFlags. i() takes and clears the pending bits under the object lock, then
 * applies the listener and the copy text to textOne according to which bits were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class CopyCardBinding extends FrSharePswRoomThirdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view IDs to slots in the bindings array. Slots 0 and 1 are not listed here;
     * mapBindings fills them without an ID entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.card, 2);
        sViewsWithIds.put(R.ViewIds.ivCover, 3);
        sViewsWithIds.put(R.ViewIds.tvTitle, 4);
        sViewsWithIds.put(R.ViewIds.key, 5);
        sViewsWithIds.put(R.ViewIds.tvPassword, 6);
        sViewsWithIds.put(R.ViewIds.link, 7);
        sViewsWithIds.put(R.ViewIds.tvLink, 8);
        sViewsWithIds.put(R.ViewIds.rv, 9);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CopyCardBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 10 covers slots 0 through 9, one past the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CopyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the two views that are not found by ID, before setRootTag handles the
        // root.
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        setRootTag(root);
        t();
    }

    @Override
    public void t() {
        synchronized(this) {
            // This assigns rather than ORs, so only the text bit 0x2 is pending afterwards and a
            // listener bit already set is dropped. i() still reapplies the listener, because its
            // mask 0x3 includes 0x2.
            mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one accepted. The cast throws ClassCastException if the value
        // is not an OnClickListener, and any other id returns false without side effects.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The field is written outside the lock; only the dirty bit is updated under it.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(1);
        super.A();
    }

    @Override
    protected void i() {
        long ___executeDirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a bit set by another thread after this
            // point stays pending for the next pass instead of being lost.
            ___executeDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;


        // batch execution
        if ((___executeDirtyFlags & ((long) 0x3)) != 0) {

            // Mask 0x3 fires on either bit. After t() alone (flags 0x2), the listener, possibly
            // still null, is applied together with the text. After only setClickListener (flags
            // 0x1), the listener is applied and the text is skipped.
            this.textOne.setOnClickListener(clickListener);
        }
        if ((___executeDirtyFlags & ((long) 0x2)) != 0) {

            // Sets textOne from the string resource only when bit 0x2 is pending, which t()
            // raises.
            DataBindingAdapter.setTextRes(this.textOne, R.string.copy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
