/*
 * Binds a ConstraintLayout root holding an edit area, an EditText, an ImageView and three text
 * views, and puts one click listener on the ImageView and on one text view. Dirty bit 0x1 marks a
 * new listener and 0x2 a full rebind. The full rebind also sets that text view's text from the
 * save string resource. The constructor maps seven slots, clears tags and invalidates;
 * executeBindings then consumes the bits under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class EditTextBinding extends RoomEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are found by id into slots 3 to 6; slots 1 and 2 come from binding tags, and
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.clEdit, 4);
        sViewsWithIds.put(R.id.tvInputTip, 5);
        sViewsWithIds.put(R.id.editText, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public EditTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[6]
            , (ImageView) bindings[1]
            , (HSingTextXView) bindings[5]
            , (HSingTextXView) bindings[2]
            , (HSingTextXView) bindings[3]
            );
        this.clearButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // The dirty flags become exactly 0x2 here, so the first pass sets both the listener and
        // the text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickHandler) {
        // A null handler is stored and later applied as is, which clears the listener on both
        // views.
        this.mClickListener = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mClickListener = this.mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelText.setOnClickListener(mClickListener);
            this.clearButton.setOnClickListener(mClickListener);
        }
        // The text is set only on a full rebind. A listener change alone (0x1) skips it, so
        // setting a listener never resets the text.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.cancelText, R.string.save);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
