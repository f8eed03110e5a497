/*
 * Binds the matching screen layout. Ten slots from mapBindings fill the superclass fields, three
 * labels receive fixed string resources, and label1 also receives the click listener.
 * setClickListener stores the listener, sets the listener bit, notifies property 1 and schedules a
 * rebind. executeBindings copies and clears the flags under the lock, then runs only the blocks
 * whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;

public class MatchingBinding extends ImageGridBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 to 3 (the root and the three labels) have no id entry and are located without one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideLine, 4);
    sViewsWithIds.put(R.id.ivBg, 5);
    sViewsWithIds.put(R.id.ivLogo, 6);
    sViewsWithIds.put(R.id.ivHead1, 7);
    sViewsWithIds.put(R.id.ivHead2, 8);
    sViewsWithIds.put(R.id.ivHead3, 9);
  }

  private final ConstraintLayout mboundView0;

  // Bit 0: click listener changed, bit 1: static texts need binding
  private long mDirtyFlags = -1;

  public MatchingBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Ten slots: the root, three labels and six id views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MatchingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Argument order follows the superclass constructor, not slot numbers. For example, the head
    // images in slots 7 to 9 come before the logo in slot 6.
    super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (ImageView) bindings[5]
            , (RoundImageView1) bindings[7]
            , (RoundImageView1) bindings[8]
            , (RoundImageView1) bindings[9]
            , (ImageView) bindings[6]
            , (HSingTextXView) bindings[3]
            , (HSingTextXView) bindings[2]
            , (HSingTextXView) bindings[1]
            );
    // Clears the lookup tags now that fields hold the labels.
    this.label1.setTag(null);
    this.label2.setTag(null);
    this.label3.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a full first bind, so the texts and listener are set before the view is first drawn.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes both the 0x3 listener check and the 0x2 text check, so no listener bit
        // is needed.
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
    // Uses the same id that setVariable maps to this setter.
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
    // Constant resource ids. They are reapplied only on a full rebind, never after just a listener
    // change.
    int ClickListenervalueString = R.string.finish_match;
    int label2valueString = R.string.second_d;
    int label3valueString = R.string.now_matching_for_u;
    android.view.View.OnClickListener clickListener = mClickListener;

    // Example: a new binding has flags 0x2, so both blocks run. setClickListener(l) then sets only
    // 0x1, so only label1's listener is updated and the texts are left alone.
    if ((dirtyFlags & 0x3L) != 0) {
        this.label1.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        DataBindingAdapter.setTextRes(this.label1, ClickListenervalueString);
        DataBindingAdapter.setTextRes(this.label2, label2valueString);
        DataBindingAdapter.setTextRes(this.label3, label3valueString);
    }
  }
}
