/*
 * Binds PhotoItem entries into item_circle_photo cards. Selection swaps the cover and mark image
 * for a badge, and the item's URI, when present, is loaded into the mark image asynchronously. The
 * cover's background is set once per created holder, while visibility, tag and image are reset on
 * every bind.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.fensalin.joyparty.R;

import app.ext.CommonExtensionsKt;
import app.databinding.CardItemBinding;
import app.image2.ImageLoader;
import app.image2.ImageLoaderStrategy;
import app.list.BindingAdapter;
import app.list.FastViewHolder;
import app.util.BackgroundBuilder;

import kotlin.jvm.internal.Intrinsics;

import publish.PhotoItem;

public final class CirclePhotoAdapter extends BindingAdapter<PhotoItem> {

    public CirclePhotoAdapter() {
        super(R.layout.item_circle_photo);
    }

    @Override
    protected void onPostBind(PhotoItem item, FastViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onPreBind(item, holder);
        CardItemBinding binding = (CardItemBinding) holder.getBinding();
        // Selected items hide the cover and mark and show the badge, and unselected items do the
        // reverse, so every bind sets all three views.
        binding.cover.setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);
        binding.markImage.setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);
        binding.badgeImage.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        // Clearing the image and tagging the view with this item keeps a recycled holder from
        // showing another item's bitmap until the load finishes.
        binding.markImage.setImageDrawable(null);
        binding.markImage.setTag(item);
        // With no URI the mark image stays empty after the clear above.
        if (item.getUri() != null) {
            ImageLoader.getInstance().loadUri(item.getUri(), new ImageLoaderStrategy.LoadCallback() {
                @Override
                public void onFailed(String str) {
                }

                @Override
                public void onStarted(String str) {
                }

                @Override
                public void onLoaded(Bitmap bitmap, String str) {
                    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                    // The bitmap size is stored on the item even when the view has since been
                    // rebound to another item.
                    item.setWidth(bitmap.getWidth());
                    item.setHeight(bitmap.getHeight());
                    // The holder may have been rebound before the load returned, so only a view
                    // still tagged with this item gets the bitmap.
                    if (binding.markImage.getTag() != item) {
                        return;
                    }
                    binding.markImage.setImageBitmap(bitmap);
                }
            });
        }

    }

    @Override
    protected void onViewHolderCreated(FastViewHolder holder){
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewHolderCreated(holder);
        CardItemBinding binding = (CardItemBinding) holder.getBinding();
        // Applied at creation rather than per bind, because the colour and the 9 dp value do not
        // depend on the item.
        BackgroundBuilder.Companion.create(binding.cover)
                .withColor(
                        CommonExtensionsKt.colorOf(R.color.pure_white_90),
                        CommonExtensionsKt.dpToPxFloat(9)
                );

    }
}
