/*
 * Shows a horizontal strip of reward items, each row loading the reward image from its URL and
 * showing the goods name and a count label. The adapter owns one list that callers can only grow
 * through addItems. Each holder styles its backgrounds once when it is created, then fills the
 * image and text again on every bind.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PartyRewardItemBinding;
import app.image.ImageOptions;
import app.image2.ImageLoader;
import app.util.BackgroundBuilder;
import app.ext.CommonExtensionsKt;
import app.util.StringHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.party.models.RewardItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RewardItemAdapter extends RecyclerView.Adapter<RewardItemAdapter.RewardItemHolder> {
    private final Context context;
    /**
     * Created empty and owned by the adapter; only addItems changes it, so getItemCount and
     * onBindViewHolder always read the same list.
     */
    private final List<RewardItem> items;

    public RewardItemAdapter(@NotNull Context context) {
        super();
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NotNull RewardItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NotNull
    @Override
    public RewardItemHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_party_reward, parent, false);
        return new RewardItemHolder(view);
    }

    public final void addItems(@NotNull List<RewardItem> data) {
        // Appends instead of replacing, so calling this twice with the same two items shows four
        // rows; a full refresh follows because any number of rows may have been added.
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RewardItemHolder extends RecyclerView.ViewHolder {
        private PartyRewardItemBinding binding;

        public RewardItemHolder(@NotNull View itemView) {
            super(itemView);
            binding = PartyRewardItemBinding.createFromView(itemView);
            BackgroundBuilder.Companion builder = BackgroundBuilder.Companion;
            // Styled once here and not in bind, because neither background depends on the item: a
            // white card with 10 dp corners, and an accent fill with 7 dp corners behind the count
            // label.
            builder.create(binding.vBg).withColor(CommonExtensionsKt.getColor(R.color.pure_white), CommonExtensionsKt.dpToPxF(10));
            builder.create(binding.clLabel).withColor(CommonExtensionsKt.getColor(R.color.color_EFA95C), CommonExtensionsKt.dpToPxF(7));
        }

        public final void bind(@NotNull RewardItem item) {
            // Image, name and label are all set on every bind, so a recycled row keeps nothing of
            // its earlier item; for num_unit 2 and item_num 3 the day format is filled with 3, and
            // any other unit fills the count format with 3.
            ImageLoader.getInstance().displayUrlWithRequest(binding.ivReward, item.getImg(), ImageOptions.DEFAULT);
            binding.tvName.setText(item.getGoods_name());
            // Unit 2 counts days, anything else counts pieces
            binding.tvLabel.setText(item.getNum_unit() == 2
                    ? StringHelper.formatLocale(CommonExtensionsKt.getString(R.string.d_day), Integer.valueOf(item.getItem_num()))
                    : StringHelper.formatLocale(CommonExtensionsKt.getString(R.string.tacit_gift_return_count),
                            Integer.valueOf(item.getItem_num())));
        }
    }
}
