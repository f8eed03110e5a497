/*
 * Binds the dialog_guide_gift layout: an avatar view, left and right images and three text views
 * become final fields. The abstract setClickHandler is how callers supply a click listener, and a
 * subclass decides which views receive it, with the protected clickListener field available as
 * storage. inflate passes the default binding component to inflateInternal, which inflates that
 * layout and casts the result to this type. The usual order is to inflate, then set the handler,
 * then show the dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class MiroNexDialogBinding extends ViewDataBinding {
  // views
  public final  com.fensalin.singlite.deprecate.views.HeadPortraitView headPortraitView;
  public final  android.widget.ImageView leftImage;
  public final  android.widget.ImageView rightImage;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView firstTextView;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView secondTextView;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView thirdTextView;
  // listeners
  protected View.OnClickListener clickListener;

  /**
   * The three text views arrive ordered first, second and third, and they are assigned in that
   * same order. Swapping the arguments in a subclass swaps the fields.
   */
  protected MiroNexDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.fensalin.singlite.deprecate.views.HeadPortraitView headPortraitView
    , android.widget.ImageView leftImage, android.widget.ImageView rightImage
    , com.fensalin.singlite.deprecate.views.HSingTextXView firstTextView
    , com.fensalin.singlite.deprecate.views.HSingTextXView secondTextView
    , com.fensalin.singlite.deprecate.views.HSingTextXView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headPortraitView = headPortraitView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
  //getters and abstract setters
  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public static MiroNexDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was registered. It is forwarded as is.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiroNexDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout resource is dialog_guide_gift, and a ClassCastException results if its binding
    // does not extend this class.
    return (MiroNexDialogBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.dialog_guide_gift, root, attachToRoot, component)
        ;
  }
}
