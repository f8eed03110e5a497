/*
 * Shows home-page entry tiles from a config list, with a red dot per tile type and a live
 * countdown label on the lottery tile. Tiles are diffed by config id. The constructor precomputes
 * a tile width that onViewHolderCreated applies once per holder. setReadState fills readStates,
 * keyed by an entry's specialFlag, and onBindViewHolder turns a non-zero state into a visible dot.
 * The specialFlag 1 tile's position is found by scanning or while binding, and each tick rebinds
 * just that tile so bindCountdown redraws it from the shared countdown value. Clicks report,
 * navigate and consume red points.
 */
package app.home.list;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import app.databinding.CardGridBinding;
import app.diagnostics.ReportUtil;
import app.ext.CommonExtensionsKt;
import app.home.HomeStateManager;
import app.image2.ImageLoader;
import app.list.BindingListAdapter;
import app.list.FastViewHolder;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import app.redpoint2.RedPointRepository;
import app.util.BackgroundBuilder;
import app.util.DateUtil;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

import home.ConfigEntry;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigEntranceAdapter extends BindingListAdapter<ConfigEntry> {
    /**
     * Position of the specialFlag 1 tile, or -1 when not yet known. It is set by findLotteryIndex
     * and by bindCountdown.
     */
    private int lotteryIndex = -1;
    /**
     * Position of the most recently bound specialFlag 2 tile, or -1.
     */
    private int badgeIndex = -1;
    private int itemWidth;
    /**
     * Maps a specialFlag type to its read state; a missing key reads as 0, which means no dot.
     */
    private SparseIntArray readStates;

    public ConfigEntranceAdapter() {
        // Rows count as the same item when their config ids match. Contents are compared with
        // equals, so any changed field triggers a rebind.
        super(R.layout.item_config_entrance, new DiffUtil.ItemCallback<ConfigEntry>() {

            @Override
            public boolean areContentsTheSame(ConfigEntry oldItem, ConfigEntry newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(ConfigEntry oldItem, ConfigEntry newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getConfigId(), newItem.getConfigId());
            }
        });
        this.readStates = new SparseIntArray();
        // Width for four tiles with three 5dp gaps and 10dp on each edge. For example, on a 1080px
        // screen where 5dp is 15px and 10dp is 30px, (1080 - 45 - 60) / 4 truncates to 243.
        this.itemWidth = (ScreenUtil.getScreenWidth() - (CommonExtensionsKt.dpToPx(5) * 3) - (CommonExtensionsKt.dpToPx(10) * 2)) / 4;

        setupItemClickListener();
    }

    public final void resetSelection() {
        // lotteryIndex is cleared only when App.isNotRestricted() is false; badgeIndex is always
        // cleared before the refresh.
        if (!App.isNotRestricted())
            lotteryIndex = -1;
        badgeIndex = -1;
        refresh();
    }

    /**
     * Forgets the read states and the located lottery and badge entries.
     */
    public final void release() {
        readStates.clear();
        lotteryIndex = -1;
        badgeIndex = -1;
    }

    public final void onVisible() {
    }

    /**
     * Called per countdown step. It locates the lottery tile lazily when its position is unknown,
     * then rebinds that tile so its label shows the current value.
     */
    public final void tick(long millis) {
        if (lotteryIndex == -1) {
            findLotteryIndex();
        }
        refreshLotteryItem(millis);
        onCountdownTick(millis);
    }

    /**
     * Stores the state under the type, then rebinds every tile whose specialFlag equals that type
     * so its dot appears or disappears. Other tiles are left alone.
     */
    public final void setReadState(int state, int type) {
        readStates.put(type, state);
        int i = getItemCount();
        for (int position = 0; position < i; position++) {
            ConfigEntry entry = getItem(position);
            if (entry != null && entry.getSpecialFlag() == type) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Scans all items and keeps the last specialFlag 1 position, so with several such tiles the
     * final one wins. Returns -1 if there is none.
     */
    private final int findLotteryIndex() {
        lotteryIndex = -1;
        int i = getItemCount();
        for (int position = 0; position < i; position++) {
            ConfigEntry entry = getItem(position);
            if (entry != null && entry.getSpecialFlag() == 1) {
                lotteryIndex = position;
            }
        }
        return lotteryIndex;
    }

    private final void refreshLotteryItem(long millis) {
        int index = lotteryIndex;
        // The stored position may be stale after the list changes, so it is bounds-checked and the
        // item's flag is rechecked before rebinding.
        if (index != -1 && index < getItemCount()) {
            ConfigEntry entry = getItem(index);
            if (entry != null && entry.getSpecialFlag() == 1) {
                notifyItemChanged(index);
            }
        }
    }

    private final void onCountdownTick(long millis) {

    }

    @Override
    protected void onViewHolderCreated(FastViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewHolderCreated(holder);
        // Runs once per created holder, so the fixed width and the dot background are not
        // reapplied on each bind.
        CardGridBinding binding = (CardGridBinding) holder.getBinding();
        binding.subtitleText.setIncludeFontPadding(true);

        ViewGroup.LayoutParams layoutParams = binding.dividerOne.getLayoutParams();
        layoutParams.width = itemWidth;
        binding.dividerOne.setLayoutParams(layoutParams);

        BackgroundBuilder.Companion companion = BackgroundBuilder.Companion;
        View vRead = binding.vRead;
        Intrinsics.checkNotNullExpressionValue(vRead, "binding.vRead");
        // Gives the read dot a solid color with a 3.5dp corner radius.
        companion.create(vRead).withColor(CommonExtensionsKt.colorOf(R.color.color_FF5959), CommonExtensionsKt.dpToPxFloat(3.5));
    }

    @Override
    public void onBindViewHolder(FastViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        CardGridBinding binding = (CardGridBinding) holder.getBinding();
        ConfigEntry entry = getItem(position);
        View vStartSpace = binding.vStartSpace;
        Intrinsics.checkNotNullExpressionValue(vStartSpace, "binding.vStartSpace");
        // Only the first tile gets the leading spacer.
        vStartSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.subtitleText.setText(entry != null ? entry.getName() : null);
        View vRead = binding.vRead;
        Intrinsics.checkNotNullExpressionValue(vRead, "binding.vRead");
        // A null entry looks up type 0; any state other than 0 shows the dot.
        vRead.setVisibility(readStates.get(entry != null ? entry.getSpecialFlag() : 0, 0) == 0 ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().displayUrl(binding.iconImage, entry != null ? entry.getIconUrl() : null);
        // Binding the lottery tile records its position through bindCountdown, so tick can later
        // rebind it without scanning.
        if (entry != null && entry.getSpecialFlag() == 1) {
            HSingTextXView tvLabel = binding.tvLabel;
            Intrinsics.checkNotNullExpressionValue(tvLabel, "binding.tvLabel");
            bindCountdown(tvLabel, position);
        } else {
            boolean isRed = entry != null && entry.getSpecialFlag() == 2;
            if (isRed) {
                // Remembers the most recently bound specialFlag 2 tile.
                badgeIndex = position;
            }
            HSingTextXView tvLabel = binding.tvLabel;
            Intrinsics.checkNotNullExpressionValue(tvLabel, "binding.tvLabel");
            tvLabel.setVisibility(View.GONE);
        }
    }

    private final void bindCountdown(HSingTextXView view, int position) {
        lotteryIndex = position;
        // Reads the shared countdown value. A negative value hides the label, 0 shows the
        // available text, and a positive value is divided by 1000 before formatting, so 90500
        // becomes 90.
        long remain = ((Number) HomeStateManager.INSTANCE.getCountdown().getValue()).longValue();
        view.setVisibility(remain >= 0 ? View.VISIBLE : View.GONE);
        if (remain == 0) {
            view.setText(CommonExtensionsKt.getStringRes(R.string.lottery_available));
        } else if (remain > 0) {
            view.setText(DateUtil.formatDuration(remain / 1000, true, false));
        }

    }

    private final void reportItemClick(ConfigEntry entry) {
        if (entry != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("config_id", entry.getConfigId());
            map.put("config_name", entry.getName());
            // Sends the click event with the entry's config id and name; a null entry sends
            // nothing.
            ReportUtil.track2("homepage_common_module_click", map);
        }
    }

    private final void setupItemClickListener() {
        setOnItemClickListener(new Function2<ConfigEntry, Integer, Unit>() {

            @Override
            public Unit invoke(ConfigEntry entry, Integer position) {
                handleItemClick(ConfigEntranceAdapter.this, entry);

                Bundle bundle = new Bundle();
                // An empty or unparseable ratio string leaves the bundle empty. The parse error is
                // swallowed so navigation still happens.
                boolean hasRatio = entry != null && entry.getRatioStr() != null && entry.getRatioStr().length() != 0;
                if (hasRatio) {
                    try {
                        bundle.putFloat("ratio", Float.parseFloat(entry.getRatioStr()));
                    } catch (Exception e) {
                        // Ignore parsing errors
                    }
                }

                if (entry != null) {
                    String jumpUrl = entry.getJumpUrl();
                    if (jumpUrl != null) {
                        // Navigates only when the entry has a jump URL, tagging the AppUri with
                        // source type -100 and passing the ratio bundle along.
                        AppUriHelper.handleUriWithDefaults(AppUriHelper.instance, new AppUri(jumpUrl).sourceType(-100), false, false, false, bundle, false, false, 110, null);
                    }
                }
                // After navigating, specialFlag 3 consumes red point 102 and specialFlag 2
                // consumes 101; other flags consume none.
                if (entry != null && entry.getSpecialFlag() == 3) {
                    RedPointRepository.getInstance().consumeRedPoint(102);
                } else if (entry != null && entry.getSpecialFlag() == 2) {
                    RedPointRepository.getInstance().consumeRedPoint(101);
                }
                return Unit.INSTANCE;
            }
        });
    }

    // Helper method for click handling
    private static void handleItemClick(ConfigEntranceAdapter adapter, ConfigEntry entry) {
        adapter.reportItemClick(entry);
    }
}
