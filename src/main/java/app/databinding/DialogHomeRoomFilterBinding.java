/*
 * Exposes the views of the dialog_home_room_filter layout as final fields, plus a click-listener
 * variable whose setter the concrete subclass implements. Callers normally use the three-argument
 * inflate. It adds the default binding component and delegates to the deprecated overload, which
 * calls inflateInternal with this layout's id. The constructor only stores the views that the
 * concrete subclass passes in, so none of these fields is reassigned after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MaxHeightRecyclerView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class DialogHomeRoomFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaxHeightRecyclerView list;

  @NonNull
  public final HSingTextXView firstText;

  @NonNull
  public final HSingTextXView secondText;

  @NonNull
  public final HSingTextXView thirdText;

  @NonNull
  public final View overlay;

  @NonNull
  public final NoDataView2 noDataView;

  /**
   * Protected so the concrete binding can read the listener that setClickListener receives.
   */
  protected OnClickListener clickListener;

  /**
   * Each view argument is assigned to the field of the same name. Three arguments share the
   * HSingTextXView type, so swapping firstText, secondText or thirdText still compiles but binds
   * the wrong view.
   */
  protected DialogHomeRoomFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, FrameLayout container,
      MaxHeightRecyclerView list, HSingTextXView firstText, HSingTextXView secondText,
      HSingTextXView thirdText, View overlay, NoDataView2 noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.container = container;
    this.list = list;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.overlay = overlay;
    this.noDataView = noDataView;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @NonNull
  public static DialogHomeRoomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout params and may itself be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeRoomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object here and is handed on unchanged to inflateInternal together
    // with the dialog_home_room_filter layout id.
    return ViewDataBinding.<DialogHomeRoomFilterBinding>inflateInternal(inflater, R.layout.dialog_home_room_filter, root, attachToRoot, component);
  }
}
