/*
 * Binds a home screen layout with no data variables: mapBindings fills four slots, and the private
 * constructor passes the navigation view, action button and pager to HomeNavigationBinding while
 * keeping the root. Each full rebind passes the action button and a fixed string resource to
 * DataBindingAdapter.setTextRes. The invalidateAll at the end of the constructor schedules that
 * first write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class HomeBinding extends HomeNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // vp and nav take slots 2 and 3; the root and the action button come from binding tags.
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(R.id.nav, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a full rebind; the -1 start value is replaced by invalidateAll during
     * construction.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot, then clear under the lock, so bits set mid-pass are kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            {
                DataBindingAdapter.setTextRes(this.actionButton, R.string.login_or_register);
            }
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
            return variableSet;
    }

    private HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Parent parameter order differs from slot order: navigation view from slot 3, button from
        // slot 1, pager from slot 2.
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.function.launch.ui.HomeNavigationView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.RoundButton) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

}
