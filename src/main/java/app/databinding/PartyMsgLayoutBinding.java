/*
 * Holds a message layout together with its message list and inflates it from
 * R.layout.layout_party_msg. The three-argument inflate uses the default binding component from
 * DataBindingUtil and forwards to the four-argument one. That overload asks ViewDataBinding to
 * inflate the layout and casts the binding it returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.party.widgt.NewMessageLayout;
import com.fensalin.singlite.function.party.widgt.PartyMsgRecyclerView;

public abstract class PartyMsgLayoutBinding extends ViewDataBinding {

  public final NewMessageLayout msgLayout;

  public final PartyMsgRecyclerView rvMessages;

  protected PartyMsgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewMessageLayout msgLayout, PartyMsgRecyclerView rvMessages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgLayout = msgLayout;
    this.rvMessages = rvMessages;
  }

  public static PartyMsgLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyMsgLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    return (PartyMsgLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_party_msg, root, attachToRoot, _bindingComponent);
  }
}
