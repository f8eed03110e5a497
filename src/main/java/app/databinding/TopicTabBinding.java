/*
 * Binds a tab row of three texts inside a LinearLayout and sets each text from a fixed string
 * resource. No view is found by id: all four slots come from binding tags, which the constructor
 * clears. executeBindings writes the texts whenever bit 0x1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class TopicTabBinding extends ThreeTextItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null id table means mapBindings relies only on tags, filling four slots with the
        // container at 0 and the texts at 1 to 3.
        sViewsWithIds = null;
    }
    // runtime flags
    private long mDirtyFlags = -1L;

    public TopicTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopicTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts are passed in slot order 2, 3, 1 to match the superclass parameters.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (HSingTextXView) bindings[2], (HSingTextXView) bindings[3], (HSingTextXView) bindings[1]);
        this.container.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only construction and invalidateAll set this bit, so the three texts are written once
        // after creation and again after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.firstText, R.string.topic_hottest);
            DataBindingAdapter.setTextRes(this.secondText, R.string.topic_newest);
            DataBindingAdapter.setTextRes(this.thirdText, R.string.topic_hottest);
        }
    }
}
