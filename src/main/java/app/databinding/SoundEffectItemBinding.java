/*
 * A concrete binding for a sound effect item. It finds the root ConstraintLayout plus four images
 * and a text view by id, and passes the children to ImageTextBinding2. The parent takes no root,
 * so this class keeps the root privately. One dirty flag is raised on construction and cleared by
 * executeBindings, and no values are bound, so the caller sets the icon, mask, selection mark,
 * label and VIP image.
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

public class SoundEffectItemBinding extends ImageTextBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Kept here because the parent has no root parameter; it is used only to clear the root's tag.
   */
  @NonNull
  private final ConstraintLayout mRootLayout;

  /**
   * Starts with all bits set; the constructor narrows it to 1 and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Root in slot 0, the five ids in slots 1 to 5, so mapBindings gets a size of 6. Adding an id
    // requires raising that size.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sound_effect_iv, 1);
    sViewsWithIds.put(R.id.ivMask, 2);
    sViewsWithIds.put(R.id.ivSelected, 3);
    sViewsWithIds.put(R.id.sound_effect_tv, 4);
    sViewsWithIds.put(R.id.sound_effect_vip, 5);
  }

  public SoundEffectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SoundEffectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ivMask (slot 2) and ivSelected (slot 3) are passed before sound_effect_iv (slot 1), so the
    // slot numbers do not give the parent's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    // Read from slot 0 after super, because this field belongs to this class.
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Requests a rebind; hasPendingBindings stays true until it has run.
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
