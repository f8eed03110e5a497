/*
 * Exposes the empty-state view and the list of the dialog_audience_list layout as final fields,
 * and inflates that layout through the data binding framework. inflate fills in the default
 * binding component and hands off to inflateInternal, which casts the framework's result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class AudienceListDialogBinding extends ViewDataBinding {
  // views
  public final  com.fensalin.singlite.deprecate.views.EmptyView emptyView;
  public final  androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Keeps the two views a subclass found in the inflated tree. The base constructor runs first, so
   * the root is registered before the fields are set.
   */
  protected AudienceListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.fensalin.singlite.deprecate.views.EmptyView emptyView
    , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  public static AudienceListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when it is true the new tree is added to
    // root, and when it is false root only supplies layout parameters.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudienceListDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // A ClassCastException is thrown if the binding made for dialog_audience_list does not extend
    // this class.
    return (AudienceListDialogBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audience_list, root, attachToRoot, component)
        ;
  }
}
