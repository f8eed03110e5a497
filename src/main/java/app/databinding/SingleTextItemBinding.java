/*
 * Abstract binding that holds a single text view of one layout, supplied by subclasses through the
 * protected constructor. It has no variables or helpers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

@SuppressWarnings("unchecked")
public abstract class SingleTextItemBinding extends ViewDataBinding {

  public final HSingTextXView textView;

  protected SingleTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
