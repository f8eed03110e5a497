/*
 * Binds one clickable title text inside a ConstraintLayout root and routes a View.OnClickListener
 * to titleText. The public constructor has w collect two views into an array, then passes slot 1
 * to the superclass as the title and keeps slot 0 as the root. setClickListener, called directly
 * or through F with id 1, stores the listener, raises bit 0x1 and calls A. i takes and clears the
 * flags under the lock and assigns the listener when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class ClickableTextBinding2 extends TitleBarBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    public ClickableTextBinding2(f_2 bindingComponent, View root) {
        this(bindingComponent, root, w(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root and slot 1 the title text; both tags are set to null once the views are
     * captured.
     */
    private ClickableTextBinding2(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HSingTextXView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        D(root);
        t();
    }

    @Override
    public void t() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 bit is replaced by 0x2. Both bits
            // fall inside the 0x3 mask in i, so the stored listener is still applied.
            dirtyFlags = 0x2L;
        }
        A();
    }

    @Override
    public boolean r() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    //set listener
    @Override
    public boolean F(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted, and its value must be a View.OnClickListener or the cast throws.
        // Any other id changes nothing and returns false.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener mClickListener) {
        // The listener is written outside the lock; only the flag update is synchronized.
        this.mClickListener = mClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(1);
        super.A();
    }

    @Override
    protected void i() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one synchronized step keeps bits raised by later
            // calls for the next pass. Example: flags of 0x2 after construction give 0x2 & 0x3 =
            // 0x2, so titleText receives the stored listener and the flags drop to 0.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener mClickListener = this.mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            titleText.setOnClickListener(mClickListener);
        }
    }

    /**
     * Starts at -1 with all bits set once the superclass constructor returns. The constructor's
     * call to t then overwrites it with 0x2.
     */
    private long dirtyFlags = -1L;
}
