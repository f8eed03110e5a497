/*
 * Binds a user card row and wires one click listener to both of its round buttons. setVariable
 * accepts only variable id 1, which it routes to setClickHandler. setClickHandler stores the
 * listener, sets dirty bit 0, notifies observers and requests a rebind. executeBindings then
 * applies the stored listener to both buttons. invalidateAll, called at the end of the
 * constructor, sets bit 1 so the first pass applies the listener even before any handler is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class UserCardItemBinding extends RoundButtonBarBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.ivAvatar, 3);
    VIEWS_WITH_IDS.put(R.id.tvNick, 4);
    VIEWS_WITH_IDS.put(R.id.barrier, 5);
    VIEWS_WITH_IDS.put(R.id.iv, 6);
    VIEWS_WITH_IDS.put(R.id.tvHot, 7);
  }

  /**
   * The parent exposes no field for the root, so the root reference is kept privately here and
   * typed from slot 0.
   */
  private final ConstraintLayout rootLayout;
  // bit 0: click handler changed, bit 1: full rebind requested
  private long dirtyFlags = -1L;
  public UserCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 1 is the only variable id this binding accepts. Any other id returns false and leaves the
    // binding untouched, and a non-listener value for id 1 throws ClassCastException.
    if (1 == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickHandler(View.OnClickListener ClickHandler) {
    this.clickListener = ClickHandler;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Property id 1 is reported to observers before the rebind request, so listeners see the
    // change even though the buttons are only updated on the next pass.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickHandler = this.clickListener;

    // The mask 0x3 covers both the handler bit and the full-rebind bit. Flags of 0x1 after
    // setClickHandler or 0x2 after invalidateAll both give a nonzero result, so each button gets
    // the current listener. A null listener is applied as null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.leftButton.setOnClickListener(clickHandler);
      this.rightButton.setOnClickListener(clickHandler);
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
      // Bit 1 alone is set here, and it is enough to reapply the listener on the next pass.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private UserCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // mapBindings filled eight slots: 0 to 2 by binding tag, and 3 to 7 through the id table. The
    // parent's parameter order takes slot 2 before slot 1 for the two buttons.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (com.fensalin.singlite.deprecate.views.RoundButton) bindings[2]
        , (com.fensalin.singlite.deprecate.views.RoundButton) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[3]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
        );
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    // Slot 0 is the tagged root. Its tag is cleared like the button tags before setRootTag
    // registers this binding.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
