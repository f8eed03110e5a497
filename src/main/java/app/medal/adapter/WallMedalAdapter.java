/*
 * Shows a grid of medals that grows page by page and opens a detail screen for the tapped medal.
 * Callers feed pages through setData, which appends and sends range notices; with forceReset it
 * first clears the list. Each bind fills the tile from the medal's owned and time-limited flags,
 * remaining time and step progress, and sets a click that hands the tapped position and a copy of
 * the whole list to BadgeDetailActivity.
 */
package app.medal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.user.medal.ui.BadgeDetailActivity;
import com.fensalin.singlite.function.user.model.Medal;

import java.util.ArrayList;
import java.util.List;

import app.ext.CommonExtensionsKt;

import app.util.BackgroundBuilder;
import app.util.StringHelper;

import app.image.ImageOptions;

import app.base.BaseListAdapter;

import app.image2.ImageLoader;

import app.databinding.WallMedalItemBinding;

public final class WallMedalAdapter extends BaseListAdapter<Medal> {

    private final Context context;

    public WallMedalAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected int getItemType(int position) {
        // One view type for every row.
        return -101;
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        Medal item = getItem(position);
        if (holder instanceof WallMedalViewHolder) {
            WallMedalViewHolder viewHolder = (WallMedalViewHolder) holder;
            viewHolder.bind(item);
            // The position is captured at bind time. Appending pages only adds rows after it, so
            // the captured value stays the row's index.
            viewHolder.itemView.setOnClickListener(view -> openDetail(position));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new WallMedalViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.item_wall_medal,
                        parent,
                        false
                )
        );
    }

    /**
     * Appends a page. forceReset clears the existing items first and reports them removed. The
     * insert is reported at the old size, so 20 items plus a page of 10 reports 10 inserted at
     * position 20. A null list reports zero items.
     */
    public final void setData(List<Medal> list, boolean forceReset) {
        // Creates the backing list on first use so the clear and addAll below have a list to work
        // on.
        if (getData() == null) {
            setItems(new ArrayList<>());
        }
        if (forceReset) {
            int removed = getData().size();
            getData().clear();
            notifyItemRangeRemoved(0, removed);
        }
        // Taken after any reset, so with forceReset the new page is reported from position 0.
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

    public static final class WallMedalViewHolder extends RecyclerView.ViewHolder {
        private final WallMedalItemBinding binding;

        public WallMedalViewHolder(View itemView) {
            super(itemView);
            binding = WallMedalItemBinding.bind(itemView);
        }

        public final void bind(Medal medal) {
            ImageLoader
                    .getInstance()
                    .displayUrlWithRequest(
                            binding.ivIcon,
                            Medal.Companion.getLargeImageUrl(medal.getMid()),
                            !medal.isTimeLimited() && medal.getHasOwn() != 0 ? ImageOptions.ACTIVE : ImageOptions.INACTIVE
                    );
            // The medal's name is shown in tvCount.
            binding.tvCount.setText(medal.getName());
            binding.tvLabel.setText(medal.getRemainTime());
            CharSequence remainTime = medal.getRemainTime();
            // A null or empty remaining time hides the label with GONE, so it leaves no space in
            // the layout.
            binding.tvLabel.setVisibility(remainTime == null || remainTime.length() == 0 ? View.GONE : View.VISIBLE);
            // When progress counts as empty, both progress views are hidden; otherwise they show
            // "now" and "total" through the progress_display format string.
            if (Medal.Companion.isProgressEmpty(medal.getStepProgress())) {
                CommonExtensionsKt.gone(binding.tvStatus);
                CommonExtensionsKt.gone(binding.tvProgress);
            } else {
                CommonExtensionsKt.visible(binding.tvStatus);
                CommonExtensionsKt.visible(binding.tvProgress);
                binding.tvProgress.setText(StringHelper.formatLocale(
                        CommonExtensionsKt.getStringRes(R.string.progress_display),
                        new Object[]{
                                medal.getStepProgress().getNow(),
                                medal.getStepProgress().getTotal()
                        }
                ));
            }
            // Text dimming uses the same condition as the icon style above, so a dimmed name
            // always goes with an inactive icon.
            if (medal.isTimeLimited() || medal.getHasOwn() == 0) {
                binding.tvCount.setTextColor(CommonExtensionsKt.colorOf(R.color.pure_white_40));
            } else {
                binding.tvCount.setTextColor(CommonExtensionsKt.colorOf(R.color.pure_white));
            }
            // Time-limited medals get a flat translucent label, the others a two-color diagonal
            // gradient, both with 8.5dp corners.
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

    private void openDetail(int position) {
        // Copies the items into a new ArrayList because putParcelableArrayListExtra only accepts
        // an ArrayList; an absent or empty list sends an empty one.
        ArrayList<Medal> list = new ArrayList<>();
        List<Medal> data = getData();
        if (data != null && !data.isEmpty()) {
            list.addAll(getData());
        }
        Intent intent = new Intent(context, BadgeDetailActivity.class);
        // Together with the full list, this index lets the detail screen open on the tapped medal.
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("data", list);
        context.startActivity(intent);
    }
}
