/*
 * Shows a list of TimedGift entries as rows inflated from item_pack_gift. Each row shows the gift
 * image, name, price with a currency icon, a count tag and a remaining-time text. The holder binds
 * the row view once and styles its backgrounds when it is created. onBindHolder then fills those
 * views for each position, and updateItems swaps the list and redraws every row.
 */
package app.ui.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.item.TimedGift;
import app.databinding.RowItemBinding;
import app.image2.ImageLoader;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;
import app.util.StringHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import java.util.List;

import app.image.ImageOptions;

import app.base.BaseListAdapter;

public class GiftPackAdapter extends BaseListAdapter<TimedGift> {
    private Context context;

    public GiftPackAdapter(Context ctx, List<TimedGift> items) {
        context = ctx;
        setItems(items);
    }

    /**
     * The rounded white card and the tag background are set in the constructor, so they are
     * applied once per row view rather than on every bind.
     */
    static class GiftPackViewHolder extends RecyclerView.ViewHolder {
        public GiftPackViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            BackgroundBuilder.forView(binding.rootLayout).withColor(Color.WHITE, ScreenUtil.dipToPx(10));
            BackgroundBuilder.forView(binding.tagText).withColorAndStroke(Color.parseColor("#e6e6e0ff"), ScreenUtil.dipToPx(7), ScreenUtil.dipToPxCeil(0.5f), Color.parseColor("#e6e6e0ff"));
        }

        public void bindGift(TimedGift gift) {
            // A price of zero or less hides the price text and icon with INVISIBLE, which keeps
            // their layout space. The else branch must set VISIBLE again, because a recycled
            // holder may have been hidden by an earlier free gift.
            if (gift.price <= 0) {
                binding.subtitleText.setVisibility(View.INVISIBLE);
                binding.leftImage.setVisibility(View.INVISIBLE);
            } else {
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.leftImage.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(String.valueOf(gift.price));
                binding.leftImage.setImageResource(gift.isDiamondCurrency() ? R.drawable.comm_icon_diamond : R.drawable.comm_icon_lebi);
            }
        }

        RowItemBinding binding;
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GiftPackViewHolder holder = (GiftPackViewHolder) viewHolder;

        TimedGift gift = getItem(position);

        ImageLoader.getInstance().displayUrlWithRequest(holder.binding.rightImage, gift.image, ImageOptions.GIFT);
        holder.binding.titleText.setText(gift.name);
        holder.bindGift(gift);
        // The localized pattern is filled with gift.num through StringHelper.formatLocale.
        holder.binding.tagText.setText(StringHelper.formatLocale(App.getLocalizedString(R.string.tacit_gift_return_count), gift.num));
        holder.binding.countText.setText(gift.getRemainingText());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_pack_gift, parent, false);
        GiftPackViewHolder holder = new GiftPackViewHolder(v);
        return holder;
    }

    @Override
    protected int getItemType(int position) {
        // There is only one view type, so every holder is a GiftPackViewHolder, which the cast in
        // onBindHolder relies on.
        return 0;
    }

    //更新数据
    public void updateItems(List<TimedGift> items) {
        setItems(items);
        // No diff is computed, so every visible row is rebound after the list is replaced.
        notifyDataSetChanged();
    }
}
