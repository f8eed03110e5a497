/*
 * Paged RecyclerView adapter that inflates one data-binding layout for every row and wires
 * optional Kotlin-function callbacks for row and child clicks. onCreateViewHolder inflates the
 * layout and attaches row click and long-press listeners to the binding root. It passes child
 * listeners into the binding as variables 1 and 3, then calls onViewHolderCreated.
 * onBindViewHolder sets the item as variable 2, runs both onBind hooks and flushes the binding.
 * Listeners are checked only when a holder is created, so setters must be called before the list
 * builds its rows.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.paging.PagingDataAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * T is the row item type; the DiffUtil callback lets the paging base class compare old and new
 * items as pages arrive.
 */
public class BindingListAdapter<T> extends PagingDataAdapter<T, FastViewHolder> {
    /**
     * Every row uses this one layout, since viewType is never consulted.
     */
    private final int layoutId;
    /**
     * A null listener field means the matching listener is not attached to holders created while
     * it stays null.
     */
    private Function2<? super T, ? super Integer, kotlin.Unit> itemClickListener;
    private Function2<? super T, ? super Integer, Boolean> itemLongClickListener;
    private Function3<? super T, ? super View, ? super Integer, kotlin.Unit> childClickListener;
    private Function3<? super T, ? super View, ? super Integer, Boolean> childLongClickListener;

    public BindingListAdapter(int layoutId, DiffUtil.ItemCallback<T> diff) {
        super(diff);
        this.layoutId = layoutId;
    }

    /**
     * BindingAdapter 生命周期，绑定ViewHolder前回调
     */
    protected void onViewHolderCreated(FastViewHolder viewHolder) {

    }

    /**
     * BindingAdapter 生命周期，执行 {@link ViewDataBinding#l()} 前回调
     */
    protected void onBind(T item, FastViewHolder viewHolder) {

    }

    /**
     * BindingAdapter 生命周期，执行 {@link ViewDataBinding#l()} 前回调
     */
    protected void onBindWithPosition(T item, FastViewHolder viewHolder, int position) {

    }

    @Override
    public FastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        FastViewHolder holder = new FastViewHolder(binding);
        if (itemClickListener != null) {
            // The position is read from the holder at click time, because rows shift as pages load
            // or items change after the holder was created.
            holder.getBinding().getRoot().setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                // NO_POSITION means the row is being removed or its data changed before layout;
                // the callback is skipped, but the click is still reported below.
                if (position != RecyclerView.NO_POSITION) {
                    // Re-checked because the field can be cleared after this holder was wired.
                    if (itemClickListener != null) {
                        itemClickListener.invoke(this.getItem(position), position);
                    }
                }
                // Reports every root click to the analytics auto-track helper, including clicks
                // that were skipped.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (itemLongClickListener != null) {
            holder.getBinding().getRoot().setOnLongClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    if (itemLongClickListener != null) {
                        return itemLongClickListener.invoke(BindingListAdapter.this.getItem(position), position);
                    }
                    return false;
                }
                // An unknown position consumes the long press by returning true, while a cleared
                // listener returns false so the press counts as not handled.
                return true;
            });
        }

        if (childClickListener != null) {
            // One listener instance serves every child that the layout binds to variable 1, and
            // the view argument tells the callback which child was tapped.
            View.OnClickListener onClickListener = it -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    if (childClickListener != null) {
                        childClickListener.invoke(getItem(position), it, position);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            };
            // 绑定变量 1：子控件点击监听
            holder.getBinding().setVariable(1, onClickListener);
        }
        if (childLongClickListener != null) {
            // Same return rules as the row long press: true when the position is unknown, false
            // when the listener was cleared.
            View.OnLongClickListener onLongClickListener = it -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    if (childLongClickListener != null) {
                        return childLongClickListener.invoke(getItem(position), it, position);
                    }
                    return false;
                }
                return true;
            };
            // 绑定变量 3：子控件长按监听
            holder.getBinding().setVariable(3, onLongClickListener);
        }
        // Runs after all listeners are wired, so subclasses can add to or replace them.
        onViewHolderCreated(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(FastViewHolder holder, int position) {
        // 绑定变量 2：当前条目数据
        holder.getBinding().setVariable(2, this.getItem(position));
        // getItem is called again for each use and may be null for placeholders, which then reach
        // the hooks as null.
        onBind(this.getItem(position), holder);
        onBindWithPosition(this.getItem(position), holder, position);
        // Applies pending binding changes immediately, so a recycled row shows the new item before
        // layout instead of on a later frame.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Only stores the function; holders created before this call keep whatever listeners they got.
     */
    public final void setOnItemClickListener(Function2<? super T, ? super Integer, kotlin.Unit> itemClick) {
        this.itemClickListener = itemClick;
    }

    public final void setOnChildClickListener(Function3<? super T, ? super View, ? super Integer, kotlin.Unit> childClick) {
        this.childClickListener = childClick;
    }

    public final void setOnItemLongClickListener(Function2<? super T, ? super Integer, Boolean> itemLongClick) {
        this.itemLongClickListener = itemLongClick;
    }

    public final void setOnChildLongClickListener(Function3<? super T, ? super View, ? super Integer, Boolean> childLongClick) {
        this.childLongClickListener = childLongClick;
    }

}
