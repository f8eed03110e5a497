/*
 * A concrete binding for a feedback item layout. It finds the root ConstraintLayout and three text
 * views by id and hands them to ItemTicketBinding's fields. It then tracks a single dirty flag.
 * There are no variables and no observed fields, so a rebind only clears that flag, and the text
 * in these views is set by the caller.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class FeedbackItemBinding2 extends ItemTicketBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding counts as dirty until the constructor's
   * invalidateAll sets it to 1. executeBindings later clears it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the ids take slots 1 to 3 and the size passed below is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_feedback_type, 1);
    sViewsWithIds.put(R.id.tv_feedback_time, 2);
    sViewsWithIds.put(R.id.tv_feedback_content, 3);
  }

  public FeedbackItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FeedbackItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order. Slot 3 (tv_feedback_content) is passed before slot 1
    // (tv_feedback_type), so each cast must stay matched to the parent's parameter position.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
        );
    // Clears the root's plain tag, which mapBindings used to locate the layout; setRootTag then
    // stores this binding on the root.
    this.constraintRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true for any variable id.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that invalidateAll and executeBindings use to write it.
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
    // The local field count is 0, so no observable field is registered and no change is ever
    // handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
