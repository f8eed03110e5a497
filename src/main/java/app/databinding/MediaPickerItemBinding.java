/*
 * Binds a media picker item layout of nine slots to the PhotoPreviewBinding fields. One click
 * listener goes to the frame layout, the thumbnail image and the overlay frame, and the title text
 * gets a constant select label. The listener setter marks bit 0x1 and invalidateAll sets 0x2. On
 * the scheduled pass, executeBindings takes and clears both bits under the lock and applies
 * whichever parts they name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.fensalin.singlite.deprecate.mediapicker.photopicker.views.CheckView;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class MediaPickerItemBinding extends PhotoPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are located by id, slots 1 to 4 by binding tag, and slot 0 is the root
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This entry is keyed by an id from the imported R class, while the other three use the
        // app's R ids.
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.checkView, 6);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.iv, 7);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.textureView, 8);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public MediaPickerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MediaPickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order. For example, the CheckView from slot 6 is
        // passed second and the ConstraintLayout from slot 5 is passed seventh.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (CheckView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[4]
                , (TextureView) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (HSingTextXView) bindings[2]
        );
        // Clears the binding tags on the tagged views after mapBindings has used them.
        this.frameLayout.setTag(null);
        this.thumbImage.setTag(null);
        this.overlayFrame.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the binding id of the click listener variable
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener and marks bit 0x1. notifyPropertyChanged(1) tells observers of that
     * variable, and the views are updated only when the requested rebind runs.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener2) {
        this.clickListener = clickListener2;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // Runs for either bit. On the first pass after construction the flags are 0x2, so the
        // listener is also attached, even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frameLayout.setOnClickListener(clickListener);
            this.thumbImage.setOnClickListener(clickListener);
            this.overlayFrame.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.titleText, com.fensalin.joyparty.R.string.select);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
