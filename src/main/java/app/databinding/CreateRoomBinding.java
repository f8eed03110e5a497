/*
 * Binds a layout of an EditText, four RecyclerViews, a Group, a Guideline and several
 * HSingTextXView labels. It fills the labels from string resources and shares one click listener.
 * The constructor maps twenty slots into the parent binding, keeps one label view itself and calls
 * invalidateAll once. setVariable id 1 or setClickListener stores the listener and sets bit 0x1.
 * executeBindings takes and clears the bits under the lock. It rewires the listener on either bit
 * but applies the string resources only on the full-rebind bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class CreateRoomBinding extends CreatePartyDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by id take slots 9 to 19, after the tagged slots 0 to 8. That is why
     * mapBindings is given 20.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyRomNameInput, 9);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.etName, 10);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.rvPlayMode, 11);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.triangle, 12);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyTopic, 13);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.rvTopic, 14);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.rvEnterAuthority, 15);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.guideline, 16);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvPassword, 17);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.rvMicAuthority, 18);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.groupTopic, 19);
    }

    /**
     * Slot 5 is not among the parent's parameters, so the view is held here for executeBindings to
     * set its text.
     */
    private final HSingTextXView anonymousCreateText;
    // 0x1: click listener changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public CreateRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CreateRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // bindings[10] (etName) is passed first and bindings[0] sixth. Each cast depends on the
        // layout putting that view type in that slot.
        super(bindingComponent, root, 0, (EditText) bindings[10], (Group) bindings[19], (Guideline) bindings[16], (ConstraintLayout) bindings[1], (LinearLayout) bindings[9], (FrameLayout) bindings[0], (LinearLayout) bindings[13], (RecyclerView) bindings[15], (RecyclerView) bindings[18], (RecyclerView) bindings[11], (RecyclerView) bindings[14], (ImageView) bindings[12], (HSingTextXView) bindings[8], (HSingTextXView) bindings[6], (HSingTextXView) bindings[7], (HSingTextXView) bindings[17], (HSingTextXView) bindings[4], (HSingTextXView) bindings[3], (HSingTextXView) bindings[2]);
        // mapBindings found these views by their binding tags. The tags are cleared once the views
        // are held in fields.
        layoutRoot.setTag(null);
        frameContainer.setTag(null);
        anonymousCreateText = (HSingTextXView) bindings[5];
        anonymousCreateText.setTag(null);
        textLabel1.setTag(null);
        textLabel2.setTag(null);
        textLabel3.setTag(null);
        textLabel5.setTag(null);
        textLabel6.setTag(null);
        textLabel7.setTag(null);

        // setRootTag records this binding on the root view so it can be looked up from the view
        // later. invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener Listener) {
        this.clickListener = Listener;
        synchronized (this) {
            // Only bit 0x1 is added, so a full rebind that is still pending from the constructor
            // is kept and not replaced.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener Listener = this.clickListener;

        // On either bit the same listener goes onto three views, so passing null clears the click
        // handling on all three.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutRoot.setOnClickListener(Listener);
            this.frameContainer.setOnClickListener(Listener);
            this.textLabel1.setOnClickListener(Listener);
        }
        // Label text depends on nothing variable, so it is set only on the full-rebind bit. After
        // a later setClickListener alone the flags are 1, and 1 & 0x2 is 0, so this block is
        // skipped. textLabel1 and textLabel7 get the same string.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.anonymousCreateText, com.fensalin.joyparty.R.string.anonymous_create_pop);
            DataBindingAdapter.setTextRes(this.textLabel1, com.fensalin.joyparty.R.string.create_room);
            DataBindingAdapter.setTextRes(this.textLabel2, com.fensalin.joyparty.R.string.oblerex_enter_permission);
            DataBindingAdapter.setTextRes(this.textLabel3, com.fensalin.joyparty.R.string.micro_permission);
            DataBindingAdapter.setTextRes(this.textLabel5, com.fensalin.joyparty.R.string.k_room_mode);
            DataBindingAdapter.setTextRes(this.textLabel6, com.fensalin.joyparty.R.string.room_name);
            DataBindingAdapter.setTextRes(this.textLabel7, com.fensalin.joyparty.R.string.create_room);
        }
    }
}
