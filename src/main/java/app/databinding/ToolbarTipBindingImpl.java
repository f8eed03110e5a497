/*
 * Builds a concrete binding over a layout with a ConstraintLayout root and five child views found
 * by id. The public constructor has mapBindings collect them into a six-slot array with the root
 * in slot 0. The private constructor then casts slots 4, 3, 5, 1 and 2 into the superclass. With
 * no variables or observed fields, binding only moves dirtyFlags between pending and clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class ToolbarTipBindingImpl extends AbstractPropBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps view ids of the layout to their binding indexes.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.top_bg, 2);
    sViewsWithIds.put(R.id.img, 3);
    // This id comes from a different package's R class, not the app's own.
    sViewsWithIds.put(com.facebook.R.id.content, 4);
    sViewsWithIds.put(R.id.tip, 5);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so work is pending before invalidateAll runs; 0 means nothing is
   * pending.
   */
  private long dirtyFlags = -1L;

  public ToolbarTipBindingImpl(DataBindingComponent bindingComponent, View root
      ) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ToolbarTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Example: the view with R.id.img sits in slot 3 and arrives as the ImageView argument; the 0
    // is the local field count.
    super(bindingComponent, root, 0
        , (HSingTextXView) bindings[4]
        , (ImageView) bindings[3]
        , (HSingTextXView) bindings[5]
        , (View) bindings[1]
        , (View) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag after mapBindings has read it; setRootTag then stores this
    // binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    // Flags are set before requestRebind so the scheduled pass sees pending work.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
