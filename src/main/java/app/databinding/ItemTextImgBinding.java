/*
 * A concrete binding for a text-and-image item. It finds the root ConstraintLayout, a text view
 * and an image by id, then passes the text view and image to LayoutNewMessageBinding. The parent
 * takes no root parameter, so this class keeps the root privately. A single dirty flag is set on
 * construction and cleared by executeBindings, with no variables to bind.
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

public class ItemTextImgBinding extends LayoutNewMessageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * The parent class receives no root argument, so the root is kept here only to clear its tag.
   */
  @NonNull
  private final ConstraintLayout mRootLayout;

  /**
   * Starts all ones (dirty), becomes 1 in the constructor, and becomes 0 after executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot 0 is the root; item_text and item_img take slots 1 and 2, which gives the size of 3
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_text, 1);
    sViewsWithIds.put(R.id.item_img, 2);
  }

  public ItemTextImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemTextImgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image in slot 2 is passed before the text view in slot 1, matching the parent's
    // parameter order rather than the slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
        );
    // Read from slot 0 after super, since this field belongs to this class.
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Requests a rebind, so hasPendingBindings stays true until it runs.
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
    // The local field count is 0, so no field change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
