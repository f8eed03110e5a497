/*
 * Holds typed references to the views of the fr_anonymous_mode layout: a NormalEnterBayAndCarView,
 * a PartyMsgLayout, an audience RecyclerView and a ShowGiftParty view. inflate builds the layout
 * through the data binding library and casts the result to this abstract type. This class declares
 * no listener setter, so any behavior is attached by the caller on these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView;
import com.fensalin.singlite.function.gift.effect.ShowGiftParty;
import com.fensalin.singlite.function.party.widgt.PartyMsgLayout;

public abstract class FrAnonymousModeBinding extends ViewDataBinding {
  @NonNull
  public final NormalEnterBayAndCarView enterBayView;

  @NonNull
  public final PartyMsgLayout msgLayout;

  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final ShowGiftParty showGiftWindow;

  /**
   * Declared for subclasses, but unlike the dialog bindings, this class offers no setClickListener
   * to fill it.
   */
  protected View.OnClickListener mClickListener;

  protected FrAnonymousModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalEnterBayAndCarView enterBayView, PartyMsgLayout msgLayout, RecyclerView rvAudience,
      ShowGiftParty showGiftWindow) {
    // The base constructor runs first; each view reference is then assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.enterBayView = enterBayView;
    this.msgLayout = msgLayout;
    this.rvAudience = rvAudience;
    this.showGiftWindow = showGiftWindow;
  }

  @NonNull
  public static FrAnonymousModeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrAnonymousModeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast holds only if fr_anonymous_mode is bound to this class. With attachToRoot false,
    // the caller must add the returned root view itself.
    return (FrAnonymousModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_anonymous_mode, root, attachToRoot, _bindingComponent);
  }
}
