/*
 * Binds a five-view layout whose ConstraintLayout root holds two RoundButtons, an image view and a
 * text view, and attaches one click listener to both buttons. setClickListener stores the listener
 * in the inherited field, raises bit 0x1 and requests a rebind. executeBindings takes the flags
 * under the lock and sets the listener on btnIcon and tvUnreadCount when either that bit or the
 * full-invalidation bit 0x2 is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LabelButtonBinding extends ActionButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvTips and ivLabel are found by id into slots 3 and 4. Slots 1 and 2 hold the two
        // buttons found through layout tags.
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvTips, 3);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.ivLabel, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LabelButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LabelButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.deprecate.views.RoundButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.RoundButton) bindings[2]
        );
        // Only the tag-located views and the root have their tags reset to null.
        this.btnIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUnreadCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. 0x2 & 0x3 is nonzero, so the first pass sets
                // the listener on both buttons even when it is still null.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable. Other ids return false, and a non-listener value fails at the
        // cast.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the listener
        // change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a concurrent setter's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerJavaLangObjectNull = clickListener;
        // Both buttons always receive the same listener. Either bit triggers it, for example 0x1 &
        // 0x3 = 0x1 after setClickListener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnIcon.setOnClickListener(clickListenerJavaLangObjectNull);
            this.tvUnreadCount.setOnClickListener(clickListenerJavaLangObjectNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
