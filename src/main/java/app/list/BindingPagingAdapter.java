/*
 * Shows items from ListAdapter's diffed list in RecyclerView rows, each holding a data binding
 * from a holder that a subclass builds. Lists are submitted through ListAdapter, which compares
 * them with the given item callback and sends the change notifications. onCreateViewHolder wires
 * click listeners once per holder. At click time the dispatch helpers look up the holder's current
 * position and item and call whichever callback is set. onBindViewHolder puts the item in the
 * binding, runs onBindItem, then flushes the binding.
 */
package app.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * A list adapter for RecyclerView.
 */
public class BindingPagingAdapter<T> extends ListAdapter<T, FastViewHolder> {

    private final int layoutId;

    private Function3<? super T, ? super View, ? super Integer, kotlin.Unit> onItemViewClick;
    private Function3<? super T, ? super View, ? super Integer, Boolean> onItemViewLongClick;
    private Function2<? super T, ? super Integer, kotlin.Unit> onItemClick;
    /**
     * Clicks always use the current value of these fields. A listener set after a holder was
     * created reaches that holder only if a listener of that kind was already set when the holder
     * was created.
     */
    private Function2<? super T, ? super Integer, Boolean> onItemLongClick;

    /**
     * The diff callback goes to ListAdapter, which uses it to compute list changes. The null check
     * comes after super() because Java requires the super call first.
     */
    public BindingPagingAdapter(DiffUtil.ItemCallback<T> diffCallback, int layoutId) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        this.layoutId = layoutId;
    }

    /**
     * 默认参数构造：mask 的第 2 位表示未传 layoutId
     */
    public BindingPagingAdapter(DiffUtil.ItemCallback diffCallback, int layoutId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // With bit value 2 set in mask, layoutId becomes 0; the diff callback is always passed
        // through.
        this(diffCallback, (mask & 2) != 0 ? 0 : layoutId);
    }

    public final void setOnItemViewClickListener(Function3<? super T, ? super View, ? super Integer, kotlin.Unit> listener) {
        this.onItemViewClick = listener;
    }

    public final void setOnItemViewLongClickListener(Function3<? super T, ? super View, ? super Integer, Boolean> listener) {
        this.onItemViewLongClick = listener;
    }

    public final void setOnItemClickListener(Function2<? super T, ? super Integer, kotlin.Unit> listener) {
        this.onItemClick = listener;
    }

    public final void setOnItemLongClickListener(Function2<? super T, ? super Integer, Boolean> listener) {
        this.onItemLongClick = listener;
    }

    /**
     * 生成具体绑定的ViewHolder，默认实现直接抛出异常
     * @param parent ViewGroup
     * @param viewType Type
     */
    protected FastViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        // onCreateViewHolder calls this for every new row, so a subclass must override it;
        // otherwise creation fails with NullPointerException.
        throw null;
    }

    /**
     * 在item被绑定时回调
     * @param item 当前item
     * @param holder 当前holder
     * @param postion 当前位置
     */
    protected void onBindItem(T item, FastViewHolder holder, int postion) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public void onBindViewHolder(FastViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads ListAdapter's current list, and the setVariable ids must match the
        // layout's variables. executePendingBindings() is called only after onBindItem returns.
        holder.getBinding().setVariable(2, this.getItem(position));
        this.onBindItem(this.getItem(position), holder, position);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public FastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Listeners attach once per created holder and stay with it when RecyclerView recycles it
        // for other positions.
        FastViewHolder holder = this.createBindingViewHolder(parent, viewType);
        if (this.onItemClick != null) {
            holder.getBinding().q().setOnClickListener((View.OnClickListener)(v) -> {
                dispatchItemClick(holder, this, v);
            });
        }

        if (this.onItemLongClick != null) {
            holder.getBinding().q().setOnLongClickListener((View.OnLongClickListener)(v) ->
                    dispatchItemLongClick(holder, this, v));
        }

        if (this.onItemViewClick != null) {
            View.OnClickListener listener = (View.OnClickListener)(v) -> {
                dispatchItemViewClick(holder, this, v);
            };
            // Per-view listeners go into the binding as variables 1 and 3 instead of onto a view,
            // so the layout chooses which views trigger them.
            holder.getBinding().setVariable(1, listener);
        }

        if (this.onItemViewLongClick != null) {
            View.OnLongClickListener listener2 = (View.OnLongClickListener)(v) ->
                    dispatchItemViewLongClick(holder, this, v);
            holder.getBinding().setVariable(3, listener2);
        }

        // No post-creation hook runs here, unlike in BindingAdapter; subclasses adjust holders
        // inside createBindingViewHolder.
        return holder;
    }

    @SensorsDataInstrumented
    private static final void dispatchItemClick(FastViewHolder holder, BindingPagingAdapter<?> adapter, View it) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The position is looked up on each click, so it matches the current list after diffs.
        // NO_POSITION skips the callback, but the click is still tracked.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            Function2 onItemClick = adapter.onItemClick;
            if (onItemClick != null) {
                Object item = adapter.getItem(position);
                // The position is boxed as an Integer because the callback takes generic
                // arguments.
                onItemClick.invoke(item, Integer.valueOf(position));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    private static final boolean dispatchItemLongClick(FastViewHolder holder, BindingPagingAdapter<?> adapter, View it) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        boolean consumed = false;
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            Function2 onItemLongClick = adapter.onItemLongClick;
            if (onItemLongClick != null) {
                Object item = adapter.getItem(position);
                // The callback's Boolean result is unboxed, so a null result would throw
                // NullPointerException.
                consumed = (Boolean)onItemLongClick.invoke(item, Integer.valueOf(position));
            }
        } else {
            // With no position the long click is consumed (true); with a position and no listener
            // the result is false.
            consumed = true;
        }

        return consumed;
    }

    @SensorsDataInstrumented
    private static final void dispatchItemViewClick(FastViewHolder holder, BindingPagingAdapter<?> adapter, View it) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            Function3 onItemViewClick = adapter.onItemViewClick;
            if (onItemViewClick != null) {
                Object item = adapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                onItemViewClick.invoke(item, it, Integer.valueOf(position));
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Follows dispatchItemLongClick, and also passes the clicked view to the listener.
     */
    private static final boolean dispatchItemViewLongClick(FastViewHolder holder, BindingPagingAdapter<?> adapter, View it) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        boolean consumed = false;
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            Function3 onItemViewLongClick = adapter.onItemViewLongClick;
            if (onItemViewLongClick != null) {
                Object item = adapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                consumed = (Boolean)onItemViewLongClick.invoke(item, it, Integer.valueOf(position));
            }
        } else {
            consumed = true;
        }

        return consumed;
    }
}
