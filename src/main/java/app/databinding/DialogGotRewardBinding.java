/*
 * Holds typed references to the views of the dialog_got_reward layout: an image, a rounded image,
 * a linear container, a marquee text view, a divider and a PartyRewardView. inflate builds the
 * layout through the data binding library and returns it cast to this abstract type. Because
 * setClickListener is abstract, the returned object is a concrete subclass that implements it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.function.party.widgt.PartyRewardView;

public abstract class DialogGotRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundImageView1 roundImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MarqueeHSingTextView marqueeTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final PartyRewardView rewardView;

  /**
   * A listener slot that subclasses can reach; nothing in this class reads or writes it.
   */
  protected View.OnClickListener mClickListener;

  protected DialogGotRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RoundImageView1 roundImageView, LinearLayout linearLayout,
      MarqueeHSingTextView marqueeTextView, View divider, PartyRewardView rewardView) {
    // The base constructor runs first; each view reference below is then fixed for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.roundImageView = roundImageView;
    this.linearLayout = linearLayout;
    this.marqueeTextView = marqueeTextView;
    this.divider = divider;
    this.rewardView = rewardView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static DialogGotRewardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Calls the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGotRewardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to the hierarchy itself.
    return (DialogGotRewardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_got_reward, root, attachToRoot, _bindingComponent);
  }
}
