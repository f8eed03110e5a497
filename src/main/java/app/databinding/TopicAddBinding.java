/*
 * Binds a topic row whose description text is set from a fixed string resource, with a divider
 * line and a delete icon found by ID. The text comes from a constant, so only bit 0x1 drives it.
 * The initial -1 and each invalidateAll set that bit, and setVariable stores nothing, so nothing
 * else triggers the write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class TopicAddBinding extends MedalListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.iv_delete_topic, 3);
    }

    private long mDirtyFlags = -1;

    public TopicAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x1, so the first pass writes the topic_add
        // text and clears the flags. Later passes skip this branch until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {

            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.tvDesc, R.string.topic_add);
        }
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TopicAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the root and slot 1 the tagged description; both tags are cleared before
        // setRootTag.
        this.clRoot.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
