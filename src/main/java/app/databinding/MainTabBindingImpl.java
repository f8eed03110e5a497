/*
 * Binds a screen made of a coordinator layout with an app bar, a top container, several Compose
 * views, a view pager and a dynamic ConstraintLayout. The constructor maps eleven slots, with 0 as
 * the root and 1–10 found through sViewsWithIds. It passes every slot, the root included, to the
 * parent constructor in the order that constructor expects. No data is bound: invalidateAll sets a
 * pending bit and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.ui.InterceptCoordinatorLayout;

public class MainTabBindingImpl extends MineFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every child slot from 1 to 10 comes from a layout ID, so all child views are located by
        // ID and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.compose_view_cover, 4);
        sViewsWithIds.put(R.id.compose_view_top, 5);
        sViewsWithIds.put(R.id.compose_view_tab, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.compose_view_top_bar, 8);
        sViewsWithIds.put(R.id.compose_view_resident_pop, 9);
        sViewsWithIds.put(R.id.lyDynamic, 10);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slots 0 through 10. Adding an ID with a higher slot requires raising
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (ComposeView) bindings[4]
            , (ComposeView) bindings[9]
            , (ComposeView) bindings[6]
            , (ComposeView) bindings[5]
            , (ComposeView) bindings[8]
            , (InterceptCoordinatorLayout) bindings[1]
            , (LinearLayoutCompat) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ViewPager) bindings[7]
            );
        // Clears the tag on mineHeader before setRootTag stores this binding on the root view.
        this.mineHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough to mark a pending pass, because there are no variables to
            // track separately.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Reports any variable ID as handled without storing it.
            return true;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only clears the pending state
        synchronized(this) {
            // Holding the lock orders this reset with an invalidateAll from another thread, so
            // hasPendingBindings reads a consistent value.
            mDirtyFlags = 0;
        }
    }
}
