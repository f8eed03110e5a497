// Stands for androidx.paging's PagingDataAdapter under its shrunk name; d(position) is its getItem.
package l3;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class l0_2<T, VH extends RecyclerView.ViewHolder> extends androidx.paging.PagingDataAdapter<T, VH> {

    protected l0_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    protected final T d(int position) {
        return getItem(position);
    }
}
