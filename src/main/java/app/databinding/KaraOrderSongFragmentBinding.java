/*
 * Inflates the fr_kara_order_song layout through data binding and exposes its
 * SpecialEditTextLayout, list FrameLayout and submit label as final fields. The three-argument
 * inflate adds DataBindingUtil's default component and forwards to the deprecated overload, which
 * calls inflateInternal. A click listener lives in the bindable mClickListener field, set through
 * the abstract setClickListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.SpecialEditTextLayout;

public abstract class KaraOrderSongFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SpecialEditTextLayout searchLayout;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final HSingTextXView submitText;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected KaraOrderSongFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpecialEditTextLayout searchLayout, FrameLayout listContainer,
      HSingTextXView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.listContainer = listContainer;
    this.submitText = submitText;
  }

  /**
   * Uses the default component, which may be null. attachToRoot true adds the inflated root under
   * root. False leaves attaching to the caller.
   */
  @NonNull
  public static KaraOrderSongFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Note that the layout resource inflated here is R.layout.fr_kara_order_song.
   */
  @NonNull
  @Deprecated
  public static KaraOrderSongFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fr_kara_order_song, root, attachToRoot, component);
  }

  /**
   * Implemented by the subclass. Null is an accepted argument.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
