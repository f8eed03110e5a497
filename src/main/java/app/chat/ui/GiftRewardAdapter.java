/*
 * Shows a list of reward items in a RecyclerView, each row an image plus a localized count line.
 * onCreateViewHolder inflates the row layout and wraps it in a holder that builds its view binding
 * once. onBindViewHolder passes the item at the position to bindReward, which formats the count
 * and hands the image URL to the shared image loader. The list is kept by reference, so
 * getItemCount reports whatever it holds at call time.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageOptions;
import app.image2.ImageLoader;
import app.util.StringHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.party.models.RewardItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.GiftImgNumItemBinding;
import app.ext.CommonExtensionsKt;

public final class GiftRewardAdapter extends RecyclerView.Adapter<GiftRewardAdapter.RewardViewHolder> {
    private final Context context;
    /**
     * Assigned directly from the constructor argument, not copied, so changing that list without
     * notifying the adapter leaves the shown rows out of step with getItemCount.
     */
    private List<RewardItem> rewards;

    public GiftRewardAdapter(Context context, List<RewardItem> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.rewards = list;
    }

    public static final class RewardViewHolder extends RecyclerView.ViewHolder {
        private GiftImgNumItemBinding binding;

        public RewardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // The binding is created once per holder from the inflated row and reused on every
            // rebind, so bindReward does no view lookups of its own.
            this.binding = GiftImgNumItemBinding.createFromView(view);
        }

        /**
         * Both target views are read through null checks on the binding. A missing binding or text
         * view skips the count line and passes a null target to the image loader instead of
         * failing at this point.
         */
        public final void bindReward(RewardItem rewardItem) {
            TextView textView;
            ImageView imageView;
            Intrinsics.checkNotNullParameter(rewardItem, "item");
            GiftImgNumItemBinding giftImgNumItemBinding = this.binding;
            if (giftImgNumItemBinding == null || (textView = giftImgNumItemBinding.numText) == null) {
                textView = null;
            }
            if (textView != null) {
                // The item count is boxed and formatted into the localized template with
                // formatLocale, so an item_num of 3 fills the template's placeholder with 3.
                textView.setText(StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.tacit_gift_return_count), Integer.valueOf(rewardItem.getItem_num())));
            }
            ImageLoader instance = ImageLoader.getInstance();
            GiftImgNumItemBinding giftImgNumItemBinding2 = this.binding;
            if (giftImgNumItemBinding2 != null) {
                imageView = giftImgNumItemBinding2.image;
            } else {
                imageView = null;
            }
            instance.displayUrlWithRequest(imageView, rewardItem.getImg(), ImageOptions.DEFAULT);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RewardViewHolder rewardViewHolder, int i) {
        Intrinsics.checkNotNullParameter(rewardViewHolder, "holder");
        rewardViewHolder.bindReward(this.rewards.get(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RewardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's params resolve against it.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_gift_img_num, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.\u2026t_img_num, parent, false)");
        return new RewardViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.rewards.size();
    }
}
