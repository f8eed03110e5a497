/*
 * Wraps the dialog_gift_send_guide layout, exposing its root ConstraintLayout and one ImageView,
 * and keeps a click listener slot for the concrete subclass. Instances come from inflate, whose
 * short form adds the default binding component before the data binding base class inflates the
 * layout.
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

public abstract class GiftSendGuideDialogBinding extends ViewDataBinding {
  protected View.OnClickListener clickListener;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView guideImage;

  protected GiftSendGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView guideImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.guideImage = guideImage;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static GiftSendGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps callers off the deprecated overload; it is null unless
    // one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftSendGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot only has an effect when a root is given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_send_guide, root, attachToRoot, component);
  }
}
