/*
 * Base class for an upgrade reward panel with three images, three reward texts, three progress
 * views, and title, description, tip and button texts. Static inflate methods build it from
 * R.layout.layout_upgrade_reward, with the short form passing the default binding component from
 * DataBindingUtil. Subclasses must implement setClickListener and get a protected mClickListener
 * field in which to keep the listener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.party.widgt.PartyRewardProgressView;

public abstract class UpgradeRewardBinding extends ViewDataBinding {

  public final ImageView ivFirst;

  public final ImageView ivSecond;

  public final ImageView ivThird;

  public final HSingTextXView tvTitle;

  public final HSingTextXView tvDesc;

  public final HSingTextXView tvReward1;

  public final HSingTextXView tvReward2;

  public final HSingTextXView tvReward3;

  public final HSingTextXView tvTip;

  public final HSingTextXView tvBtn;

  public final PartyRewardProgressView progressFirst;

  public final PartyRewardProgressView progressSecond;

  public final PartyRewardProgressView progressThird;

  /**
   * Protected so a concrete subclass can read and assign it; it starts as null.
   */
  protected View.OnClickListener mClickListener;

  /**
   * The thirteen views arrive in field order and are stored once, and _localFieldCount is passed
   * on to ViewDataBinding.
   */
  protected UpgradeRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, ImageView ivThird, HSingTextXView tvTitle,
      HSingTextXView tvDesc, HSingTextXView tvReward1, HSingTextXView tvReward2,
      HSingTextXView tvReward3, HSingTextXView tvTip, HSingTextXView tvBtn,
      PartyRewardProgressView progressFirst, PartyRewardProgressView progressSecond,
      PartyRewardProgressView progressThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvReward1 = tvReward1;
    this.tvReward2 = tvReward2;
    this.tvReward3 = tvReward3;
    this.tvTip = tvTip;
    this.tvBtn = tvBtn;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.progressThird = progressThird;
  }

  public static UpgradeRewardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeRewardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // inflateInternal picks the binding class registered for this layout, and the cast assumes it
    // is a subclass of this one.
    return (UpgradeRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_upgrade_reward, root, attachToRoot, _bindingComponent);
  }

  /**
   * Abstract, so each concrete binding decides how the listener is stored and applied.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
