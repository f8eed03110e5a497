/*
 * Shows badge levels as a single-choice row list where at most one level, matched by its mid, is
 * marked selected at a time. setData loads the levels and the preselected id together, and every
 * bind compares each row's mid to selectedLevelId to choose its look. A tap on an unselected row,
 * allowed only after setEnabled(true), reports the level to the listener, stores its mid and
 * rebinds all rows. release drops the listener.
 */
package app.medal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.user.model.BadgeLevel;
import com.fensalin.singlite.function.user.model.Medal;

import java.util.ArrayList;
import java.util.List;

import app.ext.CommonExtensionsKt;

import app.util.BackgroundBuilder;

import kotlin.jvm.functions.Function1;

import app.image.ImageOptions;

import app.base.BaseListAdapter;

import app.image2.ImageLoader;

import app.databinding.BadgeLevelBinding;

public final class BadgeLevelAdapter extends BaseListAdapter<BadgeLevel> {

    private Function1<? super BadgeLevel, Unit> levelClickListener;
    private final Context context;
    /**
     * Mid of the marked level; -1 until setData or a tap sets it, so no row matches unless some
     * mid is -1.
     */
    private int selectedLevelId;
    /** While false, tapping a level selects nothing. */
    private boolean enabled;

    public BadgeLevelAdapter(Context context) {
        super();
        this.context = context;
        selectedLevelId = -1;
    }

    @Override
    protected int getItemType(int position) {
        // All rows share one view type, so any holder can be reused for any row.
        return -101;
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        BadgeLevel item = getItem(position);
        if (holder instanceof BadgeLevelViewHolder) {
            // Computed at bind time and captured by the click lambda, which is why a change in
            // selection rebinds every row: a stale value would let a tap on the now-marked row
            // fire again.
            boolean selected = item != null && selectedLevelId == item.getMid();
            BadgeLevelViewHolder viewHolder = (BadgeLevelViewHolder) holder;
            viewHolder.bind(item, selected);
            viewHolder.itemView.setOnClickListener(view -> {
                if (!selected && enabled) {
                    if (levelClickListener != null) {
                        levelClickListener.invoke(item);
                    }
                    // A null item stores 0, so the row with mid 0, if any, becomes the marked one.
                    selectedLevelId = item != null ? item.getMid() : 0;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setOnLevelClickListener(Function1<? super BadgeLevel, Unit> listener) {
        levelClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BadgeLevelViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.item_badge_level,
                        parent,
                        false
                )
        );
    }

    public final void setData(List<BadgeLevel> list, int selectedId) {
        // Starts from a fresh list so earlier levels do not stay behind the new ones.
        setItems(new ArrayList<>());
        if (list != null) {
            getData().addAll(list);
        }
        selectedLevelId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public void release() {
        // Dropping the listener after the base release means this adapter no longer holds the
        // caller's lambda.
        super.release();
        levelClickListener = null;
    }

    public static final class BadgeLevelViewHolder extends RecyclerView.ViewHolder {
        private final BadgeLevelBinding binding;

        public BadgeLevelViewHolder(View itemView) {
            super(itemView);
            binding = BadgeLevelBinding.bind(itemView);
        }

        public final void bind(BadgeLevel item, boolean selected) {
            // The icon uses the active style only when hasOwn is exactly 1; a null item loads mid
            // 0 with the inactive style.
            ImageLoader
                    .getInstance()
                    .displayUrlWithRequest(
                            binding.badgeIcon,
                            Medal.Companion.getLargeImageUrl(item != null ? item.getMid() : 0),
                            item != null && item.getHasOwn() == 1 ? ImageOptions.ACTIVE : ImageOptions.INACTIVE
                    );
            if (selected) {
                // The marked level gets a filled dot with 3dp corners; the others get an outlined
                // dot with a 1dp stroke.
                BackgroundBuilder.Companion.create(binding.vPoint)
                        .withColor(
                                CommonExtensionsKt.toColor("#F6CF87"),
                                CommonExtensionsKt.dpToPxFloat(3)
                        );
            } else {
                BackgroundBuilder.Companion.create(binding.vPoint)
                        .withColorAndStroke(
                                CommonExtensionsKt.toColor("#ff454348"),
                                CommonExtensionsKt.dpToPxFloat(3),
                                CommonExtensionsKt.dpToPx(1),
                                0
                        );
            }
        }
    }
}
