/*
 * Holds a mutable in-memory list of items and shows each one in a RecyclerView row inflated from
 * one data-binding layout. Item changes go through setItems, addItem and removeAt, which edit the
 * list and then send the matching RecyclerView notification. onCreateViewHolder wires click
 * listeners once per holder. At click time the dispatch helpers look up the holder's current
 * position and item and call whichever callback is set. onBindViewHolder puts the item into the
 * binding, runs the onPreBind and onPostBind hooks, then flushes the binding.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * An array adapter for RecyclerView.
 */
public class BindingAdapter<T> extends RecyclerView.Adapter<FastViewHolder> {

    private final int layoutId;
    /**
     * The single backing list: getItems returns this same instance, so callers who edit it
     * directly skip the change notifications.
     */
    private final List<T> items;
    /**
     * Listener fields are read again at click time, so replacing a listener takes effect on
     * existing holders; a listener that was null when a holder was created is never attached to
     * that holder.
     */
    private kotlin.jvm.functions.Function3<? super T, ? super View, ? super Integer, Unit> onItemViewClick;
    private Function3<? super T, ? super View, ? super Integer, Boolean> onItemViewLongClick;
    private Function2<? super T, ? super Integer, Unit> onItemClick;
    private Function2<? super T, ? super Integer, Boolean> onItemLongClick;

    /**
     * The Kotlin default form: no layout, for adapters that build their own holders.
     */
    public BindingAdapter() {
        this(0);
    }

    public BindingAdapter(int layoutId) {
        this.layoutId = layoutId;
        this.items = new ArrayList<T>();
    }

    /**
     * Default-argument constructor: bit 0 of the mask means layoutId was omitted.
     */
    public BindingAdapter(int layoutId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : layoutId);
    }

    protected List<T> getItemList() {
        return items;
    }

    public final List<T> getItems() {
        return getItemList();
    }

    public void setItems(List<? extends T> items) {
        // Copy first because the argument may be this adapter's own list (from getItems); clearing
        // before copying would then empty the source and leave the adapter empty. A null argument
        // simply clears.
        List<T> source = items == null ? null : new ArrayList<T>(items);
        this.getItemList().clear();
        if (source != null) {
            this.getItemList().addAll(source);
        }
        // Every replacement is reported as a whole-list change, even when only one item differs.
        notifyDataSetChanged();
    }

    public final void addItem(T t, int pos) {
        int finalPos = pos;
        // Any position outside 0..size-1 appends: with 3 items, pos -1, pos 3 or pos 9 all insert
        // at index 3 and notify index 3.
        if (pos < 0 || pos >= this.getItemList().size()) {
            this.getItemList().add(t);
            finalPos = this.getItemList().size() - 1;
        } else {
            this.getItemList().add(pos, t);
        }
        notifyItemInserted(finalPos);
    }

    /**
     * Entry for calls that omit the position: bit value 2 in mask marks it omitted and turns it
     * into -1, which addItem treats as an append. A non-null last argument is rejected with
     * UnsupportedOperationException.
     */
    public static void addItemDefault(BindingAdapter bindingAdapter, Object obj, int inserPosition, int mask, Object obj2) {
        if (obj2 != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insert");
        }
        if ((mask & 2) != 0) {
            inserPosition = -1;
        }
        bindingAdapter.addItem(obj, inserPosition);
    }

    /**
     * Out-of-range positions are ignored, with no notification and no exception.
     */
    public final void removeAt(int pos) {
        if (pos >= 0 && pos < this.getItemList().size()) {
            this.getItemList().remove(pos);
            notifyItemRemoved(pos);
        }
    }

    public final void setOnItemViewClickListener(kotlin.jvm.functions.Function3<? super T, ? super View, ? super Integer, Unit> listener) {
        this.onItemViewClick = listener;
    }

    public final void setOnItemViewLongClickListener(Function3<? super T, ? super View, ? super Integer, Boolean> listener) {
        this.onItemViewLongClick = listener;
    }

    public final void setOnItemClickListener(Function2<? super T, ? super Integer, Unit> listener) {
        this.onItemClick = listener;
    }

    @Override
    public int getItemCount() {
        return this.getItemList().size();
    }

    /**
     * There is no bounds check here; an invalid position throws from List.get.
     */
    public T getItem(int position) {
        return this.getItemList().get(position);
    }

    /**
     * Called while binding, after the item has been set on the binding.
     */
    protected void onPreBind(T item, FastViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    /**
     * Called after {@link #onPreBind}, before pending bindings are executed.
     */
    protected void onPostBind(T item, FastViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

    }

    @Override
    public void onBindViewHolder(FastViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Variable id 2 receives the item before the hooks run, so the hooks see a binding that
        // already holds it.
        holder.getBinding().setVariable(2, this.getItem(position));
        this.onPreBind(this.getItem(position), holder);
        this.onPostBind(this.getItem(position), holder, position);
        // Flushes the binding now, so the row shows the new values in this bind pass rather than
        // on a later frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public FastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FastViewHolder holder = this.createBindingViewHolder(parent, viewType);
        // Listeners are installed once here, when the holder is created, not on every bind;
        // recycled holders keep them.
        if (this.onItemClick != null) {
            holder.getBinding().q().setOnClickListener((View.OnClickListener)(v) -> {
                dispatchItemClick(holder, this, v);
            });
        }

        if (this.onItemLongClick != null) {
            holder.getBinding().q().setOnLongClickListener((View.OnLongClickListener)(v) ->
                    dispatchItemLongClick(holder, this, v));
        }

        // Per-view click handlers are not set on a view directly. They go into the binding as
        // variable 1 (long click as variable 3), so the layout decides which views use them.
        if (this.onItemViewClick != null) {
            View.OnClickListener listener = (View.OnClickListener)(v) -> {
                dispatchItemViewClick(holder, this, v);
            };
            holder.getBinding().setVariable(1, listener);
        }

        if (this.onItemViewLongClick != null) {
            View.OnLongClickListener listener2 = (View.OnLongClickListener)(v) ->
                    dispatchItemViewLongClick(holder, this, v);
            holder.getBinding().setVariable(3, listener2);
        }

        // The hook runs after all listeners are attached, so a subclass can replace or add to
        // them.
        this.onViewHolderCreated(holder);
        return holder;
    }

    protected void onViewHolderCreated(FastViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    protected FastViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches row views itself. A layoutId of 0
        // gives nothing to inflate, so adapters built with it need to override this method.
        ViewDataBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), this.layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, layoutId, parent, false)");
        return new FastViewHolder(binding);
    }

    @SensorsDataInstrumented
    private static final void dispatchItemClick(FastViewHolder holder, BindingAdapter<?> adapter, View it) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The position is read at click time rather than captured at creation, so items inserted
        // or removed since binding still map to the right item. NO_POSITION, for example during
        // removal, skips the callback.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            Function2 onItemClick = adapter.onItemClick;
            if (onItemClick != null) {
                Object item = adapter.getItem(position);
                onItemClick.invoke(item, Integer.valueOf(position));
            }
        }
        // Tracking runs on every click, even when no callback fired.
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    private static final boolean dispatchItemLongClick(FastViewHolder holder, BindingAdapter<?> adapter, View it) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        boolean consumed = false;
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            Function2 onItemLongClick = adapter.onItemLongClick;
            if (onItemLongClick != null) {
                Object item = adapter.getItem(position);
                consumed = (Boolean)onItemLongClick.invoke(item, Integer.valueOf(position));
            }
        } else {
            // A holder with no position reports the long click as consumed (true). With a position
            // but no listener, the result is false, so the event goes on.
            consumed = true;
        }

        return consumed;
    }

    @SensorsDataInstrumented
    private static final void dispatchItemViewClick(FastViewHolder holder, BindingAdapter<?> adapter, View it) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            kotlin.jvm.functions.Function3 onItemViewClick = adapter.onItemViewClick;
            if (onItemViewClick != null) {
                Object item = adapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                onItemViewClick.invoke(item, it, Integer.valueOf(position));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Same rules as dispatchItemLongClick, but for the per-view listener, which also receives the
     * clicked view.
     */
    private static final boolean dispatchItemViewLongClick(FastViewHolder holder, BindingAdapter<?> adapter, View it) {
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
