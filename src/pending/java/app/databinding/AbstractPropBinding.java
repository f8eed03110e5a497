package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Base binding that holds five view references, all final and assigned once in the constructor.
 */
public abstract class AbstractPropBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView primaryText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final HSingTextXView secondaryText;

  @NonNull
  public final View divider;

  @NonNull
  public final View footerView;

  protected AbstractPropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView primaryText, ImageView iconImage, HSingTextXView secondaryText, View divider,
      View footerView) {
    // _localFieldCount is passed on unchanged. It counts the observable fields that
    // ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.iconImage = iconImage;
    this.secondaryText = secondaryText;
    this.divider = divider;
    this.footerView = footerView;
  }
}
