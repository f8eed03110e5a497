/*
 * A concrete binding for a refreshable list layout. It finds the root RelativeLayout plus a
 * refresh layout, a loading view, a NoDataView2 and a RecyclerView by id, and passes the four
 * children to RefreshHalfListBinding. The parent takes no root, so this class keeps the root
 * privately. One dirty flag is set on construction and cleared on rebind, and no data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class RefreshListBinding3 extends RefreshHalfListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Kept here because the parent has no root parameter; it is used only to clear the root's tag.
   */
  @NonNull
  private final RelativeLayout mRootLayout;

  /**
   * All bits set at first; 1 after invalidateAll; 0 after executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot 0 is the root, and the four ids take slots 1 to 4, so mapBindings is given a size of 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mNoDataView2, 1);
    sViewsWithIds.put(R.id.mHSingSwipeRefreshLayout, 2);
    sViewsWithIds.put(R.id.mRecyclerView, 3);
    sViewsWithIds.put(R.id.mLoadingDialogView, 4);
  }

  public RefreshListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RefreshListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The refresh layout (slot 2) is passed first and the RecyclerView (slot 3) last, following
    // the parent's parameter order rather than the slot numbers.
    super(bindingComponent, root, 0
        , (com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout) bindings[2]
        , (com.fensalin.singlite.common.dialog.LoadingDialogView) bindings[4]
        , (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain tag, which was used while mapping, before setRootTag stores this
    // binding on the root view.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Requests a rebind and leaves hasPendingBindings true until executeBindings runs.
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
    // The local field count is 0, so no observed field can change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
