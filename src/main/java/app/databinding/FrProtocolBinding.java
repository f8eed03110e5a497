/*
 * Holds typed references to the three text views of the fr_protocol layout, and inflates that
 * layout through the data binding library. It keeps a listener field but offers no setter, so the
 * caller sets text and clicks on the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class FrProtocolBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView textView1;

  @NonNull
  public final HSingTextXView textView2;

  @NonNull
  public final HSingTextXView textView3;

  /**
   * A protected slot for subclasses; no method in this class assigns it.
   */
  protected View.OnClickListener mClickListener;

  protected FrProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView textView1, HSingTextXView textView2, HSingTextXView textView3) {
    // The base constructor runs first, then each text view reference is set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static FrProtocolBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrProtocolBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast holds only if fr_protocol maps to this class. When attachToRoot is true, the view
    // is also added to root.
    return (FrProtocolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_protocol, root, attachToRoot, _bindingComponent);
  }
}
