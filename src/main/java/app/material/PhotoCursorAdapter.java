/*
 * Binds rows of a media cursor to the shared photo cell. Each bind reads an Item at the cursor's
 * current row, loads its content uri as a thumbnail sized from the picker options, and numbers the
 * check view by the item's position in the shared TemplateViewModel selection list. A click moves
 * the same cursor to the clicked row, rebuilds the Item, and passes it with the view and position
 * to the listener given to setClickListener. That listener must be set before holders are created,
 * because onCreateViewHolder wires clicks only when it is non-null.
 */
package app.material;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.mediapicker.material.SelectedPhoto;
import com.fensalin.singlite.deprecate.mediapicker.photopicker.entity.Item;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.cursor.RecyclerViewCursorAdapter;
import app.databinding.PhotoCheckBinding;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.list.FastViewHolder;
import app.picker.PickerOptions;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PhotoCursorAdapter extends RecyclerViewCursorAdapter<FastViewHolder> {

    private int thumbSize;
    private Function3<? super Item, ? super View, ? super Integer, Unit> clickListener;
    private final Context context;
    private final PickerOptions config;
    private final Lazy<TemplateViewModel> viewModel;
    private boolean checkable;

    public PhotoCursorAdapter(Context context, Cursor cursor) {
        super(cursor);
        this.context = context;
        config = PickerOptions.getInstance();
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TemplateViewModel.class),
                ViewModelStoreSupplier.INSTANCE, ViewModelFactorySupplier.INSTANCE);
        checkable = true;
    }

    /**
     * Width per column is the screen width minus 3dp gaps between columns, divided by the column
     * count, then scaled. E.g. 1080px, 3 columns, 9px gaps and scale 0.5 give (1080-18)/3*0.5 =
     * 177. The result is cached once non-zero.
     */
    private int computeThumbSize() {
        if (thumbSize == 0) {
            int columns = config.gridColumns;
            int width = (context.getResources().getDisplayMetrics().widthPixels
                    - CommonExtensionsKt.getDpToPx(3) * (columns - 1)) / columns;
            thumbSize = (int) (width * config.thumbnailScale);
        }
        return thumbSize;
    }

    private TemplateViewModel getViewModel() {
        return viewModel.getValue();
    }

    @SensorsDataInstrumented
    private static void onItemClick(FastViewHolder holder, PhotoCursorAdapter adapter, View view) {
        int adapterPosition = holder.getBindingAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION) {
            // This repositions the cursor that binding also uses, and the Item is read right after
            // so it reflects the clicked row.
            adapter.getCursor().moveToPosition(adapterPosition);
            Item item = Item.fromCursor(adapter.getCursor());
            Function3<? super Item, ? super View, ? super Integer, Unit> listener = adapter.clickListener;
            if (listener != null) {
                listener.invoke(item, view, adapterPosition);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getItemViewType(int position, Cursor cursor) {
        // Every row uses one view type, and onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    protected void bindView(FastViewHolder holder, Cursor cursor) {
        PhotoCheckBinding data = (PhotoCheckBinding) holder.getBinding();
        Item item = Item.fromCursor(cursor);
        ArrayList<?> selectList = (ArrayList<?>) getViewModel().getUserAlbums().getValue();
        Intrinsics.checkNotNull(selectList);
        ImageLoader.getInstance().display(
                data.image, new ImageRequest.Builder().setUri(item.getContentUri())
                        .setFallbackDrawable(config.placeholder).setOverrideSize(
                                computeThumbSize(), computeThumbSize()
                        ).setScaleType(ImageView.ScaleType.CENTER_CROP).build()
        );
        // Here a selection matches only when its type is 2 and its uri equals the item's content
        // uri. The last match wins, and the number shown is index + 1.
        int index = Integer.MIN_VALUE;
        int i = 0;
        for (Object o : selectList) {
            SelectedPhoto selectedPhoto = (SelectedPhoto) o;
            if (selectedPhoto.getType() == 2 && Intrinsics.areEqual(selectedPhoto.getUri(), item.getContentUri())) {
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

    @Override
    public FastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application instance as context rather than the parent's context.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(App.getInstance()),
                R.layout.item_material_photo, parent, false
        );
        PhotoCheckBinding data = (PhotoCheckBinding) binding;
        FastViewHolder vh = new FastViewHolder(data);
        // click listener
        if (clickListener != null) {
            View.OnClickListener listener = view -> onItemClick(vh, this, view);
            // 点击事件的绑定变量
            vh.getBinding().setVariable(1, listener);
        }
        return vh;
    }

    public final void setClickListener(Function3<? super Item, ? super View, ? super Integer, Unit> clickListener) {
        this.clickListener = clickListener;
    }
}
