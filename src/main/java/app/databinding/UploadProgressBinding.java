/*
 * Binds a multi-root layout for WorksPublishBinding. It maps thirteen tagged views and hands all
 * of them to the superclass; in executeBindings it gives two text views the click listener and
 * three text views fixed string resources. setClickListener and setVariable set bit 0x1 in
 * mDirtyFlags, invalidateAll sets 0x2, and executeBindings takes and clears the flags under the
 * lock before acting on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class UploadProgressBinding extends WorksPublishBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public UploadProgressBinding(DataBindingComponent bindingComponent, View[] roots) {
        // With no id table, every one of the thirteen slots is filled from a binding tag, which is
        // why all thirteen views have their tags cleared below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }

    private UploadProgressBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (Barrier) bindings[9]
            , (Group) bindings[11]
            , (Group) bindings[10]
            , (Group) bindings[12]
            , (ImageView) bindings[0]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[8]
            , (HSingTextXView) bindings[5]
            , (HSingTextXView) bindings[1]
            , (HSingTextXView) bindings[2]
            , (HSingTextXView) bindings[7]
            , (HSingTextXView) bindings[6]
            , (HSingTextXView) bindings[4]
        );

        this.barrier.setTag(null);
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.thirdGroup.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.progressBar.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        setRootTag(roots);
        // Starts from 0x2 so the first pass sets both the texts and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 1 is the only accepted variable; any other id returns false without changing
            // anything.
            if (1 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so a full rebind still waiting is not lost when a
            // listener arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Either bit re-applies the listener to secondText and thirdText; the other views never
        // get one here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.secondText.setOnClickListener(clickListener);
            this.thirdText.setOnClickListener(clickListener);
        }
        // The texts depend only on the full-rebind bit. The first pass runs with 0x2, or 0x3 if a
        // listener was set before it, and sets them. A later setClickListener alone leaves 0x1,
        // and 0x1 & 0x2 = 0, so the texts are not set again; they come from continue_upload,
        // save_record and work_uploading through DataBindingAdapter.setTextRes.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.secondText, R.string.continue_upload);
            DataBindingAdapter.setTextRes(this.thirdText, R.string.save_record);
            DataBindingAdapter.setTextRes(this.sixthText, R.string.work_uploading);
        }
    }
    // dirty flag: 0x1 click listener changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
