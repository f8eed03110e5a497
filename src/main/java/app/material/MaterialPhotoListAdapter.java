/*
 * Shows network materials in the same photo cell through a diffing list adapter. A null item gets
 * a placeholder and a hidden check view. Otherwise the item's preview path is loaded as a
 * thumbnail, and the check view shows the item's 1-based position in the shared TemplateViewModel
 * selection list, matched by the item's path rather than its preview path. The view model comes
 * from the process-wide store, so this selection state is the same one the other photo adapters
 * read and number.
 */
package app.material;

import android.content.Context;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DiffUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mediapicker.material.SelectedPhoto;

import java.util.ArrayList;

import app.databinding.PhotoCheckBinding;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.list.BindingListAdapter;
import app.list.FastViewHolder;
import app.model.RecMaterial;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * 网络素材
 */
public final class MaterialPhotoListAdapter extends BindingListAdapter<RecMaterial> {
    private int thumbSize;
    private final Context context;
    private final Lazy<TemplateViewModel> viewModel;

    public MaterialPhotoListAdapter(Context context) {
        super(
                R.layout.item_material_photo,
                new DiffUtil.ItemCallback<RecMaterial>() {
                    @Override
                    public boolean areItemsTheSame(RecMaterial oldItem, RecMaterial newItem) {
                        return oldItem.getType() == newItem.getType()
                                && Intrinsics.areEqual(oldItem.getPath(), newItem.getPath())
                                && Intrinsics.areEqual(oldItem.getPreviewPath(), newItem.getPreviewPath());
                    }

                    @Override
                    public boolean areContentsTheSame(RecMaterial oldItem, RecMaterial newItem) {
                        return oldItem.getType() == newItem.getType()
                                && Intrinsics.areEqual(oldItem.getPath(), newItem.getPath())
                                && Intrinsics.areEqual(oldItem.getPreviewPath(), newItem.getPreviewPath());
                    }
                }
        );
        this.context = context;
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TemplateViewModel.class),
                ViewModelStoreSupplier.INSTANCE, ViewModelFactorySupplier.INSTANCE);
    }

    /**
     * Same sizing as the local adapter: 80% of a quarter of the width after three 3dp gaps, cached
     * once non-zero; e.g. a width of 1080px with 9px gaps gives about 210.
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
    protected void onBind(RecMaterial item, FastViewHolder holder) {
        PhotoCheckBinding data = (PhotoCheckBinding) holder.getBinding();
        // The list may hold null rows. Holders are recycled, so the check view hidden here has to
        // be made visible again in the other branch.
        if (item == null) {
            data.image.setImageResource(R.drawable.comm_default_img_picture2);
            CommonExtensionsKt.gone(data.checkView);
        } else {
            ImageLoader.getInstance().display(
                    data.image,
                    new ImageRequest.Builder().setUrl(item.getPreviewPath())
                            .setFallbackId(R.drawable.photo_holder).setOverrideSize(
                                    computeThumbSize(), computeThumbSize()
                            ).setScaleType(ImageView.ScaleType.CENTER_CROP).build()
            );
            CommonExtensionsKt.visible(data.checkView);
            // Throws NullPointerException if the selection list has no value yet.
            ArrayList<?> selectList = (ArrayList<?>) getViewModel().getUserAlbums().getValue();
            Intrinsics.checkNotNull(selectList);
            // A selection matches on its path against the item's path, not the preview path. With
            // no break, the last match wins. With entries [A,B,C] and a match on C, the number
            // shown is 3; MIN_VALUE marks "not selected".
            int index = Integer.MIN_VALUE;
            int i = 0;
            for (Object o : selectList) {
                SelectedPhoto selectedPhoto = (SelectedPhoto) o;
                if (selectedPhoto.getType() == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                        && Intrinsics.areEqual(selectedPhoto.getPath(), item.getPath())) {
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
}
