/*
 * Wraps the dialog_search_result layout, holding eleven typed view references and a click listener
 * slot. inflate with three arguments supplies the default binding component and forwards to the
 * deprecated four-argument form. That form has the data binding base class inflate the layout and
 * return the concrete binding, and setClickListener is left to that concrete subclass.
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
import com.fensalin.singlite.deprecate.views.RoundImageView1;

public abstract class SearchResultDialogBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can keep the listener from setClickListener; null until
   * assigned.
   */
  protected View.OnClickListener clickListener;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RoundImageView1 roundCoverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final HSingTextXView tagText;

  @NonNull
  public final HSingTextXView countText;

  @NonNull
  public final View divider;

  /**
   * coverImage, avatarImage and iconImage are plain ImageView while roundCoverImage is
   * RoundImageView1. The four HSingTextXView arguments likewise differ only by position, so keep
   * the order tied to the field names.
   */
  protected SearchResultDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView coverImage,
      ImageView avatarImage, RoundImageView1 roundCoverImage, ImageView iconImage,
      HSingTextXView titleText, HSingTextXView subtitleText, HSingTextXView tagText,
      HSingTextXView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.roundCoverImage = roundCoverImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.countText = countText;
    this.divider = divider;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static SearchResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds as default, null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means no parent layout params and makes attachToRoot have no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_search_result, root, attachToRoot, component);
  }
}
