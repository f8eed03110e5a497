/*
 * Binds the songbook panel and routes one click listener to two of its texts. Slots 1 to 5 are the
 * container, the list and three texts, and all flags are marked dirty after construction.
 * setClickListener, reached directly or by setVariable with id 1, stores the listener, sets bit
 * 0x1, notifies property id 1 and schedules a rebind. executeBindings then sets the listener on
 * firstText and secondText; thirdText, the container and the list get no bound listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Binds layout_songbook: slot 0 is the root and slots 1 to 5 are the views found by their binding_N tags.
 */
public class RecyclerPanelBinding3 extends RecyclerPanelBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public RecyclerPanelBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root and five tagged views. All are located by binding_N tags, since both
        // tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerPanelBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (HSingTextXView) bindings[3]
            , (HSingTextXView) bindings[4]
            , (HSingTextXView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        this.itemList.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. It replaces any pending 0x1 but still passes the 0x3
            // test in executeBindings.
            mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            // Ids other than 1 return false. A value of another type throws ClassCastException at
            // this cast.
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered on this binding see that property 1 changed. This happens
        // before the scheduled pass updates the views.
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
        // A null listener is passed through too, which removes the click listener from both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstText.setOnClickListener(this.clickListener);
            this.secondText.setOnClickListener(this.clickListener);
        }
    }
}
