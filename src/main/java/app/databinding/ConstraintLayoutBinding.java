/*
 * Binds a layout whose one referenced view is a ConstraintLayout, exposed as constraintRoot; no
 * factory is declared, so a concrete subclass builds it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  protected ConstraintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
  }
}
