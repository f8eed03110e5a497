/*
 * Binds the activity_feedback_record layout, giving final fields for its no-data view, its list, a
 * content view and a tip text view. Unlike the other inflaters, this one takes no parent. The
 * single inflate call fills in the default component and delegates to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class FeedbackRecordBinding extends ViewDataBinding {
  // views
  public final  com.fensalin.singlite.deprecate.views.NoDataView2 noDataView;
  public final  androidx.recyclerview.widget.RecyclerView recyclerView;
  public final  android.view.View contentView;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView tipView;

  /**
   * Each of the four views is assigned unchanged after the base class records the root.
   */
  protected FeedbackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.fensalin.singlite.deprecate.views.NoDataView2 noDataView, androidx.recyclerview.widget.RecyclerView recyclerView
    , android.view.View contentView, com.fensalin.singlite.deprecate.views.HSingTextXView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.contentView = contentView;
    this.tipView = tipView;
  }

  /**
   * Because no parent is given, the root element's layout attributes are not resolved against any
   * container until the caller attaches the root view itself.
   */
  public static FeedbackRecordBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackRecordBinding inflateInternal(LayoutInflater inflater, Object component) {
    // The null root and false attach flag mean the returned tree is detached. The cast requires
    // the layout's binding to extend this class.
    return (FeedbackRecordBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_record, null, false, component)
        ;
  }
}
