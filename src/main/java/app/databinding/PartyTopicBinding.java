/*
 * Binds the play mode dialog layout. A single click listener variable is set on five views, and
 * fixed string resources fill three mode labels plus the primary and secondary texts. Of the 18
 * slots, 0 to 8 hold views found by binding tags and 9 to 17 hold views found by id. The parent
 * has no fields for three of the tagged text views, so this class keeps those itself. Dirty bit
 * 0x1 marks a new listener and 0x2 a full invalidation. executeBindings copies and clears them
 * under the lock, reapplies the listener on either bit, and sets the texts only on 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class PartyTopicBinding extends PlayModeDialogBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 9 to 17, just above the nine tagged slots 0 to 8.
        sViewsWithIds.put(R.id.lyContent, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.anonymous, 11);
        sViewsWithIds.put(R.id.talk, 12);
        sViewsWithIds.put(R.id.ktv, 13);
        sViewsWithIds.put(R.id.triangle, 14);
        sViewsWithIds.put(R.id.rvTopic, 15);
        sViewsWithIds.put(R.id.divider2, 16);
        sViewsWithIds.put(R.id.groupTopic, 17);
    }

    // views
    private final com.fensalin.singlite.deprecate.views.HSingTextXView mboundView1;
    /**
     * These fields hold tagged text views the parent has no field for: mboundView1 is filled from
     * slot 3, mboundView3 from slot 5 and mboundView5 from slot 7.
     */
    private final com.fensalin.singlite.deprecate.views.HSingTextXView mboundView3;
    private final com.fensalin.singlite.deprecate.views.HSingTextXView mboundView5;

    /**
     * Bit 0x1 is a listener change and bit 0x2 a full invalidation. The initial -1 marks
     * everything as pending.
     */
    private long mDirtyFlags = -1L;

    public PartyTopicBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots, indices 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id returns false without touching the binding.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // The listener is stored before the flag is set, so the pass it triggers reads the new
        // value. Only bit 0x1 is marked, so the texts are not reset.
        this.clickListener = clickListener;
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
            // Copies and clears the flags atomically with respect to the setters, so bits set
            // during the pass lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // The same listener instance goes to all five views, so it receives clicks from each of
        // them. With flags of 2 after invalidateAll, 2 & 3 is nonzero and the listener is applied
        // here as well.
        if ((dirtyFlags & 0x3L) != 0) {
            this.footerLayout.setOnClickListener(clickListener);
            this.adContainer.setOnClickListener(clickListener);
            this.buttonLayout.setOnClickListener(clickListener);
            this.secondaryText.setOnClickListener(clickListener);
            this.titleLayout.setOnClickListener(clickListener);
        }
        // The labels and texts depend on no variable, so they are set only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.mboundView1, R.string.anonymous_party);
            DataBindingAdapter.setTextRes(this.mboundView3, R.string.talk_party);
            DataBindingAdapter.setTextRes(this.mboundView5, R.string.sing_party);
            DataBindingAdapter.setTextRes(this.primaryText, R.string.change_play_mode);
            DataBindingAdapter.setTextRes(this.secondaryText, R.string.switch_mode);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private PartyTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order. Slot
        // 0, the root FrameLayout, appears ninth in the list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
        );
        // Clears the binding tags that mapBindings used to find the tagged views. Views found by
        // id carry no such tag.
        this.footerLayout.setTag(null);
        this.adContainer.setTag(null);
        this.buttonLayout.setTag(null);
        this.mboundView1 = (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7];
        this.mboundView5.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 2, so the first pass sets every text and also applies
        // whatever listener is held then.
        invalidateAll();
    }
}
