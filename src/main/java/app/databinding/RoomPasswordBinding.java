/*
 * Binds the room password dialog. mapBindings fills ten slots: the input field, the cancel icon,
 * input containers, four password digit texts and the hint text, which receives a fixed title
 * resource. Only bit 0x2, set by invalidateAll, affects executeBindings. setClickListener keeps
 * the listener in mClickListener but neither sets a flag nor requests a rebind, so calling it does
 * not change hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class RoomPasswordBinding extends DialogEditPswBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight id entries. Slot 0 (the root) and slot 1 (the hint text) are located without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCancel, 2);
    sViewsWithIds.put(R.id.lyInput, 3);
    sViewsWithIds.put(R.id.et, 4);
    sViewsWithIds.put(R.id.lyPsw, 5);
    sViewsWithIds.put(R.id.pwd_first, 6);
    sViewsWithIds.put(R.id.pwd_second, 7);
    sViewsWithIds.put(R.id.pwd_third, 8);
    sViewsWithIds.put(R.id.pwd_forth, 9);
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public RoomPasswordBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Ten slots: the root, the hint text and eight id views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private RoomPasswordBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Argument order follows the superclass constructor, not slot numbers. The digit texts go in
    // as slots 6, 9, 7, 8, so reorder them with care.
    super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (HSingTextXView) bindings[6]
            , (HSingTextXView) bindings[9]
            , (HSingTextXView) bindings[7]
            , (HSingTextXView) bindings[8]
            , (HSingTextXView) bindings[1]
            );
    // Clears the lookup tag now that the field holds the hint text.
    this.hintText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the only bit executeBindings checks.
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
        // Id 1 still returns true even though the listener never reaches a view.
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  // The listener is only stored; no view in this layout binds it
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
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
    int ClickListenervalueString = R.string.room_input_psw_title;

    // Example: the flags are 0x2 after the constructor, so the hint text is set once. They stay 0
    // until the next invalidateAll, since nothing else sets this bit.
    if ((dirtyFlags & 0x2L) != 0) {
        DataBindingAdapter.setTextRes(this.hintText, ClickListenervalueString);
    }
  }
}
