/*
 * Base class for a user card layout that exposes twenty-five views as public final fields. They
 * include nested constraint layouts, avatar and frame containers, three SVGA image views, three
 * round images, three icons, nine text views and a divider. The constructor takes each view in
 * field order and stores it once, so whoever constructs it must find and pass every view. The
 * class declares no listeners or inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

public abstract class UserCardBinding3 extends ViewDataBinding {

  /**
   * The fields are final, so the same view instances are kept for the lifetime of this binding.
   */
  public final ConstraintLayout clRoot;

  public final ConstraintLayout clContent;

  public final ConstraintLayout clTop;

  public final FrameLayout flAvatar;

  public final HeadPortraitView headPortrait;

  public final WrapSVGAImageView svgaFrame;

  public final WrapSVGAImageView svgaEffect;

  public final ImageView ivBadge;

  public final ImageView ivCrown;

  public final ImageView ivLevel;

  public final FrameLayout flFrame;

  public final RoundImageView1 ivRoundLeft;

  public final RoundImageView1 ivRoundMid;

  public final RoundImageView1 ivRoundRight;

  public final WrapSVGAImageView svgaRing;

  public final HSingTextXView tvNickname;

  public final HSingTextXView tvAge;

  public final HSingTextXView tvRegion;

  public final HSingTextXView tvSign;

  public final HSingTextXView tvBio;

  public final HSingTextXView tvFans;

  public final HSingTextXView tvFollow;

  public final HSingTextXView tvGift;

  public final HSingTextXView tvTag;

  public final View divider;

  /**
   * Parameter order equals field order, e.g. the eleventh view is flFrame. Because several views
   * share a type, passing them in another order still compiles but puts views into the wrong
   * fields.
   */
  protected UserCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clContent, ConstraintLayout clTop,
      FrameLayout flAvatar, HeadPortraitView headPortrait, WrapSVGAImageView svgaFrame,
      WrapSVGAImageView svgaEffect, ImageView ivBadge, ImageView ivCrown, ImageView ivLevel,
      FrameLayout flFrame, RoundImageView1 ivRoundLeft, RoundImageView1 ivRoundMid,
      RoundImageView1 ivRoundRight, WrapSVGAImageView svgaRing, HSingTextXView tvNickname,
      HSingTextXView tvAge, HSingTextXView tvRegion, HSingTextXView tvSign, HSingTextXView tvBio,
      HSingTextXView tvFans, HSingTextXView tvFollow, HSingTextXView tvGift, HSingTextXView tvTag,
      View divider) {
    // _localFieldCount is passed unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clContent = clContent;
    this.clTop = clTop;
    this.flAvatar = flAvatar;
    this.headPortrait = headPortrait;
    this.svgaFrame = svgaFrame;
    this.svgaEffect = svgaEffect;
    this.ivBadge = ivBadge;
    this.ivCrown = ivCrown;
    this.ivLevel = ivLevel;
    this.flFrame = flFrame;
    this.ivRoundLeft = ivRoundLeft;
    this.ivRoundMid = ivRoundMid;
    this.ivRoundRight = ivRoundRight;
    this.svgaRing = svgaRing;
    this.tvNickname = tvNickname;
    this.tvAge = tvAge;
    this.tvRegion = tvRegion;
    this.tvSign = tvSign;
    this.tvBio = tvBio;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvTag = tvTag;
    this.divider = divider;
  }
}
