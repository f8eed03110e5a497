/*
 * Shows countries or areas in a RecyclerView with an icon, a name and an optional formatted
 * sub-name, and marks one selected row with semibold highlighted text and a visible check. A
 * single selectedPosition, starting at -1, is read during binding and moved by row clicks. Each
 * click rebinds the old and new rows and passes the item's value to the listener at once, with no
 * confirmation step. Nothing here preselects a row, so none is marked until the first click.
 */
package selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.RegionItemBinding;

import app.ext.CommonExtensionsKt;

import app.image2.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.region.lang.CountryOrArea;

import app.util.StringHelper;

public final class RegionAdapter extends BaseListAdapter<CountryOrArea> {
   private Context context;
   private Function1<? super String, Unit> onSelectListener;
   /**
    * A value of -1 means no row is selected. Binding compares this index with each position.
    */
   private int selectedPosition;

   public RegionAdapter(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.setLoadMoreEnabled(true);
      this.selectedPosition = -1;
   }

   /**
    * Moves the highlight from the old row to the clicked row and notifies both so they rebind; for
    * example, going from 3 to 7 rebinds rows 3 and 7. An old index of -1 is skipped. The item's
    * value is then reported, and a repeat click on the same row reports it again.
    */
   @SensorsDataInstrumented
   private static final void onItemClick(RegionAdapter adapter, int position, CountryOrArea item, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      int oldPosition = adapter.selectedPosition;
      adapter.selectedPosition = position;
      if (oldPosition >= 0) {
         adapter.notifyItemChanged(oldPosition);
      }

      adapter.notifyItemChanged(adapter.selectedPosition);
      Function1 listener = adapter.onSelectListener;
      if (listener != null) {
         listener.invoke(item.getValue());
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   /**
    * Selected text is semibold and highlighted on both lines. Unselected text is regular weight,
    * gray for the sub-name and black for the name.
    */
   private final void applyTextStyle(HSingTextXView view, boolean selected, boolean secondary) {
      if (selected) {
         view.setTextWight(HSingTextXView.TextWeight.SEMIBOLD);
         view.setTextColor(CommonExtensionsKt.colorOf(R.color.font_highlight));
      } else {
         view.setTextWight(HSingTextXView.TextWeight.REGULAR);
         if (secondary) {
            view.setTextColor(CommonExtensionsKt.colorOf(R.color.font_gray));
         } else {
            view.setTextColor(CommonExtensionsKt.colorOf(R.color.font_black));
         }
      }

   }

   @Override
   protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
      CountryOrArea item = (CountryOrArea)this.getItem(position);
      if (holder instanceof RegionAdapter.RegionViewHolder) {
         ImageLoader imageLoader = ImageLoader.getInstance();
         RegionAdapter.RegionViewHolder regionHolder = (RegionAdapter.RegionViewHolder)holder;
         imageLoader.displayUrl((regionHolder.getBinding()).ivLeft, item.getIcon());
         (regionHolder.getBinding()).tvName.setText((CharSequence)item.getName());
         // A null or zero-length sub-name clears the text instead of being formatted. This way a
         // recycled row never keeps the previous item's sub-name, and the format string never
         // receives null.
         CharSequence subName = item.getSubName();
         boolean empty;
         if (subName != null && subName.length() != 0) {
            empty = false;
         } else {
            empty = true;
         }

         if (empty) {
            (regionHolder.getBinding()).tvSubName.setText((CharSequence)"");
         } else {
            (regionHolder.getBinding()).tvSubName.setText((CharSequence)StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.cherish_task_finish), item.getSubName()));
         }

         boolean selected;
         if (this.selectedPosition == position) {
            selected = true;
         } else {
            selected = false;
         }

         HSingTextXView nameView = (regionHolder.getBinding()).tvName;
         Intrinsics.checkNotNullExpressionValue(nameView, "holder.binding.tvName");
         this.applyTextStyle(nameView, selected, false);
         HSingTextXView subNameView = (regionHolder.getBinding()).tvSubName;
         Intrinsics.checkNotNullExpressionValue(subNameView, "holder.binding.tvSubName");
         this.applyTextStyle(subNameView, selected, true);
         View checkedView = (regionHolder.getBinding()).ivChecked;
         Intrinsics.checkNotNullExpressionValue(checkedView, "holder.binding.ivChecked");
         int visibility;
         if (selected) {
            // 0 and 8 are View.VISIBLE and View.GONE, so unselected rows hide the check without
            // reserving space.
            visibility = 0;
         } else {
            visibility = 8;
         }

         checkedView.setVisibility(visibility);
         // Set again on each bind so the captured position and item match what this recycled
         // holder now shows.
         regionHolder.itemView.setOnClickListener(view -> onItemClick(this, position, item, view));
      }
   }

   @Override
   protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_region, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…em_region, parent, false)");
      return new RegionAdapter.RegionViewHolder(view);
   }

   @Override
   protected int getItemType(int position) {
      // Every row shares a single view type.
      return -101;
   }

   public final void setOnSelectListener(Function1<? super String, Unit> listener) {
      this.onSelectListener = listener;
   }

   public static final class RegionViewHolder extends RecyclerView.ViewHolder {
      private RegionItemBinding binding;

      public RegionViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         RegionItemBinding binding = RegionItemBinding.bind(itemView);
         Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
         this.binding = binding;
      }

      public final RegionItemBinding getBinding() {
         return this.binding;
      }
   }
}
