/*
 * Binds a dialog with background, top, ticket and icon images, number, tip and price texts, and
 * two action texts. It wires one click listener to the right icon, the title text and the tag
 * text, and gives the title and tag fixed string resources. The constructor maps ten slots and
 * marks bit 0x2, and setClickListener raises bit 0x1. executeBindings reapplies the listener for
 * either bit but sets the texts only when 0x2 is in its snapshot.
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

public class TicketDialogBinding extends FishGuideDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 4 to 9; slots 0 to 3 come from binding tags, which is why exactly the root
     * and three views have their tags cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBg, 4);
        sViewsWithIds.put(R.id.ivTop, 5);
        sViewsWithIds.put(R.id.ivTicket, 6);
        sViewsWithIds.put(R.id.tvNum, 7);
        sViewsWithIds.put(R.id.tvTip, 8);
        sViewsWithIds.put(R.id.tvPrice, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public TicketDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TicketDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass's parameters, so the slots are out of sequence; a
        // type mismatch fails the cast here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[9]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
            );
        this.rightIcon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 test, so the first pass sets both the
                // listener (null until given) and the two texts.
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
        // Id 1 is the only variable; other ids return false and the value is dropped.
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
            // ORing in 0x1 keeps a pending 0x2, so neither update is lost.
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
        android.view.View.OnClickListener ClickListener = clickListener;
        // Example: a snapshot of 0x3, when the listener is set before the first pass, runs both
        // blocks; a snapshot of 0x1 runs only this one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rightIcon.setOnClickListener(ClickListener);
            this.titleText.setOnClickListener(ClickListener);
            this.tagText.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.titleText, R.string.to_be_fish_man);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.tagText, R.string.refuse_it);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
