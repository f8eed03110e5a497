/*
 * Binds a special-effect layout that nests two included layout bindings beside the svgaView and
 * vapView views. It has no variables of its own, so each operation mainly forwards to the two
 * children. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach
 * topEffect and bottomEffect as well as handling this binding's own dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.WrapVapView;

public class GiftEffectBinding extends SpecialEffectLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the two includes at 1 and 2 (declared as children of slot 0),
        // and the by-id views at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"enter_bay_window_and_car_high", "enter_bay_window_and_car_super"},
            new int[] {1, 2},
            new int[] {R.layout.enter_bay_window_and_car_high,
                R.layout.enter_bay_window_and_car_super});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svgaView, 3);
        sViewsWithIds.put(R.id.vapView, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout root;
    // runtime flags
    private long mDirtyFlags = -1L;

    public GiftEffectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GiftEffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (EnterBayWindowBinding2) bindings[1], (EnterBayEffectBinding) bindings[2], (WrapSVGAImageView) bindings[3], (WrapVapView) bindings[4]);
        // Registering the included bindings as contained ties them to this binding, so their
        // rebinds are driven through it rather than scheduled on their own.
        this.setContainedBinding(this.topEffect);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.setContainedBinding(this.bottomEffect);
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
        // Pending work in either child counts as pending here, since this binding's
        // executeBindings is what runs them.
        if (topEffect.hasPendingBindings()) {
            return true;
        }
        if (bottomEffect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // The children are invalidated too, so a full refresh reaches the included layouts and not
        // just this one.
        topEffect.invalidateAll();
        bottomEffect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topEffect.setLifecycleOwner(lifecycleOwner);
        bottomEffect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in the same pass, top first, then bottom.
        ViewDataBinding.executeBindingsOn(topEffect);
        ViewDataBinding.executeBindingsOn(bottomEffect);
    }
}
