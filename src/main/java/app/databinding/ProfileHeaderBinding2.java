/*
 * Abstract binding base for a screen built from a coordinator layout, a collapsing app bar, a
 * header with an avatar and texts, tabs and a view pager. It stores the eleven views as final
 * non-null fields. Handling of the listener is left to subclasses through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final HSingTextXView nameText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final HeadPortraitView avatar;

  /**
   * Nothing in this class reads or writes this field; it is protected and so open to subclasses.
   */
  protected View.OnClickListener clickListener;

  @NonNull
  public final ViewPager pager;

  protected ProfileHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinator, CollapsingToolbarLayout collapsingToolbar,
      ImageView backgroundImage, RelativeLayout headerLayout, HSingTextXView nameText,
      TabLayout tabs, HSingTextXView titleText, HSingTextXView subtitleText,
      HeadPortraitView avatar, ViewPager pager) {
    // Several parameters share a type, so a swapped argument from a subclass would compile without
    // error; the order passed in must match these assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.collapsingToolbar = collapsingToolbar;
    this.backgroundImage = backgroundImage;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatar = avatar;
    this.pager = pager;
  }

  /**
   * Implemented by each concrete subclass, which decides which of these views receive the
   * listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
