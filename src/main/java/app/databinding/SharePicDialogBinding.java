/*
 * Abstract binding for a share picture dialog: a root ConstraintLayout bounded by start and end
 * guidelines, an included ItemCardBinding header, a QR image, an avatar, a
 * ShareUserAchievementView and a name text. Static inflate methods inflate
 * R.layout.dialog_share_web_pic and cast the result. There is no click handler slot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.share.view.ShareUserAchievementView;

public abstract class SharePicDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ShareUserAchievementView achievementView;

  @NonNull
  public final HSingTextXView nameText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * A nested binding for an included layout, so its views are reached through this field rather
   * than directly.
   */
  @NonNull
  public final ItemCardBinding headerInclude;

  /**
   * Two Guidelines and two ImageViews share types; keep startGuideline before endGuideline and
   * qrImage before avatarImage.
   */
  protected SharePicDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline startGuideline, Guideline endGuideline,
      ItemCardBinding headerInclude, ImageView qrImage, ImageView avatarImage,
      ShareUserAchievementView achievementView, HSingTextXView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.headerInclude = headerInclude;
    this.qrImage = qrImage;
    this.avatarImage = avatarImage;
    this.achievementView = achievementView;
    this.nameText = nameText;
  }

  @NonNull
  public static SharePicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from g_2.g() and forwards the parent and attach flag.
    return inflate(inflater, root, attachToRoot, g_2.g());
  }

  @Deprecated
  public static SharePicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout name differs from the class name; this resource id must keep pointing at the
    // layout whose binding class is this one, or the cast fails.
    return (SharePicDialogBinding) inflateInternal(inflater, R.layout.dialog_share_web_pic, root, attachToRoot, bindingComponent);
  }
}
