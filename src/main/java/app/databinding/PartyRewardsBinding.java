/*
 * Abstract binding for a rewards view layout with a title text and a list. Its static inflate
 * methods build the concrete binding from that layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class PartyRewardsBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  protected PartyRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PartyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the library's default component, so callers only supply the inflater, the parent and
    // the attach flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout is attached to parent only when attachToParent is true; the binding returned is
    // typed by this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_party_rewards, parent, attachToParent, component);
  }

}
