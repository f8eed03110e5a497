/*
 * Shows the already-selected photos, local and network, as blurred thumbnails in each cell's right
 * icon. The source is picked by priority: display URL first, then content uri, then file path.
 * When all three are null, nothing is loaded for that row.
 */
package app.material;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mediapicker.material.SelectedPhoto;

import app.databinding.IconPairBinding2;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.list.BindingAdapter;
import app.list.FastViewHolder;

/**
 * 已选图片本地和网络的层叠
 */
public final class SelectedPhotoAdapter extends BindingAdapter<SelectedPhoto> {

    public SelectedPhotoAdapter() {
        super(R.layout.item_selected_photo);
    }

    @Override
    protected void onPreBind(SelectedPhoto item, FastViewHolder holder) {
        IconPairBinding2 data = (IconPairBinding2) holder.getBinding();
        String displayUrl = item.getDisplayUrl();
        // The 6dp blur radius is converted to pixels on each bind, so the blur keeps its size
        // across screen densities. Thumbnail loading and the default picture fallback apply to all
        // three sources.
        Integer radius = 6;
        if (displayUrl != null) {
            ImageLoader.getInstance().display(data.rightIcon, new ImageRequest.Builder().setBlurRadius(CommonExtensionsKt.getDpToPx(radius)).setThumbnailEnabled(true).setFallbackId(R.drawable.comm_default_img_picture).setUrl(item.getDisplayUrl()).build());
        } else if (item.getUri() != null) {
            ImageLoader.getInstance().display(data.rightIcon, new ImageRequest.Builder().setBlurRadius(CommonExtensionsKt.getDpToPx(radius)).setThumbnailEnabled(true).setFallbackId(R.drawable.comm_default_img_picture).setUri(item.getUri()).build());
        } else if (item.getPath() != null) {
            ImageLoader.getInstance().display(data.rightIcon, new ImageRequest.Builder().setBlurRadius(CommonExtensionsKt.getDpToPx(radius)).setThumbnailEnabled(true).setFallbackId(R.drawable.comm_default_img_picture).setUrl(item.getPath()).build());
        }
    }
}
