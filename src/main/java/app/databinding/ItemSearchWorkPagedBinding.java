/*
 * Binds an already inflated item_search_work_paged view to typed fields for its nine child views.
 * Unlike the inflating bindings it offers only bind, so the caller inflates the layout first. The
 * one-argument bind supplies the default binding component and delegates to the deprecated
 * two-argument form.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;

public abstract class ItemSearchWorkPagedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RoundImageView1 avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final HSingTextXView tagText;

  @NonNull
  public final View dividerView;

  /**
   * Three ImageView and three HSingTextXView arguments sit side by side; a swap among them
   * compiles and silently binds the wrong view.
   */
  protected ItemSearchWorkPagedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView coverImage,
      RoundImageView1 avatarImage, ImageView badgeImage, ImageView actionImage,
      HSingTextXView titleText, HSingTextXView subtitleText, HSingTextXView tagText,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.actionImage = actionImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ItemSearchWorkPagedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchWorkPagedBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class to build the binding for this layout id from the given view; the cast
    // then fails with ClassCastException if that binding is some other class.
    return (ItemSearchWorkPagedBinding) ViewDataBinding.bind(component, view, R.layout.item_search_work_paged);
  }
}
