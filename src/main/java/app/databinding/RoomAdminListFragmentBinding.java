/*
 * Inflates the fr_room_admin_list layout through data binding and exposes its back button,
 * empty-state view, admin RecyclerView and title label as final fields. The three-argument inflate
 * adds the default component and forwards to the deprecated overload, which calls inflateInternal.
 * A click listener is kept in the bindable mClickListener field and set through the abstract
 * setClickListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class RoomAdminListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NoDataView2 emptyView;

  /**
   * Displays nothing until a LayoutManager and an adapter are set on it, and this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView adminList;

  @NonNull
  public final HSingTextXView titleText;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected RoomAdminListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, NoDataView2 emptyView,
      RecyclerView adminList, HSingTextXView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.adminList = adminList;
    this.titleText = titleText;
  }

  /**
   * Uses the default component, which may be null. With attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static RoomAdminListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fr_room_admin_list with the given component.
   */
  @NonNull
  @Deprecated
  public static RoomAdminListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fr_room_admin_list, root, attachToRoot, component);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
