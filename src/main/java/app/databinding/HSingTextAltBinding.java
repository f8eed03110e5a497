/*
 * Wraps a single HSingTextXView, textView, set once through the protected constructor; it has the
 * same shape as HSingTextBinding, but neither type can stand in for the other.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class HSingTextAltBinding extends ViewDataBinding {
  public final HSingTextXView textView;

  protected HSingTextAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
