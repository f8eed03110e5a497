/*
 * Abstract binding base that keeps one non-null text view as a final field, set by a subclass
 * constructor after the library superclass takes the root and component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class SingleTextBinding4 extends ViewDataBinding {
  @NonNull
  public final HSingTextXView textView;

  protected SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

}
