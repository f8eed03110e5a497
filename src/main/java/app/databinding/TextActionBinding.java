/*
 * Abstract base that holds one action label as a public final field and keeps a protected
 * mClickListener for subclasses.
 */
package app.databinding;

import android.view.View;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class TextActionBinding extends androidx.databinding.ViewDataBinding {
  public final HSingTextXView actionText;

  protected View.OnClickListener mClickListener;

  protected TextActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
  }
}
