/*
 * Abstract binding holding an HSingSwipeRefreshLayout, a LoadingDialogView, a NoDataView2 and a
 * RecyclerView, each set once by a subclass constructor; there is no inflate or bind helper.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class SwipeRefreshBinding2 extends ViewDataBinding {

    public final LoadingDialogView loadingDialog;

    public final NoDataView2 emptyView;

    public final HSingSwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field order, with refreshLayout first; fields are assigned by
     * name, so only callers need to follow this order.
     */
    protected SwipeRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount,
             HSingSwipeRefreshLayout refreshLayout, LoadingDialogView loadingDialog,
             NoDataView2 emptyView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.loadingDialog = loadingDialog;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
