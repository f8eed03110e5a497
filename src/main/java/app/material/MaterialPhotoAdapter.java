/*
 * Binds local media files into the shared photo cell: each row loads its file path as a
 * center-cropped thumbnail and numbers the check view by the item's position in the selection list
 * held by a TemplateViewModel. The view model is fetched lazily from the process-wide store
 * through ViewModelLazy, so every adapter built this way reads the same selection list.
 */
package app.material;

import android.content.Context;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelLazy;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mediapicker.material.SelectedPhoto;

import java.util.ArrayList;

import app.databinding.PhotoCheckBinding;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.list.BindingAdapter;
import app.list.FastViewHolder;
import app.model.MediaFile;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * 本地相册选取的Adapter
 */
public final class MaterialPhotoAdapter extends BindingAdapter<MediaFile> {
    private int thumbSize;
    private final Context context;
    private final Lazy<TemplateViewModel> viewModel;

    public MaterialPhotoAdapter(Context context) {
        super(R.layout.item_material_photo);
        this.context = context;
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TemplateViewModel.class),
                ViewModelStoreSupplier.INSTANCE, ViewModelFactorySupplier.INSTANCE);
    }

    /**
     * The thumbnail edge is 80% of a quarter of the screen width after three 3dp gaps; e.g. 1080px
     * wide with 3dp as 9px gives (1080-27)/4*0.8, about 210. Zero means "not computed", so the
     * first non-zero result is cached and reused for every bind.
     */
    private int computeThumbSize() {
        if (thumbSize == 0) {
            thumbSize = (int) ((context.getResources().getDisplayMetrics().widthPixels
                    - CommonExtensionsKt.getDpToPx(3) * 3) / 4 * 0.8F);
        }
        return thumbSize;
    }

    private TemplateViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    protected void onPreBind(MediaFile item, FastViewHolder holder) {
        PhotoCheckBinding data = (PhotoCheckBinding) holder.getBinding();
        ImageLoader.getInstance().display(
                data.image, new ImageRequest.Builder().setUrl(item.filePath)
                        .setFallbackId(R.drawable.photo_holder).setOverrideSize(
                                computeThumbSize(), computeThumbSize()
                        ).setScaleType(ImageView.ScaleType.CENTER_CROP).build()
        );
        // Intrinsics.checkNotNull throws NullPointerException when the selection list has no value
        // yet, so a list must be set before rows bind.
        ArrayList<?> selectList = (ArrayList<?>) getViewModel().getUserAlbums().getValue();
        Intrinsics.checkNotNull(selectList);
        // MIN_VALUE means "not selected". The loop has no break, so with duplicate image paths the
        // last match wins. The number shown is 1-based: with selections [A,B,C] and a match on C,
        // it is 3.
        int index = Integer.MIN_VALUE;
        int i = 0;
        for (Object o : selectList) {
            SelectedPhoto selectedPhoto = (SelectedPhoto) o;
            if (selectedPhoto.getType() == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    && Intrinsics.areEqual(selectedPhoto.getPath(), item.filePath)) {
                index = i;
            }
            i++;
        }
        if (index == Integer.MIN_VALUE) {
            data.checkView.setCheckedNum(Integer.MIN_VALUE);
        } else {
            data.checkView.setCheckedNum(index + 1);
        }
    }
}
