/*
 * Binds a toolbar layout that includes a second layout, and treats that layout's binding as its
 * child. Each step is passed on to the child. invalidateAll also invalidates the child,
 * hasPendingBindings also asks the child, setLifecycleOwner passes the owner down, and
 * executeBindings runs the child's pending bindings after clearing its own flag. The outer layout
 * has no variables or expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fensalin.joyparty.R;

public class ToolbarNoListBinding extends SimpleViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the three binding slots. The include lives under the root (slot 0), and its binding
    // goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0
            , new String[] {"view_no_list_data_refresh_fill"}
            , new int[] {2}
            , new int[] {R.layout.view_no_list_data_refresh_fill});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 1);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ToolbarNoListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Three slots: the root, the toolbar view and the included binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarNoListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (ViewNoListDataRefreshFillBinding) bindings[2]
            );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the included binding as a child of this binding, so the child's rebind requests
    // are handled through this one.
    setContainedBinding(this.actionBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated first, so the single rebind requested next also refreshes it.
    actionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are clear, but a dirty child still counts as pending work for this binding.
    if (actionBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included binding, so both use one lifecycle.
    this.actionBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's bindings during this binding's pass rather than in a separate one.
    executeBindingsOn(actionBar);
  }
}
