/*
 * Binds the edit dialog layout. It places the views found by mapBindings into the superclass
 * fields and keeps the submit text's click listener and its fixed text resource current. Changes
 * become bits in mDirtyFlags under the instance lock, and requestRebind schedules executeBindings.
 * executeBindings takes a snapshot of the flags and clears them before it touches any view. Bit
 * 0x1 marks a listener change and 0x2 a full rebind, so setClickListener reapplies only the
 * listener while invalidateAll also resets the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.SpecialEditTextLayout;

public class EditDialogBinding extends KaraOrderSongFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers are indexes into the array that mapBindings returns. Slot 0, the root, and slot
    // 1, the submit text, have no entry here and are located without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editLayout, 2);
    sViewsWithIds.put(R.id.lyContent, 3);
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public EditDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // The array has four slots: the root plus three child views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EditDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
            , (SpecialEditTextLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (HSingTextXView) bindings[1]
            );
    // Clears the lookup tag now that a field holds the view.
    this.submitText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings sets both the text and the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: 0x2 alone passes both the 0x3 listener check and the 0x2
        // text check.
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
    // A constant resource id, applied only when bit 0x2 is set.
    int ClickListenervalueString = R.string.cancel;
    android.view.View.OnClickListener clickListener = mClickListener;

    // Example: after the constructor the flags are 0x2, so both blocks run. A later
    // setClickListener leaves only 0x1, which passes this 0x3 check but not the 0x2 check, so only
    // the listener is reapplied.
    if ((dirtyFlags & 0x3L) != 0) {
        this.submitText.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        DataBindingAdapter.setTextRes(this.submitText, ClickListenervalueString);
    }
  }
}
