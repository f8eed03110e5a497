/*
 * Concrete feedback-detail binding that finds its own views. The public constructor walks the tree
 * with mapBindings into a 15-slot array, and the private one passes those slots to
 * FeedbackDetailBinding. Its invalidateAll then schedules executeBindings, which sets two fixed
 * string resources on textTime and textLogTitle. Nothing else is bound, so later passes do work
 * only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class FeedbackDetailBinding2 extends FeedbackDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // Maps view ids to their index in the bound views array
    static {
        // Slots 3 to 14 come from these ids; mapBindings fills slots 0 to 2 from the layout's
        // binding tags.
        viewIdMap.put(R.id.tool_bar, 3);
        viewIdMap.put(R.id.tv_type, 4);
        viewIdMap.put(R.id.tv_time, 5);
        viewIdMap.put(R.id.tv_desc, 6);
        viewIdMap.put(R.id.tv_content, 7);
        viewIdMap.put(R.id.ll_pic, 8);
        viewIdMap.put(R.id.ivImage1, 9);
        viewIdMap.put(R.id.ivImage2, 10);
        viewIdMap.put(R.id.ivImage3, 11);
        viewIdMap.put(R.id.ivImage4, 12);
        viewIdMap.put(R.id.ivImage5, 13);
        viewIdMap.put(R.id.rv_reply, 14);
    }

    // views
    private final ConstraintLayout rootLayout;

    /**
     * 15 is the size of the slot array and must stay above 14, the largest index in viewIdMap.
     */
    public FeedbackDetailBinding2(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 15, includes, viewIdMap));
    }

    /**
     * Each slot is cast to the type the superclass expects, so a layout change that puts another
     * view type in a slot fails here with ClassCastException.
     */
    private FeedbackDetailBinding2(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // 3 = bindingComponents[3] -> toolBar
        super(bindings, root, 0
                , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindingComponents[9]
                , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindingComponents[10]
                , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindingComponents[11]
                , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindingComponents[12]
                , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindingComponents[13]
                , (android.widget.LinearLayout) bindingComponents[8]
                , (androidx.recyclerview.widget.RecyclerView) bindingComponents[14]
                , (android.view.View) bindingComponents[3]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindingComponents[7]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindingComponents[6]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindingComponents[4]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindingComponents[1]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindingComponents[5]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindingComponents[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0];
        // The root and the two text views get their tags reset to null after mapping; setRootTag
        // then links root back to this binding.
        this.rootLayout.setTag(null);
        this.textTime.setTag(null);
        this.textLogTitle.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set pendingFlags to all ones; this call
        // narrows it to bit 0 and posts a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means an invalidateAll that arrives during the pass
        // sets a new flag instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Bit 0 is the only flag. After invalidateAll, 0x1 & 0x1 is non-zero, so both texts are
        // set; a later pass with flags 0 does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.textTime, R.string.feedback_pic);
            DataBindingAdapter.setTextRes(this.textLogTitle, R.string.feedback_reply);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long pendingFlags = 0xffffffffffffffffL;
}
