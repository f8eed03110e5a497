/*
 * Declares the four medal icon views of view_medals_icon and inflates that layout into a binding.
 * The shorter inflate uses the default component. It delegates to the component form, which has
 * inflateInternal inflate the layout under the given parent and cast the result to this type.
 */
package app.databinding;

import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

/** Binding base for MultiViewBinding: the views MultiViewBinding maps, in the generated field order. */
public abstract class MedalsIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Parameters come in the order first, fourth, second, third, so a subclass must pass its views
   * in that same sequence, not in numeric order.
   */
  protected MedalsIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon,
      ImageView fourthIcon,
      ImageView secondIcon,
      ImageView thirdIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.fourthIcon = fourthIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  /**
   * Uses the default component. The layout is a merge, so root is required and attachToRoot true.
   */
  public static MedalsIconBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalsIconBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast relies on the binding mapper producing a subclass of this type for
    // R.layout.view_medals_icon.
    return (MedalsIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_medals_icon, root, attachToRoot, _bindingComponent);
  }
}
