/*
 * Abstract base holding a RelativeLayout root, a NoDataView2, a RecyclerView, a title, an image
 * and a bottom view as final fields. It also has a protected click listener field for subclasses.
 * It offers no inflate helper, so instances come only from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class NoDataBinding extends ViewDataBinding {

    protected View.OnClickListener mClickListener;

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NoDataView2 noDataView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HSingTextXView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View bottomView;

    /**
     * Several parameters share a type, so the order must match the subclass's call; a swap would
     * still compile.
     */
    protected NoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, NoDataView2 noDataView, RecyclerView recyclerView
        , HSingTextXView titleView, ImageView imageView, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.noDataView = noDataView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.bottomView = bottomView;
    }
    /**
     * Left to the subclass, which inherits mClickListener to keep the value.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
