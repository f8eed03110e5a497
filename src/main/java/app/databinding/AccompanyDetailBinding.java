/*
 * Holds typed references to the views of a detail screen laid out as an app bar with a collapsing
 * toolbar, a header, a body and an info area, plus a click listener that data binding can push
 * into the layout. The constructor receives the root view and every referenced view in a fixed
 * order and stores each in a final field, so callers reach views without looking them up by id. No
 * factory method is declared here, and setClickListener is abstract, so a concrete subclass builds
 * the binding and decides how the listener reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fensalin.singlite.deprecate.views.GuidePopView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.accompany.view.FireLayout;
import com.fensalin.singlite.function.accompany.view.progressbtn.accompany.DetailProgressButton;
import com.fensalin.singlite.function.accompany.view.progressbtn.accompany.SmallDetailProgressButton;

public abstract class AccompanyDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final GuidePopView guideView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final FireLayout fireLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final HSingTextXView titleText;

  /**
   * DetailProgressButton and SmallDetailProgressButton are different types, so these two buttons
   * cannot be swapped in the constructor call without a compile error.
   */
  @NonNull
  public final DetailProgressButton actionButton;

  @NonNull
  public final SmallDetailProgressButton smallActionButton;

  @NonNull
  public final HSingTextXView nameText;

  @NonNull
  public final HSingTextXView idText;

  @NonNull
  public final HSingTextXView levelText;

  @NonNull
  public final HSingTextXView followText;

  @NonNull
  public final HSingTextXView fansText;

  @NonNull
  public final HSingTextXView workText;

  @NonNull
  public final HSingTextXView descText;

  @NonNull
  public final HSingTextXView countText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomSpace;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Many parameters share a type: six ImageViews, nine HSingTextXViews, three ConstraintLayouts
   * and two plain Views. A caller that passes two of the same type in the wrong order still
   * compiles but binds each field to the wrong view, so the argument order must follow the
   * parameter list exactly.
   */
  protected AccompanyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout topContainer, GuidePopView guideView,
      ImageView avatarImage, ImageView coverImage, ImageView levelIcon, ImageView crownIcon,
      ImageView vipIcon, ImageView medalIcon, ConstraintLayout infoLayout, FireLayout fireLayout,
      LinearLayout tagLayout, HSingTextXView titleText, DetailProgressButton actionButton,
      SmallDetailProgressButton smallActionButton, HSingTextXView nameText, HSingTextXView idText,
      HSingTextXView levelText, HSingTextXView followText, HSingTextXView fansText,
      HSingTextXView workText, HSingTextXView descText, HSingTextXView countText,
      View bottomDivider, View bottomSpace) {
    // The superclass keeps the binding component and root view and reserves listener slots for
    // _localFieldCount observed variables; Java requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.topContainer = topContainer;
    this.guideView = guideView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.levelIcon = levelIcon;
    this.crownIcon = crownIcon;
    this.vipIcon = vipIcon;
    this.medalIcon = medalIcon;
    this.infoLayout = infoLayout;
    this.fireLayout = fireLayout;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.smallActionButton = smallActionButton;
    this.nameText = nameText;
    this.idText = idText;
    this.levelText = levelText;
    this.followText = followText;
    this.fansText = fansText;
    this.workText = workText;
    this.descText = descText;
    this.countText = countText;
    this.bottomDivider = bottomDivider;
    this.bottomSpace = bottomSpace;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
