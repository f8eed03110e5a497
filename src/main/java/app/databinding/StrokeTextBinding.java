/*
 * Concrete binding for a layout with several root views, extending WealthIconBinding: the
 * constructor maps all roots into three slots, passes them to the superclass, clears their tags
 * and links the roots to this binding. It exposes no variables. dirtyFlags is set by t(), cleared
 * by i() and tested by r(), each under a lock on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.StrokeTextView;

public class StrokeTextBinding extends WealthIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three slots must come from binding tags on the views themselves.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1;
    public StrokeTextBinding(DataBindingComponent bindingComponent, View[] roots) {
        // roots[0] is used as the superclass root, so roots must hold at least one view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private StrokeTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[0]
            , (StrokeTextView) bindings[2]
            , (HSingTextXView) bindings[1]
            );
        // The superclass takes slot 2 before slot 1; each of the three views then has its binding
        // tag cleared.
        this.iconView.setTag(null);
        this.strokeText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(roots);
        t();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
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
            dirtyFlags = 0x1L;
        }
        A();
    }
}
