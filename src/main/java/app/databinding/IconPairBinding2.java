/*
 * Holds a left and a right image view and one bindable click listener. The constructor just stores
 * the two views.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding2 extends ViewDataBinding {
  /**
   * Marked Bindable for change tracking. It starts as null until something assigns it.
   */
  @Bindable
  protected OnClickListener clickListener;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  protected IconPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }
}
