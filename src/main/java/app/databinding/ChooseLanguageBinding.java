/*
 * Connects a constraint-layout screen to its binding superclass, passing it a list, an empty-state
 * view, a cover view, an image and two text views, and drives one click listener plus two fixed
 * text resources. The constructor maps the views into slots, clears their binding tags and marks
 * everything dirty. setClickListener, or setVariable with id 1, stores the listener and raises bit
 * 0x1, and executeBindings later applies whatever bits are set. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class ChooseLanguageBinding extends LangSelectorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.vNoData, 5);
        sViewsWithIds.put(R.id.vCover, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ChooseLanguageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 4 to 6 come from the ids in sViewsWithIds, the
        // rest from binding tags, and slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChooseLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[5]
            );
        // Drops the binding tags of the four tag-found views (slots 0 to 3) once they are held in
        // fields.
        this.image.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.cancelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which gates the two texts; because 0x2 & 0x3 is nonzero, the
                // first pass also applies the listener, which is null until one is set.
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
        // Only id 1 is known; a value that is not a View.OnClickListener throws ClassCastException
        // at the cast, while null passes and removes the listener on the next pass.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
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
            // Snapshot and clear under the lock, so a bit raised while this pass runs survives for
            // the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = clickListener;
        // Example: after setClickListener alone the snapshot is 0x1, so 0x1 & 0x3 reapplies the
        // listener to image and titleView, while 0x1 & 0x2 is 0 and the texts are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.image.setOnClickListener(ClickListener);
            this.titleView.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.titleView, R.string.next_step1);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.cancelView, R.string.select_language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
