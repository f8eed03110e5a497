/*
 * Concrete binding for a portrait card layout that extends ConfigGameBinding: the public
 * constructor maps the view tree into six slots, and the private one passes slots 1 to 5 to the
 * superclass and keeps slot 0 as its own root ConstraintLayout. It exposes no variables, and its
 * dirtyFlags word follows the same set-in-t(), clear-in-i(), test-in-r() cycle under
 * synchronization on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.function.home.view.PortraitAnimLayout;

public class PortraitCardBinding extends ConfigGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are looked up by view id; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivCover, 1);
        sViewsWithIds.put(R.ViewIds.vBottomPadding, 2);
        sViewsWithIds.put(R.ViewIds.ivAnim, 3);
        sViewsWithIds.put(R.ViewIds.vMembers, 4);
        sViewsWithIds.put(R.ViewIds.tvOnlineTip, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public PortraitCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the five mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PortraitCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass parameter order: slot 3 (ivAnim) first, then the cover, online tip,
        // bottom padding and members slots.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RoundImageView1) bindings[1]
            , (HSingTextXView) bindings[5]
            , (View) bindings[2]
            , (PortraitAnimLayout) bindings[4]
            );
        // The root is kept in this class rather than the superclass; its binding tag is cleared
        // before setRootTag links the root to this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        t();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void i() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean r() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void t() {
        synchronized(this) {
            // Uses 0x1 where the party room binding uses 0x2; any nonzero value makes r() return
            // true until i() runs.
            dirtyFlags = 0x1L;
        }
        A();
    }
}
