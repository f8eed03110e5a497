package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Keeps a single title label as a final field, plus a bindable click listener for layout
 * expressions. Instances come only from a subclass.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView titleText;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
