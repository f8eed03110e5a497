/*
 * Wraps one HSingTextXView, textView, which a subclass passes once through the protected
 * constructor and which stays fixed afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class HSingTextBinding extends ViewDataBinding {
  public final HSingTextXView textView;

  protected HSingTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
