/*
 * Inflates the fr_party_profile layout through data binding and exposes its 54 views as final
 * fields, so profile code can read and fill them directly. Control enters through inflate, which
 * resolves the default component and delegates to inflateInternal. The inflater locates each view
 * and passes it to the protected constructor, which only stores it. A click listener is held in
 * the bindable mClickListener field, and setClickListener is left abstract for the implementing
 * subclass.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.DrawableCenterTextView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.RTLSeekBar;
import com.fensalin.singlite.deprecate.views.UserNickTextView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.user.views.AppellationLabel;
import com.fensalin.singlite.function.user.views.MedalsIconView;
import com.fensalin.singlite.function.user.views.UserLevelView;
import com.fensalin.singlite.function.user.views.WealthIconView;

/**
 * Abstract, so the object inflateInternal returns is a subclass. This type fixes only the view
 * fields and factory methods that callers compile against.
 */
public abstract class PartyProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppellationLabel appellationLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so those views show or hide together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final HeadPortraitView portrait;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView countryIcon;

  /**
   * infoRow1 to infoRow6 share one type. Only their constructor position decides which view each
   * field holds.
   */
  @NonNull
  public final LinearLayout infoRow1;

  @NonNull
  public final LinearLayout infoRow2;

  @NonNull
  public final LinearLayout infoRow3;

  @NonNull
  public final LinearLayout infoRow4;

  @NonNull
  public final LinearLayout infoRow5;

  @NonNull
  public final LinearLayout infoRow6;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout tagRow;

  @NonNull
  public final ConstraintLayout nickRow;

  @NonNull
  public final ConstraintLayout friendLayout;

  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final LinearLayout badgeRow;

  @NonNull
  public final UserNickTextView nickText;

  @NonNull
  public final WrapSVGAImageView svgaAvatar;

  /**
   * Like photoList, this RecyclerView shows no items until a LayoutManager and an adapter are set
   * on it. This class sets neither.
   */
  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final HSingTextXView signatureText;

  @NonNull
  public final ImageView coverImage;

  /**
   * statText1 to statText3 are same-typed labels distinguished only by their number and
   * constructor position.
   */
  @NonNull
  public final HSingTextXView statText1;

  @NonNull
  public final HSingTextXView statText2;

  @NonNull
  public final HSingTextXView statText3;

  @NonNull
  public final DrawableCenterTextView followButton;

  @NonNull
  public final HSingTextXView idText;

  /**
   * infoText1 to infoText6 are six same-typed labels. Their numbering matches infoRow1 to infoRow6
   * in name only; the code here does not link them.
   */
  @NonNull
  public final HSingTextXView infoText1;

  @NonNull
  public final HSingTextXView infoText2;

  @NonNull
  public final HSingTextXView infoText3;

  @NonNull
  public final HSingTextXView infoText4;

  @NonNull
  public final HSingTextXView infoText5;

  @NonNull
  public final HSingTextXView infoText6;

  @NonNull
  public final ImageView verifyIcon;

  @NonNull
  public final DrawableCenterTextView messageButton;

  /**
   * valueText1 to valueText7 are seven same-typed labels, placed by constructor position alone.
   */
  @NonNull
  public final HSingTextXView valueText1;

  @NonNull
  public final HSingTextXView valueText2;

  @NonNull
  public final HSingTextXView valueText3;

  @NonNull
  public final HSingTextXView valueText4;

  @NonNull
  public final HSingTextXView valueText5;

  @NonNull
  public final HSingTextXView valueText6;

  @NonNull
  public final HSingTextXView valueText7;

  @NonNull
  public final View statusDot;

  @NonNull
  public final MedalsIconView medalsView;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final WealthIconView wealthView;

  @NonNull
  public final RTLSeekBar seekBar;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected PartyProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppellationLabel appellationLabel, ConstraintLayout container,
      View divider, Group group, HeadPortraitView portrait, ImageView avatarFrame,
      ImageView genderIcon, ImageView levelIcon, ImageView vipIcon, ImageView countryIcon,
      LinearLayout infoRow1, LinearLayout infoRow2, LinearLayout infoRow3,
      LinearLayout infoRow4, LinearLayout infoRow5, LinearLayout infoRow6,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout, LinearLayout tagRow,
      ConstraintLayout nickRow, ConstraintLayout friendLayout, ConstraintLayout followLayout,
      LinearLayout badgeRow, UserNickTextView nickText, WrapSVGAImageView svgaAvatar,
      RecyclerView medalList, RecyclerView photoList, HSingTextXView signatureText,
      ImageView coverImage, HSingTextXView statText1, HSingTextXView statText2,
      HSingTextXView statText3, DrawableCenterTextView followButton,
      HSingTextXView idText, HSingTextXView infoText1, HSingTextXView infoText2,
      HSingTextXView infoText3, HSingTextXView infoText4, HSingTextXView infoText5,
      HSingTextXView infoText6, ImageView verifyIcon, DrawableCenterTextView messageButton,
      HSingTextXView valueText1, HSingTextXView valueText2, HSingTextXView valueText3,
      HSingTextXView valueText4, HSingTextXView valueText5, HSingTextXView valueText6,
      HSingTextXView valueText7, View statusDot, MedalsIconView medalsView,
      UserLevelView levelView, WealthIconView wealthView, RTLSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appellationLabel = appellationLabel;
    this.container = container;
    this.divider = divider;
    this.group = group;
    this.portrait = portrait;
    this.avatarFrame = avatarFrame;
    this.genderIcon = genderIcon;
    this.levelIcon = levelIcon;
    this.vipIcon = vipIcon;
    this.countryIcon = countryIcon;
    this.infoRow1 = infoRow1;
    this.infoRow2 = infoRow2;
    this.infoRow3 = infoRow3;
    this.infoRow4 = infoRow4;
    this.infoRow5 = infoRow5;
    this.infoRow6 = infoRow6;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.tagRow = tagRow;
    this.nickRow = nickRow;
    this.friendLayout = friendLayout;
    this.followLayout = followLayout;
    this.badgeRow = badgeRow;
    this.nickText = nickText;
    this.svgaAvatar = svgaAvatar;
    this.medalList = medalList;
    this.photoList = photoList;
    this.signatureText = signatureText;
    this.coverImage = coverImage;
    this.statText1 = statText1;
    this.statText2 = statText2;
    this.statText3 = statText3;
    this.followButton = followButton;
    this.idText = idText;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.verifyIcon = verifyIcon;
    this.messageButton = messageButton;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.statusDot = statusDot;
    this.medalsView = medalsView;
    this.levelView = levelView;
    this.wealthView = wealthView;
    this.seekBar = seekBar;
  }

  /**
   * Short form for callers without their own component. It looks up DataBindingUtil's default,
   * which may be null, and forwards to the four-argument overload.
   */
  @NonNull
  public static PartyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new root under root. False uses root only to build layout
   * parameters, leaving the caller to add getRoot().
   */
  @NonNull
  @Deprecated
  public static PartyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fr_party_profile, root, attachToRoot, component);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
