/*
 * Binds a CoordinatorLayout holding an AppBarLayout, a TabLayout, a ViewPagerFixed, a ComposeView,
 * an ImageView and two plain views, with no binding variables or expressions. The constructor maps
 * eight slots, passes the seven id-only views to the parent and keeps the root. invalidateAll sets
 * the one dirty bit and executeBindings just clears it, so a binding pass changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.ViewPagerFixed;

public class MomentTabsBinding extends SquareFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each non-root view is found by id and takes a slot from 1 to 7. Slot 0 is the root, so
     * mapBindings is sized 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lyTop, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.redPoint, 4);
        sViewsWithIds.put(R.id.vp, 5);
        sViewsWithIds.put(R.id.cvMomentPublish, 6);
        sViewsWithIds.put(R.id.ivAdd, 7);
    }

    private final CoordinatorLayout rootLayout;
    // 0x1: full rebind
    private long mDirtyFlags = -1L;

    public MomentTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MomentTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. bindings[6] (cvMomentPublish) is cast to
        // ComposeView and passed first, and bindings[1] (lyTop) is passed third as the
        // AppBarLayout.
        super(bindingComponent, root, 0, (ComposeView) bindings[6], (ImageView) bindings[7], (AppBarLayout) bindings[1], (View) bindings[4], (TabLayout) bindings[3], (RelativeLayout) bindings[2], (ViewPagerFixed) bindings[5]);
        rootLayout = (CoordinatorLayout) bindings[0];
        // The tag is cleared after mapping. setRootTag then attaches this binding to the root
        // view.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // There are no variables, so nothing is stored, and true is returned whatever the id.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, after which hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
