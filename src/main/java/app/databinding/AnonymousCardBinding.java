/*
 * Gives typed access to the eleven views of the fr_anonymous_card layout, plus a slot for one
 * click listener. Callers get an instance through inflate. The three-argument overload fills in
 * the default binding component and delegates to the four-argument one. That overload hands the
 * layout id to the data binding base class, which inflates the views and returns the concrete
 * binding. The view fields are fixed at construction, while setClickListener is left to the
 * concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.DrawableCenterTextView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public abstract class AnonymousCardBinding extends ViewDataBinding {
  /**
   * Protected so the concrete subclass can keep the listener passed to setClickListener; it is
   * null until something assigns it.
   */
  protected View.OnClickListener clickListener;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HeadPortraitView headPortrait;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final DrawableCenterTextView actionButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final HSingTextXView nameText;

  @NonNull
  public final HSingTextXView cardText;

  @NonNull
  public final DrawableCenterTextView closeButton;

  @NonNull
  public final View divider;

  protected AnonymousCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView titleText, HeadPortraitView headPortrait, LinearLayout infoLayout,
      ConstraintLayout leftLayout, ConstraintLayout rightLayout, DrawableCenterTextView actionButton,
      ImageView badgeImage, HSingTextXView nameText, HSingTextXView cardText,
      DrawableCenterTextView closeButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headPortrait = headPortrait;
    this.infoLayout = infoLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.actionButton = actionButton;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.cardText = cardText;
    this.closeButton = closeButton;
    this.divider = divider;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static AnonymousCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last registered with DataBindingUtil, and null when
    // nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnonymousCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; a null root gives it no parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fr_anonymous_card, root, attachToRoot, component);
  }
}
