/*
 * Holds typed references to the views of the dialog_seat_authority layout: two images, a top
 * container, a bottom container and a text view. inflate builds the layout through the data
 * binding library and casts the result to this type. Because setClickListener is abstract, the
 * returned object must be a concrete subclass that implements it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class DialogSeatAuthorityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final HSingTextXView textView;

  /**
   * A protected listener slot for subclasses; this class itself never touches it.
   */
  protected View.OnClickListener mClickListener;

  protected DialogSeatAuthorityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, ConstraintLayout layoutTop,
      ConstraintLayout layoutBottom, HSingTextXView textView) {
    // The base constructor runs first; each final view field is then set once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.textView = textView;
  }

  /**
   * Implemented by the concrete binding that inflate returns; the annotation allows null.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static DialogSeatAuthorityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Calls the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSeatAuthorityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast only holds when the layout resource is bound to this class. With attachToRoot
    // false, the caller attaches the returned root view.
    return (DialogSeatAuthorityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seat_authority, root, attachToRoot, _bindingComponent);
  }
}
