/*
 * Binds album media to square RecyclerView cells, with an optional camera cell at position 0 and
 * an optional numbered multi-select. Cells read their item from items, and the number badge reads
 * selectedItems, matched by mediaId. A tap on a cell's select area toggles that item in
 * selectedItems, rebinds the whole grid and passes the list to the select listener. A tap
 * elsewhere on the cell goes to the click listener with the cell's position. Call setSelectedItems
 * before any select tap, and call setMaxCount after setSelectable, because setSelectable resets
 * the limit to 9.
 */
package app.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.mine.album.old.SquareFrameLayout;

import java.util.ArrayList;

import app.base.BaseListAdapter;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.model.MediaFile;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import ui.callback.IndexRangeListener;
import ui.callback.ValueListener;

public class AlbumGridAdapter extends BaseListAdapter implements View.OnClickListener {
    /**
     * The list that is shown. The constructor also hands this same list to the base adapter.
     */
    private ArrayList<MediaFile> items;
    /**
     * The chosen items in pick order. A badge shows an item's index here plus one, and this list
     * object itself is passed to the select listener.
     */
    private ArrayList<MediaFile> selectedItems;
    private Context context;
    private AbsListView.LayoutParams layoutParams;
    private ValueListener selectListener;
    /**
     * One request reused for every cell. It uses the same placeholder drawable while loading, for
     * a null path and after a failed load.
     */
    private ImageRequest imageOptions;
    private int cellHeight = 0;
    private boolean selectable;
    private IndexRangeListener clickListener;
    /**
     * Upper bound on the size of selectedItems. It is 0 until setSelectable or setMaxCount runs,
     * and while it is 0 no item can be added.
     */
    private int maxCount;
    /**
     * When this is 1 and selectMode is 0, position 0 shows the add-pictures drawable instead of
     * its item's file.
     */
    private int cameraMode = 0;
    private int selectMode = 0;

    public AlbumGridAdapter(Context context, ArrayList<MediaFile> items) {
        this.context = context;
        this.items = items;
        this.layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        this.imageOptions = new ImageRequest.Builder()
                .setFallbackId(R.drawable.ic_mall_placeholder_3)
                .setPlaceholder(R.drawable.ic_mall_placeholder_3)
                .setErrorId(R.drawable.ic_mall_placeholder_3)
                .build();
        // Also gives the list to the base adapter, whose item count getItemCount returns.
        setItems(this.items);
    }

    private void hideBadge(GridViewHolder holder) {
        holder.numberView.setVisibility(View.GONE);
        holder.selectArea.setVisibility(View.GONE);
    }

    /**
     * Linear search by mediaId, so a different MediaFile object with the same id counts as
     * selected. It returns the item's place in selectedItems, or -1 when either list is null or no
     * id matches.
     */
    private int indexOfSelected(MediaFile item) {
        if (items != null && selectedItems != null) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).mediaId == item.mediaId) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void bindItemImage(GridViewHolder holder, int position) {
        final MediaFile item = this.items.get(position);
        // The camera cell: the item at 0 is still read, but its path is not loaded.
        if (cameraMode == 1 && selectMode == 0 && position == 0) {
            com.bumptech.glide.Glide.with(context).asDrawable().load(R.drawable.ic_album_add_pics)
                    .placeholder(R.drawable.ic_mall_placeholder_3)
                    .error(R.drawable.ic_mall_placeholder_3)
                    .fallback(R.drawable.ic_mall_placeholder_3)
                    .into(holder.photoView);
        } else {
            ImageLoader.getInstance().displayUrlWithRequest(holder.photoView, item.filePath, imageOptions);
        }

        // The cover and check mark follow the item's own selected flag, which the select-area tap
        // does not change. INVISIBLE keeps their space in the layout.
        if (item.selected) {
            holder.coverView.setVisibility(View.VISIBLE);
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.coverView.setVisibility(View.INVISIBLE);
            holder.checkView.setVisibility(View.INVISIBLE);
        }

        holder.layout.setOnClickListener(this);
        // The position is stored on the view's tag so the shared onClick can report it without a
        // listener per cell.
        holder.layout.setTag(R.id.grid_item_album_layout, position);

        // A new listener is made on each bind and captures this cell's item, so a recycled cell
        // acts on the item it was last bound to.
        holder.selectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = indexOfSelected(item);
                // Tapping a chosen item removes it and later picks shift down by one. For example,
                // removing the first of three picks renumbers the other two as 1 and 2.
                if (index > -1) {
                    selectedItems.remove(index);
                } else {
                    // Items with mediaId 0 cannot be picked, and onBindHolder also hides their
                    // badge.
                    if (item.mediaId == 0) {
                        return;
                    }
                    // When the selection is full, a new pick is ignored instead of replacing an
                    // earlier one.
                    if (selectedItems.size() >= maxCount) {
                        return;
                    }
                    selectedItems.add(item);
                }
                // Rebinds every cell, because one change can renumber other badges and toggle the
                // full-selection mask on unpicked cells.
                notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.onValueChanged(selectedItems);
                }
            }
        });
    }

    private void bindNumberBadge(int index, RecyclerView.ViewHolder viewHolder) {
        GridViewHolder holder = (GridViewHolder) viewHolder;
        // The shown number is the index plus one, so the first pick reads 1.
        if (index > -1) {
            holder.maskView.setVisibility(View.GONE);
            holder.numberView.setText(index + 1 + "");
            BackgroundBuilder.companion.forView(holder.numberView).withColorAndStroke(App.resolveColor(R.color.primary_color), ScreenUtil.dpToPx(7.5F), ScreenUtil.dipToPxCeil(1.0F), App.resolveColor(R.color.pure_white));
        } else {
            holder.numberView.setText("");
            BackgroundBuilder.companion.forView(holder.numberView).withColorAndStroke(App.resolveColor(R.color.black_30), ScreenUtil.dpToPx(7.5F), ScreenUtil.dipToPxCeil(1.0F), App.resolveColor(R.color.pure_white));
            // Unpicked cells get the mask only when the selection is exactly full, for example 9
            // of 9 with the default limit.
            if (selectedItems != null && selectedItems.size() == maxCount) {
                holder.maskView.setVisibility(View.VISIBLE);
            } else {
                holder.maskView.setVisibility(View.GONE);
            }
        }
    }

    private void showBadge(GridViewHolder holder) {
        holder.numberView.setVisibility(View.VISIBLE);
        holder.selectArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        GridViewHolder gridViewHolder = (GridViewHolder) holder;
        if (gridViewHolder.layout.getLayoutParams().height != cellHeight) {
            gridViewHolder.layout.setLayoutParams(layoutParams);
        }
        // The cover's tinted, rounded background is rebuilt on every bind.
        BackgroundBuilder.companion.forView(gridViewHolder.coverView).withColor(App.resolveColor(R.color.color_28FD0000), ScreenUtil.dipToPxCeil(8.0F));

        bindItemImage(gridViewHolder, position);
        // Badges appear only when the adapter is selectable and the item's mediaId is nonzero.
        if (items.get(position).mediaId != 0 && this.selectable) {
            showBadge(gridViewHolder);
            bindNumberBadge(indexOfSelected(items.get(position)), gridViewHolder);
        } else {
            hideBadge(gridViewHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.grid_item_album, viewGroup, false);
        return new GridViewHolder(itemView);
    }

    @Override
    protected int getItemType(int position) {
        // A single view type covers every cell, including the camera cell.
        return 0;
    }

    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public void setSelectListener(ValueListener listener) {
        this.selectListener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setClickListener(IndexRangeListener listener) {
        this.clickListener = listener;
    }

    public void setSelectedItems(ArrayList<MediaFile> selectedItems) {
        this.selectedItems = selectedItems;
        if (selectedItems == null) {
            this.selectedItems = new ArrayList<>();
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // Overwrites any earlier setMaxCount, so set a custom limit after this call.
        this.maxCount = 9;
    }

    @Override
    public void onClick(View view) {
        // Only the cell layout registers this listener. clickListener must be set before a tap,
        // since it is called without a null check.
        if (view.getId() == R.id.grid_item_album_layout) {
            clickListener.onRangeChanged(view.getId(), (Integer) view.getTag(R.id.grid_item_album_layout));
        }
    }

    /**
     * Inner class so it can read the adapter's context for the mask background. Its views are
     * looked up once per inflated cell.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView photoView;
        View coverView;
        SquareFrameLayout layout;
        ImageView checkView;
        HSingTextXView numberView;
        View maskView;
        View selectArea;

        public GridViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.grid_item_album_layout);
            photoView = view.findViewById(R.id.grid_item_album_photo_iv);
            coverView = view.findViewById(R.id.grid_item_album_cover_iv);
            checkView = view.findViewById(R.id.grid_item_album_check_iv);
            numberView = view.findViewById(R.id.tv_pick_no);
            maskView = view.findViewById(R.id.v_cover);
            selectArea = view.findViewById(R.id.v_select_area);
            BackgroundBuilder.companion.forView(maskView).withColor(context.getResources().getColor(R.color.pure_white_78), ScreenUtil.dipToPx(10));
        }
    }
}
