/*
 * Holds one HSingTextXView title reference plus protected slots for a click listener and a
 * long-click listener, both null until a subclass assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class TitleBarBinding3 extends ViewDataBinding {
  protected View.OnLongClickListener longClickListener;

  protected View.OnClickListener clickListener;

  @NonNull
  public final HSingTextXView titleText;

  protected TitleBarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
