/*
 * Lets the user pick up to three medals to wear from a paged list, keeping the picks as a list of
 * mids. A tap on a row toggles its mid in selectedIds and refreshes only that row. The listeners
 * hear the change before the list is updated. setSelectedIds adds an initial selection, and
 * removeSelected lets the caller unmark a mid from outside, for example when it is removed
 * elsewhere, without calling either listener. setData appends pages the same way as the medal wall
 * list.
 */
package app.medal.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.user.model.Medal;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import app.ext.CommonExtensionsKt;

import app.util.BackgroundBuilder;

import kotlin.jvm.functions.Function1;

import app.image.ImageOptions;

import app.base.BaseListAdapter;

import app.image2.ImageLoader;

import app.databinding.WearableMedalItemBinding;

public final class WearableMedalAdapter extends BaseListAdapter<Medal> {

    /**
     * The most mids selectedIds may hold through taps; once it is full, taps on unmarked rows do
     * nothing.
     */
    private static final int ITEM_MAX = 3;

    private Function1<? super Integer, Unit> onSelectListener;
    private Function1<? super Integer, Unit> onDeselectListener;
    private final Context context;
    /**
     * Kept in selection order, and may hold mids not present in the current page.
     */
    private List<Integer> selectedIds;

    public WearableMedalAdapter(Context context) {
        super();
        this.context = context;
        selectedIds = new ArrayList<>();
    }

    @Override
    protected int getItemType(int position) {
        return -101;
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        Medal item = getItem(position);
        if (holder instanceof WearableMedalViewHolder) {
            // Captured at bind time by the click lambda; notifyItemChanged on the same row rebinds
            // it, so the next tap sees the new state.
            boolean selected = selectedIds.contains(item.getMid());
            WearableMedalViewHolder viewHolder = (WearableMedalViewHolder) holder;
            viewHolder.bind(item, selected);
            viewHolder.itemView.setOnClickListener(view -> {
                if (selected) {
                    if (onDeselectListener != null) {
                        onDeselectListener.invoke(item.getMid());
                    }
                    // Boxing with Integer.valueOf makes this remove(Object), taking out the mid
                    // value rather than the entry at that index.
                    selectedIds.remove(Integer.valueOf(item.getMid()));
                    notifyItemChanged(position);
                } else if (selectedIds.size() < ITEM_MAX) {
                    if (onSelectListener != null) {
                        onSelectListener.invoke(item.getMid());
                    }
                    selectedIds.add(Integer.valueOf(item.getMid()));
                    notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new WearableMedalViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.item_wearable_medal,
                        parent,
                        false
                )
        );
    }

    /**
     * Drops the mid from the selection and redraws only the first row whose mid matches. If no row
     * on the loaded pages matches, only the selection changes.
     */
    public final void removeSelected(int id) {
        selectedIds.remove(Integer.valueOf(id));
        List<Medal> data = getData();
        int size = data != null ? data.size() : 0;
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (id == getData().get(i).getMid()) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * Adds to the current selection rather than replacing it, and does not check ITEM_MAX. Rows
     * are redrawn only when data is already loaded; later binds read selectedIds anyway.
     */
    public final void setSelectedIds(int[] ids) {
        if (ids != null) {
            selectedIds.addAll(ArraysKt.toList(ids));
        }
        List<Medal> data = getData();
        if (data != null && !data.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public final void setOnDeselectListener(Function1<? super Integer, Unit> listener) {
        onDeselectListener = listener;
    }

    public final void setOnSelectListener(Function1<? super Integer, Unit> listener) {
        onSelectListener = listener;
    }

    /**
     * Appends a page. forceReset clears first and reports the old rows removed. The insert is
     * reported at the size after that, and a null list reports zero items.
     */
    public final void setData(List<Medal> list, boolean forceReset) {
        if (getData() == null) {
            setItems(new ArrayList<>());
        }
        // With forceReset, the old rows are reported removed before the new page is reported
        // inserted at position 0.
        if (forceReset) {
            int removed = getData().size();
            getData().clear();
            notifyItemRangeRemoved(0, removed);
        }
        int position = getData().size();
        int itemCount;
        if (list != null) {
            itemCount = list.size();
            getData().addAll(list);
        } else {
            itemCount = 0;
        }
        notifyItemRangeInserted(position, itemCount);
    }

    public static final class WearableMedalViewHolder extends RecyclerView.ViewHolder {
        private final WearableMedalItemBinding binding;

        public WearableMedalViewHolder(View itemView) {
            super(itemView);
            binding = WearableMedalItemBinding.bind(itemView);
        }

        public final void bind(Medal medal, boolean selected) {
            ImageLoader
                    .getInstance()
                    .displayUrlWithRequest(
                            binding.badgeIcon,
                            Medal.Companion.getLargeImageUrl(medal.getMid()),
                            !medal.isTimeLimited() && medal.getHasOwn() != 0 ? ImageOptions.ACTIVE : ImageOptions.INACTIVE
                    );
            binding.descText.setText(medal.getName());
            // A marked medal gets a 2dp outline and the check icon. An unmarked one hides the icon
            // with INVISIBLE, which keeps its space so the tile does not shift.
            if (selected) {
                BackgroundBuilder.Companion.create(binding.vBg)
                        .withColorAndStroke(
                                CommonExtensionsKt.toColor("#0dfafafa"),
                                CommonExtensionsKt.dpToPxFloat(15),
                                CommonExtensionsKt.dpToPx(2),
                                CommonExtensionsKt.toColor("#FFE49B")
                        );
                CommonExtensionsKt.visible(binding.ivChecked);
            } else {
                BackgroundBuilder.Companion.create(binding.vBg)
                        .withColor(
                                CommonExtensionsKt.toColor("#0dfafafa"),
                                CommonExtensionsKt.dpToPxFloat(15)
                        );
                CommonExtensionsKt.invisible(binding.ivChecked);
            }
            binding.tvLabel.setText(medal.getRemainTime());
            CharSequence remainTime = medal.getRemainTime();
            // A null or empty remaining time removes the label from the layout.
            binding.tvLabel.setVisibility(remainTime == null || remainTime.length() == 0 ? View.GONE : View.VISIBLE);
            // The label background follows the same time-limited rule as the medal wall tiles.
            if (medal.isTimeLimited()) {
                BackgroundBuilder.Companion.create(binding.tvLabel)
                        .withColor(CommonExtensionsKt.colorOf(R.color.pure_white_30), CommonExtensionsKt.dpToPxFloat(8.5));
            } else {
                BackgroundBuilder.Companion.create(binding.tvLabel)
                        .applyBackground(
                                new int[]{
                                        CommonExtensionsKt.toColor("#52CAFF"),
                                        CommonExtensionsKt.toColor("#776CF5")
                                }, GradientDrawable.Orientation.TL_BR,
                                0,
                                CommonExtensionsKt.dpToPxFloat(8.5),
                                0,
                                0
                        );
            }
        }
    }
}
