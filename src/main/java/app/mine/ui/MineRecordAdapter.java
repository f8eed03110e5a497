/*
 * Shows game records, one item_game_history row each. setRecords replaces the contents of the
 * adapter's own list and redraws every row. Each RecordViewHolder binds a record's icon, compact
 * round count and win percentage, and tints its divider with a gradient built from the record's
 * colour.
 */
package app.mine.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.CommonExtensionsKt;
import app.databinding.ItemGameHistoryBinding;
import app.image2.ImageLoader;
import app.util.NumberFormatUtil;
import app.util.ScreenUtil;
import app.util.StringHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.mine.repo.MineService;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MineRecordAdapter extends RecyclerView.Adapter<MineRecordAdapter.RecordViewHolder> {
    private Context context;
    /**
     * The adapter owns this list and copies entries into it, so later changes to a list a caller
     * passed are not seen.
     */
    private List<MineService.GameRecordBean> records = new ArrayList<>();

    public MineRecordAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_game_history, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…e_history, parent, false)");
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.records.get(position));
    }

    public final void setRecords(List<MineService.GameRecordBean> list) {
        // Clearing before the null check means a null list empties the adapter.
        this.records.clear();
        if (list != null) {
            this.records.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    public static final class RecordViewHolder extends RecyclerView.ViewHolder {
        private final ItemGameHistoryBinding binding;

        public RecordViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Binding to the inflated view once here leaves bind to set values only.
            ItemGameHistoryBinding bind = ItemGameHistoryBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        // Gradient from the fully transparent color to the half-transparent color.
        private final void applyGradientBackground(int hex) {
            int blue = hex & 0xff;
            // Shifting right and then left by the same count keeps each channel at its bit
            // position, so red and green equal hex masked to that channel. Any alpha in hex is
            // dropped.
            int red = (0xff0000 & hex) >> 16 << 16;
            int green = (0xff00 & hex) >> 8 << 8;
            int[] colors = new int[2];
            colors[0] = red | 0 | green | blue;
            // Alpha 0x7f (127 of 255) makes this colour about half opaque. E.g. hex 0xFF3366CC
            // gives 0x003366CC and 0x7F3366CC.
            colors[1] = blue | (red | 0x7f000000 | green);
            // RIGHT_LEFT starts at the right edge, so the transparent colour sits on the right.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
            gradientDrawable.setCornerRadius(ScreenUtil.dpToPx(8.0f));
            this.binding.divider.setBackground(gradientDrawable);
        }

        public final void bind(MineService.GameRecordBean data) {
            Intrinsics.checkNotNullParameter(data, "data");
            ImageLoader.getInstance().displayUrl(this.binding.imageView, data.getIconUrl());
            this.binding.textOne.setText(NumberFormatUtil.compact.formatCompact(data.getTotalRound()));
            // Integer division rounds down, and a total of 0 gives 0 instead of dividing by zero.
            // E.g. 7 wins of 9 rounds gives 700 / 9 = 77.
            int percent = data.getTotalRound() == 0 ? 0 : (data.getWinRound() * 100) / data.getTotalRound();
            String stringRes = CommonExtensionsKt.getStringRes(R.string.percent);
            String percentText = String.valueOf(percent);
            this.binding.textFour.setText(StringHelper.formatLocale(stringRes, percentText));
            applyGradientBackground(CommonExtensionsKt.parseColor(data.getColor()));
        }
    }
}
