/*
 * Concrete binding with a single root view and four mapped effect views: two PartyAnimEffectViews
 * and two DynamicSVGAViews. It binds no variables and extends ViewShowGiftPartyBinding.
 * sViewsWithIds places the effect views in slots 1 to 4, and the root fills slot 0 via its tag.
 * The constructor stores the root privately, clears its tag, registers the binding on it and marks
 * everything dirty. executeBindings only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class PartyAnimEffectBindingImpl extends ViewShowGiftPartyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are assigned by id. Slot 0 is left for the root, which mapBindings locates
        // by tag.
        sViewsWithIds.put(R.id.vAnimEffect1, 1);
        sViewsWithIds.put(R.id.vAnimEffect2, 2);
        sViewsWithIds.put(R.id.vDynamicSVGA1, 3);
        sViewsWithIds.put(R.id.vDynamicSVGA2, 4);
    }
    /**
     * The root is kept privately here because the base constructor receives only the four effect
     * views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    // Non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    public PartyAnimEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots give indexes 0 to 4: the root plus the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartyAnimEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] and [2] both become PartyAnimEffectView and [3] and [4] both become
        // DynamicSVGAView. Swapping ids within a pair in sViewsWithIds would still cast cleanly
        // but would exchange the views.
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.function.gift.effect.child.PartyAnimEffectView) bindings[1]
            , (com.fensalin.singlite.function.gift.effect.child.PartyAnimEffectView) bindings[2]
            , (com.fensalin.singlite.deprecate.views.dynamicsvga.DynamicSVGAView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.dynamicsvga.DynamicSVGAView) bindings[4]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag once the root has been found through it.
        this.root.setTag(null);
        // Single-view form of setRootTag, matching the constructor that takes one root rather than
        // an array.
        setRootTag(root);

        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings sets the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are defined, so any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
