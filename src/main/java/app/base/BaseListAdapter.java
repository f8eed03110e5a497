package app.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.callback.Action;

/**
 * RecyclerView adapter over a list of items. Subclasses create and bind the item rows through
 * onCreateHolder, onBindHolder and getItemType. With load-more enabled a footer row follows the
 * items; binding it while more pages remain asks the presenter to load the next page.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of the load-more footer; subclasses' own types must differ from it. */
    public static final int TYPE_FOOTER = -1000;

    public interface OnItemClickListener {
        void onItemClick(BaseListAdapter<?> adapter, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseListAdapter<?> adapter, int position);
    }

    private List<T> items = new ArrayList<>();
    private List<T> sourceItems;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private Action presenter;
    private boolean loadMoreEnabled;
    private boolean showFooter;
    private boolean hasMore;
    private boolean loadMoreFailed;
    private CharSequence loadingText;

    protected abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHolder(RecyclerView.ViewHolder holder, int position);

    protected int getItemType(int position) {
        return 0;
    }

    /** The list itself, not a copy: changes made to it show after the next notify. */
    public List<T> getData() {
        return items;
    }

    /** Holds the given list instance without notifying. */
    public void setItems(List<T> list) {
        items = list;
    }

    /** Keeps the full list the shown items were taken from; nothing is notified. */
    public void setSourceItems(List<T> list) {
        sourceItems = list;
    }

    /** Replaces the items and refreshes every row. */
    public void setData(List<T> list) {
        onDataChanged(list);
    }

    protected void onDataChanged(List<T> list) {
        items = list;
        notifyDataSetChanged();
    }

    /** Appends to the items; the caller notifies. */
    public void addData(List<? extends T> list) {
        if (list == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    /** Notifies every row again over the list already held. */
    public void refreshItems() {
        loadMoreFailed = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener click, OnItemLongClickListener longClick) {
        onItemClickListener = click;
        onItemLongClickListener = longClick;
    }

    public void setPresenter(Action presenter) {
        this.presenter = presenter;
    }

    /** The form Kotlin callers use: the load-more action is the presenter. */
    public void setOnLoadMoreListener(Action listener) {
        setPresenter(listener);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setShowFooter(boolean show) {
        showFooter = show;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        loadMoreFailed = false;
    }

    /** Text shown beside the footer's progress while a page loads; null or empty shows none. */
    public void setLoadingText(CharSequence text) {
        loadingText = text;
    }

    /** Turns the footer into a retry row: clicking it loads the page again. */
    public void loadMoreFail() {
        loadMoreFailed = true;
        if (hasFooter()) {
            notifyItemChanged(getLoadMorePosition());
        }
    }

    public int getLoadMorePosition() {
        return getDataCount();
    }

    /** Drops the listeners and the presenter; subclasses release what they hold. */
    public void release() {
        onItemClickListener = null;
        onItemLongClickListener = null;
        presenter = null;
    }

    private boolean hasFooter() {
        return (loadMoreEnabled || showFooter) && getDataCount() > 0;
    }

    @Override
    public int getItemCount() {
        return getDataCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter() && position == getLoadMorePosition()) {
            return TYPE_FOOTER;
        }
        return getItemType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progress = new ProgressBar(parent.getContext());
            footer.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView text = new TextView(parent.getContext());
            footer.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new FooterHolder(footer, progress, text);
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            bindFooter((FooterHolder) holder);
            return;
        }
        onBindHolder(holder, position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, pos);
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int pos = holder.getAdapterPosition();
                return onItemLongClickListener != null && pos != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(this, pos);
            });
        }
    }

    private void bindFooter(FooterHolder holder) {
        boolean loading = loadMoreEnabled && hasMore && !loadMoreFailed;
        holder.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        holder.text.setText(loading ? loadingText : null);
        holder.itemView.setOnClickListener(loadMoreFailed ? v -> {
            loadMoreFailed = false;
            notifyItemChanged(getLoadMorePosition());
        } : null);
        if (loading && presenter != null) {
            presenter.perform();
        }
    }

    private static final class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;
        final TextView text;

        FooterHolder(View itemView, ProgressBar progress, TextView text) {
            super(itemView);
            this.progress = progress;
            this.text = text;
        }
    }
}
