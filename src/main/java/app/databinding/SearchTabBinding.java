/*
 * Binds a twelve-slot paged screen. The root, an intercepting relative layout in slot 0, and the
 * title text view in slot 1 come from binding tags. Ten views, from the app bar and collapsing
 * header through the tabs and pager to the loading and float views, come by id in slots 2 to 11.
 * No variables exist, so the only binding work is putting a fixed string resource into the title
 * when executeBindings finds bit 0x1 set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class SearchTabBinding extends AppBarPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 the title, both resolved from
        // binding tags.
        viewIds.put(R.id.coordinatorLayout, 2);
        viewIds.put(R.id.appBarLayout, 3);
        viewIds.put(R.id.collapsingLayout, 4);
        viewIds.put(R.id.compose_view_head, 5);
        viewIds.put(R.id.iv_back, 6);
        viewIds.put(R.id.bottom_tab_layout, 7);
        viewIds.put(R.id.fl_title, 8);
        viewIds.put(R.id.viewPager, 9);
        viewIds.put(R.id.loading, 10);
        viewIds.put(R.id.floatView, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView tvTitle;

    private long dirtyFlags = -1L;
    public SearchTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private SearchTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (com.fensalin.singlite.deprecate.views.InterceptRelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (com.fensalin.singlite.common.dialog.LoadingDialogView) bindings[10]
            , (com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager) bindings[9]
            );
        // The root is passed up as interceptLayout from slot 0, so its binding tag is cleared
        // through that field.
        this.interceptLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings(){
        // Copies and zeroes the flags together under the lock, so a later invalidateAll produces a
        // fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } 
        // Bit 0x1 is set by every invalidateAll, including the constructor's, so the title is set
        // on the first pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.tvTitle, R.string.search_tab_work);
        }
    }
}
