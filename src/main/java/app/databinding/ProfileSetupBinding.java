/*
 * Binds the profile setup layout of twenty slots to the SetBriefBinding fields and adds three
 * label text views of its own. One click listener goes to six views. Seven text views get constant
 * string resources, such as the title, the field labels and the skip text. setClickListener marks
 * bit 0x1 and invalidateAll sets 0x2. On the scheduled pass, executeBindings takes and clears the
 * bits under the lock, applies the listener for either bit and applies the texts only for 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public class ProfileSetupBinding extends SetBriefBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 19 are located by id. Slots 1 to 10 are found by binding tag, and slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyTop, 11);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyInput, 12);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.etNick, 13);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.rvSex, 14);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.llBirthday, 15);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.etBirthday, 16);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyInviteCode, 17);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.codeDivider, 18);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.etInviteCode, 19);
    }

    private long mDirtyFlags = -1L;
    private final HSingTextXView tvBriefTitle;
    private final HSingTextXView tvGenderLabel;
    /**
     * Holds the three label views from slots 1, 5 and 6, because the parent constructor has no
     * parameters for them.
     */
    private final HSingTextXView tvNickLabel;

    public ProfileSetupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProfileSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, slot 10 comes
        // first and slot 0 sits eleventh, so a layout change must keep each slot's view type
        // matching its cast.
        super(bindingComponent, root, 0
                , (HSingTextXView) bindings[10]
                , (View) bindings[18]
                , (EditText) bindings[16]
                , (EditText) bindings[19]
                , (EditText) bindings[13]
                , (ImageView) bindings[3]
                , (RoundButton) bindings[4]
                , (ConstraintLayout) bindings[15]
                , (LinearLayout) bindings[12]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[11]
                , (RecyclerView) bindings[14]
                , (HSingTextXView) bindings[7]
                , (HSingTextXView) bindings[9]
                , (HSingTextXView) bindings[2]
                , (View) bindings[8]
        );
        // Clears the binding tags that located these views during mapBindings.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.saveButton.setTag(null);
        this.previewLayout.setTag(null);
        this.tvBriefTitle = (HSingTextXView) bindings[1];
        this.tvBriefTitle.setTag(null);
        this.tvNickLabel = (HSingTextXView) bindings[5];
        this.tvNickLabel.setTag(null);
        this.tvGenderLabel = (HSingTextXView) bindings[6];
        this.tvGenderLabel.setTag(null);
        this.hintText.setTag(null);
        this.countText.setTag(null);
        this.errorText.setTag(null);
        this.footerDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the binding id of the click listener variable
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener, marks bit 0x1 under the lock, notifies observers of variable id 1 and
     * requests a rebind. The six views pick up the listener on the next pass.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener2) {
        this.clickListener = clickListener2;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // Worked case: after setClickListener alone the flags are 0x1. Since 0x1 & 0x3 is nonzero
        // and 0x1 & 0x2 is zero, the listeners are reapplied and the seven texts are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.coverImage.setOnClickListener(clickListener);
            this.saveButton.setOnClickListener(clickListener);
            this.previewLayout.setOnClickListener(clickListener);
            this.errorText.setOnClickListener(clickListener);
            this.footerDivider.setOnClickListener(clickListener);
        }
        // Only invalidateAll sets this bit. The constant texts, including the birthday and invite
        // code texts, are written on the first pass and after each later full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.titleText, com.fensalin.joyparty.R.string.done);
            DataBindingAdapter.setTextRes(this.tvBriefTitle, com.fensalin.joyparty.R.string.set_brief_title);
            DataBindingAdapter.setTextRes(this.tvNickLabel, com.fensalin.joyparty.R.string.nick);
            DataBindingAdapter.setTextRes(this.tvGenderLabel, com.fensalin.joyparty.R.string.gender);
            DataBindingAdapter.setTextRes(this.hintText, com.fensalin.joyparty.R.string.birthday);
            DataBindingAdapter.setTextRes(this.countText, com.fensalin.joyparty.R.string.invite_code_input);
            DataBindingAdapter.setTextRes(this.errorText, com.fensalin.joyparty.R.string.skip);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
