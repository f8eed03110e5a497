/*
 * Concrete PhotoCropBinding for a crop screen with a root frame, a crop view, a close frame and a
 * title text. It maps the layout into four slots and stores no variables. On a pass with its one
 * flag pending, it sets the title to R.string.save through DataBindingAdapter.setTextRes.
 * mDirtyFlags uses only bit 0x1, which t() sets and i() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mediapicker.PhotoCropView;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class PhotoCropBinding2 extends PhotoCropBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    
    private final FrameLayout mboundView0;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The crop view and close frame are found by id into slots 2 and 3. Slots 0 and 1 hold the
        // root frame and the title text, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.photo_crop_view, 2);
        sViewsWithIds.put(R.id.fl_close, 3);
    }
    public PhotoCropBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhotoCropBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3], (PhotoCropView) bindings[2], (TextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        t();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    

    @Override
    protected void i() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only t() sets bit 0x1, so the title resource is applied once per t() call. Later passes
        // with clear flags leave the text alone.
        if ((dirtyFlags & 0x1L) != 0) {
            
            DataBindingAdapter.setTextRes(this.titleText, R.string.save);
        }
    }

    @Override
    public boolean r() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void t() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        A();
    }

    
}
