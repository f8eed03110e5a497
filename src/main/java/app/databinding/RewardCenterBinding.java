/*
 * Binds a layout with a content ConstraintLayout, an image, two text views and a plain view. It
 * sets both texts from string resources and shares one click listener. The constructor maps six
 * slots, passes four to the parent, keeps the root and one text view itself, and then
 * invalidateAll marks a full rebind. The listener set by setVariable id 1 or setClickListener goes
 * onto imageIcon and viewDivider when executeBindings finds either dirty bit. The texts are set
 * only on the full-rebind bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class RewardCenterBinding extends RewardRuleDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * clContent is the only view found by id alone and takes slot 5. Slots 0 to 4 are tagged, so
     * six slots are mapped.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clContent, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Slot 4 is not a parent parameter, so the view is held here for executeBindings to set its
     * text.
     */
    private final HSingTextXView rewardRuleText;
    // 0x1: click listener changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RewardCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RewardCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (ImageView) bindings[3], (HSingTextXView) bindings[2], (View) bindings[1]);
        imageIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        rewardRuleText = (HSingTextXView) bindings[4];
        rewardRuleText.setTag(null);
        textTitle.setTag(null);
        viewDivider.setTag(null);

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
            // The OR keeps any pending 0x2, so a listener set before the first pass does not
            // cancel the text setup.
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

        if ((dirtyFlags & 0x3L) != 0) {
            this.imageIcon.setOnClickListener(Listener);
            this.viewDivider.setOnClickListener(Listener);
        }
        // After construction the flags are 2. Then 2 & 0x3 rewires the listener and 2 & 0x2 sets
        // both texts. A later setClickListener alone gives 1, which rewires the listener and skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.rewardRuleText, R.string.reward_rule);
            DataBindingAdapter.setTextRes(this.textTitle, R.string.bonus_center);
        }
    }
}
