/*
 * A concrete binding for a gift card row. It finds the root ConstraintLayout, two images and four
 * text views by id and passes them to RowItemBinding's fields. It then tracks one dirty flag. With
 * no variables or observed fields, a rebind only clears that flag, so the caller fills in the
 * image, name, price, count and time text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class GiftCardBinding extends RowItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Every bit is set at first, marking everything dirty. The constructor's invalidateAll narrows
   * it to 1, and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each id gets a slot in the array from mapBindings. Slot 0 is the root, so ids fill slots 1
    // to 6, which is why the count below is 7. Adding an id means raising that count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivGift, 1);
    sViewsWithIds.put(R.id.tvTimeLimit, 2);
    sViewsWithIds.put(R.id.tvNum, 3);
    sViewsWithIds.put(R.id.tvGiftName, 4);
    sViewsWithIds.put(R.id.ivCoinType, 5);
    sViewsWithIds.put(R.id.tvGiftPrice, 6);
  }

  public GiftCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private GiftCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order. ivCoinType (slot 5) comes before ivGift (slot 1),
    // and tvTimeLimit (slot 2) comes last, so each cast must match the parent's parameter in that
    // position.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
        );
    // Clears the root's plain tag, which was used during mapping, before setRootTag attaches this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests a rebind and leaves the binding dirty until executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true for any variable id.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists and none can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, so hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
