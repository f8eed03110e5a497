/*
 * Wraps an inflated ac_circle_publish tree of 16 slots and wires its only variable, a click
 * listener, onto four of its views. setVariable with id 1 and setClickListener both store the
 * listener, set bit 0x1 and request a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the instance lock and reapplies the listener when either bit is
 * set. The constructor clears the mapped views' tags, tags the root and calls invalidateAll, so
 * the first pass applies the listener, which starts out null.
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
import androidx.recyclerview.widget.RecyclerView;
import com.fensalin.singlite.deprecate.views.DrawableCenterTextView;
import com.fensalin.singlite.deprecate.views.EditTextWithScrollView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MaxHeightRecyclerView;
import com.fensalin.singlite.deprecate.views.emoji.EmojiPanelLayout;

/**
 * Binds ac_circle_publish: slot 0 is the root and slots 1 to 15 are the views found by their binding_N tags.
 */
public class MomentPublishBinding extends ChatInputBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public MomentPublishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 gives slots 0 to 15 and must stay above every index the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MomentPublishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional; a view whose class differs from its cast makes construction
        // throw.
        super(bindingComponent, root, 0
            , (EditTextWithScrollView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (EmojiPanelLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (MaxHeightRecyclerView) bindings[11]
            , (MaxHeightRecyclerView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (DrawableCenterTextView) bindings[14]
            , (HSingTextXView) bindings[15]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once mapping is done; the root gets its own tag from setRootTag
        // below.
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.iconFifth.setTag(null);
        this.iconSixth.setTag(null);
        this.emojiPanel.setTag(null);
        this.contentLayout.setTag(null);
        this.messageList.setTag(null);
        this.topList.setTag(null);
        this.bottomList.setTag(null);
        this.footerLayout.setTag(null);
        this.centerText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit. It falls inside the 0x3 mask in executeBindings, so
            // the listener is reapplied even if setClickListener was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since the field starts at -1, until a pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is accepted. A value that is neither an OnClickListener nor null makes the
        // cast throw, and other ids return false without changing anything.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // listener.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks that property id 1 changed, then schedules a pass to
        // apply it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a bit set by another
            // thread after this point waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setClickListener the flags are 0x1, and 0x1 & 0x3 = 1, so the views
        // are rewired. After invalidateAll, 0x2 & 0x3 = 2 does the same. A null listener is also
        // set, which clears any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only iconSecond, iconFourth, iconFifth and titleText are wired; the other mapped
            // views get no listener from this pass.
            this.iconSecond.setOnClickListener(this.clickListener);
            this.iconFourth.setOnClickListener(this.clickListener);
            this.iconFifth.setOnClickListener(this.clickListener);
            this.titleText.setOnClickListener(this.clickListener);
        }
    }
}
