/*
 * Abstract binding for the dialog_medal_wore layout, exposing a ConstraintLayout, a cover image
 * view, two RecyclerViews, three text views and an empty-state view, plus a click-listener
 * variable held in a protected field. Instances come from inflate, which delegates to
 * ViewDataBinding.inflateInternal with that layout resource. The constructor passes the binding
 * component, root and local field count to ViewDataBinding before storing each view, and a
 * subclass implements setClickListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class MedalWoreDialogBinding extends ViewDataBinding {
  /**
   * Listener for the setClickListener variable, protected so a subclass can store and read it.
   */
  protected View.OnClickListener clickListener;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView descText;

  @NonNull
  public final HSingTextXView tipText;

  @NonNull
  public final NoDataView2 emptyView;

  protected MedalWoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView coverImage, RecyclerView listView,
      RecyclerView secondListView, HSingTextXView titleText, HSingTextXView descText,
      HSingTextXView tipText, NoDataView2 emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.listView = listView;
    this.secondListView = secondListView;
    this.titleText = titleText;
    this.descText = descText;
    this.tipText = tipText;
    this.emptyView = emptyView;
  }

  /**
   * Abstract: how the listener is stored and whether a rebind follows is decided by the subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static MedalWoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil, which is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalWoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_medal_wore, adds it to root only when attachToRoot
    // is true, and returns the binding mapped to that layout as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_medal_wore, root, attachToRoot, component);
  }
}
