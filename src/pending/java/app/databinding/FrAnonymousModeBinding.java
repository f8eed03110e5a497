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

/**
 * Base binding for the anonymous mode screen: an enter view, a message layout, a list and a gift
 * view.
 */
public abstract class FrAnonymousModeBinding extends ViewDataBinding {
  @NonNull
  public final NormalEnterBayAndCarView enterView;

  @NonNull
  public final PartyMsgLayout messageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShowGiftParty giftParty;

  protected View.OnClickListener mClickListener;

  protected FrAnonymousModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalEnterBayAndCarView enterView, PartyMsgLayout messageLayout, RecyclerView recyclerView,
      ShowGiftParty giftParty) {
    // The field count is passed through unchanged; this class tracks no fields itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.enterView = enterView;
    this.messageLayout = messageLayout;
    this.recyclerView = recyclerView;
    this.giftParty = giftParty;
  }

  @NonNull
  public static FrAnonymousModeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, read at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrAnonymousModeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // Casts to this base type; the object is the subclass generated for this layout.
    return (FrAnonymousModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_anonymous_mode, root, attachToRoot, _bindingComponent);
  }
}
