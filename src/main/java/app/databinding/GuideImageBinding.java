/*
 * Binds a guide overlay whose one variable is a click handler applied to the root layout. Two
 * dirty bits drive executeBindings: setClickHandler sets 0x1 and invalidateAll sets 0x2, and the
 * pass rewires the root listener when either bit is present. Both the setter and invalidateAll
 * request a rebind. setVariable maps variable id 1 to the setter, the same id passed to
 * notifyPropertyChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class GuideImageBinding extends GiftIconGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivGuide, 1);
    }

    private long dirtyFlags = -1;

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll: after both calls the flags are 0x3, and
            // 0x3 & 0x3 still triggers the listener write.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Mask 0x3 covers both bits: a setter-only change leaves 0x1, and 0x1 & 0x3 = 1, so the
        // listener is reapplied.
        if ((dirtyFlags & 0x3L) != 0) {

            {
                // A null handler removes the root's click listener.
                this.rootLayout.setOnClickListener(clickHandler);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Any other id returns false; a non-listener value for id 1 fails the cast.
        if (1 == variableId) {
            setClickHandler((android.view.View.OnClickListener) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private GuideImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public GuideImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

}
