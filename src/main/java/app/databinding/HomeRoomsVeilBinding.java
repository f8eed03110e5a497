/*
 * Holds typed references to an empty-state view, a VeilLayout from the androidveil library and a
 * home rooms list view of one layout. The constructor stores all three in final fields; no factory
 * is declared, so a concrete subclass builds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.function.home.view.AutoRefreshHomeRoomsView;
import com.skydoves.androidveil.VeilLayout;

public abstract class HomeRoomsVeilBinding extends ViewDataBinding {
  @NonNull
  public final NoDataView2 emptyView;

  @NonNull
  public final VeilLayout veilLayout;

  @NonNull
  public final AutoRefreshHomeRoomsView roomsView;

  protected HomeRoomsVeilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataView2 emptyView, VeilLayout veilLayout, AutoRefreshHomeRoomsView roomsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.veilLayout = veilLayout;
    this.roomsView = roomsView;
  }
}
