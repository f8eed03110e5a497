/*
 * Binds a dialog with a background image, an avatar, a title, an image and two texts. It attaches
 * one click listener to rightImage and secondTextView and writes a fixed description into
 * firstTextView. setClickHandler stores the listener, raises bit 0x1, notifies observers of
 * property 1 and requests a rebind; invalidateAll raises bit 0x2 instead. executeBindings
 * reapplies the listener when either bit is set, and rewrites the text only when 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public class MiroNexBindingImpl extends MiroNexDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
    }
    @NonNull
    private final ConstraintLayout mRoot;
    // 0x1: click handler changed, 0x2: static texts
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MiroNexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slots 0–6. Slots 1–3 are the views that take text or a listener, and
        // 4–6 come from IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MiroNexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeadPortraitView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (HSingTextXView) bindings[1]
            , (HSingTextXView) bindings[2]
            , (HSingTextXView) bindings[6]
            );
        this.rightImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2 is set here, but executeBindings tests 0x3 for the listener, so a full
            // invalidation also reapplies it.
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
        // ID 1 is routed to setClickHandler. Any other ID returns false, and a value of the wrong
        // type for ID 1 throws ClassCastException.
        if (1 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // The field is written before the bit is raised, so the pass that requestRebind schedules
        // reads the new listener.
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that bindable property 1 changed; this is the
        // same ID that setVariable routes here.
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
        // Read after the snapshot, so it sees the listener stored before the bit that triggered
        // this pass. A null listener is passed to both views unchanged.
        android.view.View.OnClickListener clickHandler = this.clickListener;
        // Example: after the first pass the flags are 0. Setting a handler makes them 0x1, and the
        // next pass finds 0x1 & 0x3 nonzero and attaches the listener. Because 0x1 & 0x2 is 0, the
        // text is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rightImage.setOnClickListener(clickHandler);
            this.secondTextView.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.firstTextView, R.string.guide_gift_desc);
        }
    }
}
