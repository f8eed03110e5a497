/*
 * Binds the information screen header: mapBindings fills an eight-slot array from the single root.
 * The private constructor passes three ImageViews, a LinearLayout, a FrameLayout and two
 * HSingTextXViews to InformationFragmentBinding in slot order. The binding declares no variables,
 * so setVariable refuses every id. executeBindings only takes and clears the 0x1 that
 * invalidateAll writes and leaves the views as inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Binds fr_information: slot 0 is the root and slots 1 to 7 are the views found by their binding_N tags.
 */
public class FriendNotificationTipBinding extends InformationFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public FriendNotificationTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and binding_1 to binding_7 at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FriendNotificationTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matters: slots 1 to 3 must be ImageViews, 4 a LinearLayout, 5 a FrameLayout,
        // and 6 and 7 HSingTextXViews, or the casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (HSingTextXView) bindings[6]
            , (HSingTextXView) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.genderImage.setTag(null);
        this.levelImage.setTag(null);
        this.llNotificationTip.setTag(null);
        this.photoFrame.setTag(null);
        this.nameText.setTag(null);
        this.tvOpen.setTag(null);
        // Stores this binding on the root after the child tags are cleared, so a lookup from the
        // root view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one pending pass; hasPendingBindings reports true until executeBindings
            // runs.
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
        return false;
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
            // Clearing under the lock ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
