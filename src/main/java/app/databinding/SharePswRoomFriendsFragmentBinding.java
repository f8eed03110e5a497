/*
 * Binds the fr_share_psw_room_friends layout and exposes its empty-state view and its list as
 * final fields. inflate supplies the default binding component, and inflateInternal inflates the
 * layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class SharePswRoomFriendsFragmentBinding extends ViewDataBinding {
  // views
  public final  com.fensalin.singlite.deprecate.views.EmptyView emptyView;
  public final  androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Stores the empty view and the list after the base class registers the root. _localFieldCount
   * is passed through so the base class can size its observer tracking.
   */
  protected SharePswRoomFriendsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.fensalin.singlite.deprecate.views.EmptyView emptyView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  public static SharePswRoomFriendsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded even when it is null.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharePswRoomFriendsFragmentBinding inflateInternal(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast fails with ClassCastException unless the binding built for
    // fr_share_psw_room_friends extends this class.
    return (SharePswRoomFriendsFragmentBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.fr_share_psw_room_friends, root, attachToRoot, component)
        ;
  }
}
