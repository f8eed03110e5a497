/*
 * A concrete binding for a music item. It finds the root ConstraintLayout plus nine child views (a
 * cover, a background view, player and collect images, a tag container, a tag image and three text
 * views) by id, and passes the children to ItemSearchWorkPagedBinding. The parent takes no root,
 * so this class keeps the root itself. One dirty flag goes from set to cleared across
 * invalidateAll and executeBindings, and no data is bound, so the caller fills every view.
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

public class MusicItemBinding extends ItemSearchWorkPagedBinding {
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
   * Begins with all bits set; the constructor sets it to 1 and executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot 0 is the root and the nine ids take slots 1 to 9, so mapBindings gets a size of 10. A
    // new id needs both a new slot and a larger count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCover, 1);
    sViewsWithIds.put(R.id.vBg, 2);
    sViewsWithIds.put(R.id.ivPlayer, 3);
    sViewsWithIds.put(R.id.ivCollect, 4);
    sViewsWithIds.put(R.id.clTag, 5);
    sViewsWithIds.put(R.id.ivTagMv, 6);
    sViewsWithIds.put(R.id.tvListenNum, 7);
    sViewsWithIds.put(R.id.tvSongName, 8);
    sViewsWithIds.put(R.id.tvSinger, 9);
  }

  public MusicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MusicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order does not follow slot order. The tag container clTag (slot 5) is passed first,
    // and the background view vBg (slot 2) is passed last, so each cast must match the parent's
    // parameter in its position.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[9]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
        , (android.view.View) bindings[2]
        );
    // Slot 0 holds the root and is assigned after super, because this field is declared here.
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Requests a rebind; the binding reports pending work until executeBindings clears the flag.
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
    // No observed fields exist (the count passed to super is 0), so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the entire rebind.
      mDirtyFlags = 0;
    }
  }
}
