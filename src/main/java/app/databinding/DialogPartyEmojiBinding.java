/*
 * Holds typed references to the container, list and text view of the dialog_party_emoji layout,
 * and inflates that layout through the data binding library. Unlike the other dialog bindings in
 * this package, it declares no click listener. Any interaction has to be wired by the caller
 * directly on these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class DialogPartyEmojiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HSingTextXView textView;

  protected DialogPartyEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, RecyclerView recyclerView, HSingTextXView textView) {
    // The base constructor runs first, then the three final references are assigned once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static DialogPartyEmojiBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload below with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPartyEmojiBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast assumes this layout resource is bound to this class; if it is not, the cast fails
    // at runtime.
    return (DialogPartyEmojiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_party_emoji, root, attachToRoot, _bindingComponent);
  }
}
