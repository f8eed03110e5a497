/*
 * Binds the view_no_list_data_refresh_fill layout: a swipe refresh layout, a loading view, an
 * empty-data view, a list and a RelativeLayout for content. Both inflate overloads take only an
 * inflater, because the layout is always inflated with no parent and is never attached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class ViewNoListDataRefreshFillBinding extends ViewDataBinding {
    public final HSingSwipeRefreshLayout refreshLayout;
    public final LoadingDialogView loadingView;
    public final NoDataView2 emptyView;
    public final RecyclerView listView;
    public final RelativeLayout contentLayout;

    /**
     * Parameter names do not match their types or fields: tabLayout is the refresh layout, and
     * imageView is the NoDataView2 stored as emptyView.
     */
    protected ViewNoListDataRefreshFillBinding(Object bindingComponent, View root, int localFieldCount,
                                               HSingSwipeRefreshLayout tabLayout, LoadingDialogView loadingDialogView,
                                               NoDataView2 imageView, RecyclerView recyclerView, RelativeLayout layout) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = tabLayout;
        this.loadingView = loadingDialogView;
        this.emptyView = imageView;
        this.listView = recyclerView;
        this.contentLayout = layout;
    }

    public static ViewNoListDataRefreshFillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNoListDataRefreshFillBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached root whose XML layout
        // attributes are not turned into layout parameters. The caller attaches it and supplies
        // them.
        return (ViewNoListDataRefreshFillBinding) inflateInternal(inflater, R.layout.view_no_list_data_refresh_fill, null, false, component);
    }


}
