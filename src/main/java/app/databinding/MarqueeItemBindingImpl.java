/*
 * Concrete binding for a two-view layout. It pulls an ImageView and a MarqueeHSingTextView out of
 * the inflated roots and hands them to its superclass. It has no variables or observable fields,
 * so binding reduces to dirty-flag bookkeeping under the instance lock: invalidateAll sets a flag
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MarqueeItemBindingImpl extends FishmanWinnerNoticeBinding {

    /**
     * Both tables are null: the layout has no included layouts and no extra id-only views to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public MarqueeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the roots and returns an array sized 2, one slot per tagged view. The
        // private constructor then casts each slot by position: slot 0 is the ImageView, slot 1
        // the MarqueeHSingTextView.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private MarqueeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (com.fensalin.singlite.deprecate.views.MarqueeHSingTextView) bindings[1]
            );
        // Clears the tags that were used to locate these views. setRootTag then records this
        // binding on the roots.
        this.avatarIcon.setTag(null);
        this.noticeText.setTag(null);
        setRootTag(roots);
        // Runs after the field initializer, so the all-ones starting flags become 0x1 here. A
        // rebind is still requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, such as the 0x1 set by invalidateAll, counts as pending until
            // executeBindings zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is copied into the views. Zeroing the flags under the same lock as invalidateAll
        // keeps the two consistent across threads.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
