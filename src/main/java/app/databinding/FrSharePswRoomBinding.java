/*
 * Holds typed references to the views of the fr_share_psw_room layout: a MagicIndicator, a top and
 * a bottom view, a container, a text view and a ViewPager2. inflate builds the layout through the
 * data binding library and casts the result. Nothing here links the indicator to the pager, so the
 * caller must connect them and supply the pager's adapter. setClickListener is abstract and is
 * implemented by the concrete binding that inflate returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FrSharePswRoomBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final HSingTextXView textView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * A protected slot for subclasses; this class never reads it.
   */
  protected View.OnClickListener mClickListener;

  protected FrSharePswRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, View topView, View bottomView, ConstraintLayout layout,
      HSingTextXView textView, ViewPager2 pager) {
    // The base constructor runs first; each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.topView = topView;
    this.bottomView = bottomView;
    this.layout = layout;
    this.textView = textView;
    this.pager = pager;
  }

  /**
   * The annotation allows null as well as a listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static FrSharePswRoomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrSharePswRoomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast holds only if fr_share_psw_room is bound to this class. With attachToRoot false,
    // the caller must attach the returned view.
    return (FrSharePswRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_share_psw_room, root, attachToRoot, _bindingComponent);
  }
}
