/*
 * Declares the four views of a checkable language row and offers static bind methods. These bind
 * methods turn an already inflated item_language view into a binding. The one-argument bind passes
 * the default component to the two-argument form. That form looks the binding up through the
 * library for R.layout.item_language and casts the result to this type.
 */
package app.databinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

/** Binding base for CheckableItemBinding: the views CheckableItemBinding maps, in the generated field order. */
public abstract class LanguageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final HSingTextXView tvName;

  @NonNull
  public final HSingTextXView tvSubName;

  /**
   * The views must arrive in the order checked icon, row layout, name, then sub-name, because they
   * are assigned positionally.
   */
  protected LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChecked,
      LinearLayout llItem,
      HSingTextXView tvName,
      HSingTextXView tvSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View view) {
    // This uses whatever component DataBindingUtil currently holds as the default, so it can
    // return null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_language, since the library resolves the binding by that layout
    // id; the cast then assumes its generated class extends this one.
    return (LanguageItemBinding)bind(component, view, R.layout.item_language);
  }
}
