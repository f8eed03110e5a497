/*
 * Abstract binding holding a constrained root and two text views, plus a click-listener variable
 * whose setter a concrete subclass implements. It has no inflate helper, so instances come only
 * from such a subclass.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HSingTextXView firstText;

  @NonNull
  public final HSingTextXView secondText;

  /**
   * Protected so the implementing subclass can read the listener passed to setClickListener.
   */
  protected OnClickListener clickListener;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, HSingTextXView firstText, HSingTextXView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null to be passed.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);
}
