/*
 * Binds a tip layout of two slots to the TitleBarBinding3 fields: the root and a content text view
 * found by id. The click and long-click setters only store the listener fields. Neither one marks
 * a dirty bit or requests a rebind. executeBindings applies nothing and only clears the flags that
 * invalidateAll set to 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class TipBinding extends TitleBarBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 1);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public TipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HSingTextXView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value of the wrong listener type fails its cast with a
        // ClassCastException.
        boolean variableSet = true;
        // 3 is the binding id of the long click listener, 1 that of the click listener
        if (3 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        } else if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A plain field store. This class never reads either listener field in executeBindings, so no
     * view receives the value from here.
     */
    public void setClickListener(View.OnClickListener clickListener2) {
        this.clickListener = clickListener2;
    }
    public void setLongClickListener(View.OnLongClickListener longClickListener2) {
        this.longClickListener = longClickListener2;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every observed field, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only flag used, and executeBindings clears it without testing it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
