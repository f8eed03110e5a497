/*
 * Shows received gift beans with one view type per position. This lets holder creation give the
 * last position the item_mini_profile_more layout and every other position the gift layout on a
 * rounded translucent background. onPostBind runs after the base adapter's own binding and fills
 * each gift row with the image, which falls back to gift_default, and an "x"-prefixed count.
 */
package app.mine.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.IconLabelBinding;
import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.list.BindingAdapter;
import app.list.FastViewHolder;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.mine.repo.MineService;

import kotlin.jvm.internal.Intrinsics;

public final class GiftAdapter extends BindingAdapter<MineService.ReceivedGiftSingleBean> {

    public GiftAdapter() {
        super(0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Each row gets its own view type, so RecyclerView reuses a holder only for the same
        // position. E.g. with 6 items, viewType 5 is the last row.
        return position;
    }

    @Override // app.list.BindingAdapter
    @SuppressLint({"SetTextI18n"})
    protected void onPostBind(MineService.ReceivedGiftSingleBean receivedGiftSingleBean, FastViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onPostBind(receivedGiftSingleBean, holder, position);
        ViewDataBinding binding = holder.getBinding();
        // A holder with another binding type, or a null bean, keeps what the base adapter bound.
        if (binding instanceof IconLabelBinding) {
            IconLabelBinding iconLabelBinding = (IconLabelBinding) binding;
            if (receivedGiftSingleBean != null) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.display(iconLabelBinding.icon, new ImageRequest.Builder().setUrl(receivedGiftSingleBean.getImgUrl()).setFallbackId(R.drawable.gift_default).build());
                // E.g. a num of 3 shows "x3".
                iconLabelBinding.label.setText("x" + receivedGiftSingleBean.getNum());
            }
        }
    }

    // The last position shows the "more" item.
    @Override // app.list.BindingAdapter
    protected FastViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // This compares against the item count at creation time: with 5 items, viewType 4 gets the
        // more layout and 0 to 3 get the gift layout.
        if (viewType == getItemCount() - 1) {
            ViewDataBinding moreBinding = DataBindingUtil.inflate(inflater, R.layout.item_mini_profile_more, parent, false);
            Intrinsics.checkNotNullExpressionValue(moreBinding, "inflate(inflater, R.layo…file_more, parent, false)");
            return new FastViewHolder(moreBinding);
        }
        ViewDataBinding giftBinding = DataBindingUtil.inflate(inflater, R.layout.item_mini_profile_gift, parent, false);
        Intrinsics.checkNotNullExpressionValue(giftBinding, "inflate(inflater, R.layo…file_gift, parent, false)");
        FastViewHolder fastViewHolder = new FastViewHolder(giftBinding);
        View root = ((IconLabelBinding) fastViewHolder.getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "holder.getBinding<ItemMi…rofileGiftBinding>().root");
        // #CC546BB4 has alpha 0xCC (204 of 255), so it is about 80% opaque. The corners are
        // rounded by 10 dp converted to pixels.
        DrawableExtKt.setShapeCornerRadius(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(root), Color.parseColor("#CC546BB4")), CommonExtensionsKt.dpToPxFloat(10));
        return fastViewHolder;
    }
}
