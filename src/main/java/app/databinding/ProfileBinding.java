/*
 * Binds a profile option-menu layout with no variables and no dynamic values: mapBindings fills
 * six slots, and the private constructor casts slots 4, 5, 1, 3 and 2 for DialogOptionMenuBinding
 * while keeping the root from slot 0. executeBindings only clears dirtyFlags. invalidateAll sets
 * bit 0x1, so hasPendingBindings returns true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class ProfileBinding extends DialogOptionMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every non-root view is found by id in slots 1 to 5; only the root comes from its binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyContent, 1);
        sViewsWithIds.put(R.id.tvNick, 2);
        sViewsWithIds.put(R.id.rvItems, 3);
        sViewsWithIds.put(R.id.bgAvatar, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Any non-zero value means a pass is pending; no individual bit is read.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        // The reset runs under the same lock that hasPendingBindings and invalidateAll use.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // With no variables, every id is ignored and true is returned.
            return variableSet;
    }

    private ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared before the binding registers itself on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

}
