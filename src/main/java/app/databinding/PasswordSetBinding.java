/*
 * Binds a dialog of seventeen views: two EditText fields with checkboxes, two clickable frames and
 * images, five texts and a divider. setVariable or setClickListener store the listener, set bit
 * 0x1 in mDirtyFlags and schedule a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the flags under the object lock. It gives the listener to the images, the
 * frames and the first two texts when either bit is set, and fills all five texts from fixed
 * strings only on a full invalidation. The constructor clears binding tags and invalidates, so the
 * first bind does both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class PasswordSetBinding extends DialogSetPswBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 10 to 16 are found by id; slots 1 to 9 carry binding tags and slot 0 is the root.
    sViewsWithIds.put(R.id.lyInput, 10);
    sViewsWithIds.put(R.id.etPsw, 11);
    sViewsWithIds.put(R.id.pswToggle, 12);
    sViewsWithIds.put(R.id.lyConfirm, 13);
    sViewsWithIds.put(R.id.etPswConfirm, 14);
    sViewsWithIds.put(R.id.pswToggleConfirm, 15);
    sViewsWithIds.put(R.id.line, 16);
  }

  /**
   * Bit 0x1 means the listener changed and bit 0x2 means a full invalidation; the value stays all
   * ones until the constructor's invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public PasswordSetBinding(DataBindingComponent bindingComponent, View root) {
    // 17 is the array size, covering slots 0 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the click listener; other ids leave state unchanged and return false.
    if (1 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    // The lock keeps this update from racing with the read-and-clear in executeBindings.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of id 1 and then schedules executeBindings, which applies the new
    // listener.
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
    android.view.View.OnClickListener clickListener = this.clickListener;
    // Either bit re-attaches the listener. E.g. a snapshot of 0x2 after invalidateAll runs both
    // this block and the text block, while 0x1 runs only this one.
    if ((dirtyFlags & 0x3L) != 0) {
      this.firstImage.setOnClickListener(clickListener);
      this.secondImage.setOnClickListener(clickListener);
      this.firstFrame.setOnClickListener(clickListener);
      this.secondFrame.setOnClickListener(clickListener);
      this.textOne.setOnClickListener(clickListener);
      this.textTwo.setOnClickListener(clickListener);
    }
    // textThree, textFour and textFive get text here but no listener.
    if ((dirtyFlags & 0x2L) != 0) {
      com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.textOne, R.string.cancel);
      com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.textTwo, R.string.confirm);
      com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.textThree, R.string.confirm_psw);
      com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.textFour, R.string.input_psw);
      com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.textFive, R.string.set_pw);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment drops a pending 0x1, but 0x2 still passes the 0x3 mask, so the listener is
      // re-attached.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private PasswordSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parameters follow the parent constructor's order, so the slot numbers jump around; e.g.
    // slot 11, the first EditText, comes first and slot 1 comes last.
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[11], (android.widget.EditText) bindings[14], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[6], (android.view.View) bindings[16], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[10], (android.widget.FrameLayout) bindings[4], (android.widget.FrameLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.CheckBox) bindings[12], (android.widget.CheckBox) bindings[15], (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8], (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[9], (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5], (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2], (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.firstFrame.setTag(null);
    this.secondFrame.setTag(null);
    this.rootLayout.setTag(null);
    this.textOne.setTag(null);
    this.textTwo.setTag(null);
    this.textThree.setTag(null);
    this.textFour.setTag(null);
    this.textFive.setTag(null);
    // Links the root first, then invalidates so that the first bind sets all texts and listeners.
    setRootTag(root);
    invalidateAll();
  }
}
