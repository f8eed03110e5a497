/*
 * Binds a five-slot layout to HeadPortraitBinding's views and attaches one click handler to three
 * of them. setVariable or setClickHandler stores the handler, marks bit 0x2 dirty and schedules a
 * rebind. executeBindings then copies the handler onto the views whenever bit 0x1 (the initial or
 * full invalidation) or bit 0x2 is set. The flags are shared between these methods and always
 * touched under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View.OnClickListener;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

/**
 * Binds item_apply_item: slot 0 is the root and slots 1 to 4 are the views found by their binding_N tags.
 */
public class UserAgreeBinding extends HeadPortraitBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public UserAgreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 from root's tagged views; slots 1 to 4 become the base
        // class's fields in the order cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserAgreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeadPortraitView) bindings[1]
            , (ImageView) bindings[2]
            , (HSingTextXView) bindings[3]
            , (HSingTextXView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headView.setTag(null);
        this.badgeImage.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        setRootTag(root);
        // Leaves 0x1 set, so the first executeBindings passes the 0x3 test and hands the current
        // clickHandler to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the only one this layout accepts. A value that is not an
        // OnClickListener fails the cast with ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setClickHandler((OnClickListener) variable);
            return true;
        }
        return false;
    }

    /**
     * The field is written before the flag so that, once a bind sees bit 0x2, it reads the new
     * handler. Null is allowed, and it goes to the views as a null listener.
     */
    public void setClickHandler(@Nullable OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // The bit is OR-ed in, so an earlier 0x1 that has not yet been bound is kept.
            mDirtyFlags |= 0x2L;
        }
        // Raises a property change for id 1 to registered callbacks before the views are updated.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3 covers both bits. For example, flags 0x2 after setClickHandler give 0x2 &
        // 0x3 = 2, so the listeners are set, while flags 0 skip them.
        if ((dirtyFlags & 0x3L) != 0) {
            // levelText gets no listener; only these three views respond to the handler.
            this.headView.setOnClickListener(clickHandler);
            this.badgeImage.setOnClickListener(clickHandler);
            this.nameText.setOnClickListener(clickHandler);
        }
    }
}
