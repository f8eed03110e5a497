/*
 * Binds the party reward dialog. mapBindings fills five slots, the content text receives a fixed
 * string resource, and the divider view receives the click listener. In mDirtyFlags, 0x1 marks a
 * listener change and 0x2 a full rebind. setClickListener sets 0x1, notifies property 1 and
 * schedules a rebind. executeBindings copies and clears the flags under the lock, then applies
 * only the blocks whose bits are set.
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
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.party.widgt.PartyRewardView;

public class PartyRewardDialogBinding extends DialogRewardTipBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the content container and the reward view have id entries. The root (slot 0) and the
    // two views whose tags the constructor clears (slots 1 and 2) are located without one.
    sViewsWithIds.put(R.id.clContent, 3);
    sViewsWithIds.put(R.id.vPartyReward, 4);
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public PartyRewardDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Five slots: the root, two tagged views and two id views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PartyRewardDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (HSingTextXView) bindings[2]
            , (android.view.View) bindings[1]
            , (PartyRewardView) bindings[4]
            );
    // Clears the lookup tags now that fields hold these views.
    this.contentText.setTag(null);
    this.divider.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so the text and listener are both applied once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone satisfies both checks in executeBindings.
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
    if (1 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // A constant resource id. It is applied only on a full rebind.
    int ClickListenervalueString = R.string.you_will_got_a_random_reward_by_open;
    android.view.View.OnClickListener clickListener = mClickListener;

    // Example: the first bind has 0x2, so the text is set and, through the 0x3 check below, the
    // listener too. A later setClickListener gives 0x1, which skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
        DataBindingAdapter.setTextRes(this.contentText, ClickListenervalueString);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The listener goes on the divider view, not on the text above.
        this.divider.setOnClickListener(clickListener);
    }
  }
}
