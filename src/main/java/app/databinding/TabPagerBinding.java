/*
 * Binds a tabbed page layout: a root LinearLayout holding a toolbar view, a tab layout and a
 * right-to-left aware ViewPager. There are no variables or expressions. A single dirty flag is set
 * by invalidateAll and cleared by executeBindings, which applies nothing. The parent receives the
 * three views found by id, and the tagged root is kept in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class TabPagerBinding extends MyPackGiftBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3. Slot 0 is the root LinearLayout, found by its binding tag.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * The initial -1 marks a pass as pending until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so nothing is stored and true is returned for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no view depends on a variable.
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the tab layout from slot 2, the toolbar
        // from slot 1, then the pager from slot 3.
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.deprecate.views.spacetablayout.SpaceTabLayout2) bindings[2]
            , (android.view.View) bindings[1]
            , (com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager) bindings[3]
        );
        // The parent constructor takes no root view, so the tagged root is kept here and its tag
        // cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }
}
