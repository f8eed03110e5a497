/*
 * Shows a list of languages in a RecyclerView and reports the chosen language's value as a string
 * to a listener. One selected row index is shared by three paths: setData seeds it, the click path
 * moves it, and binding highlights that row and shows its check. With needsConfirm set, a click
 * opens a confirmation dialog and only OK reports the value; otherwise a click selects the row and
 * reports it at once. Set the listener before setData, because setData may report the default
 * language immediately.
 */
package selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.LanguageItemBinding;

import dialog.RcDialog;
import dialog.TextTipDialog;

import app.ext.CommonExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.region.lang.Language;

import app.language.LanguageManager;

import app.util.StringHelper;

public final class LanguageAdapter extends BaseListAdapter<Language> {
   private Context context;
   /**
    * When true, clicks go through the confirmation dialog and setData preselects the current
    * language. When false, clicks select directly and setData preselects the item flagged as
    * default.
    */
   private boolean needsConfirm;
   private Function1<? super String, Unit> onSelectListener;
   /**
    * Index of the highlighted row, or -1 when none is selected. Binding compares it with each
    * row's position.
    */
   private int selectedPosition;

   public LanguageAdapter(Context context, boolean needsConfirm) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.needsConfirm = needsConfirm;
      this.setLoadMoreEnabled(true);
      this.selectedPosition = -1;
   }

   /**
    * Moves the highlight, then reports the item. Both the old and the new rows are notified so
    * RecyclerView rebinds them: moving from 2 to 5 rebinds row 2 without its check and row 5 with
    * it. An old index of -1 is skipped. Clicking the row that is already selected notifies it
    * twice and reports the same value again.
    */
   private final void updateSelection(Language item, int position) {
      int oldPosition = this.selectedPosition;
      this.selectedPosition = position;
      if (oldPosition >= 0) {
         this.notifyItemChanged(oldPosition);
      }

      this.notifyItemChanged(this.selectedPosition);
      Function1 listener = this.onSelectListener;
      if (listener != null) {
         listener.invoke(item.getValue());
      }
   }

   /**
    * Click entry for a row, using the item and position captured when the row was bound. On the
    * confirm path the selection is not moved here, and reporting is left to the dialog.
    */
   @SensorsDataInstrumented
   private static final void onItemClick(LanguageAdapter adapter, Language item, int position, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      if (adapter.needsConfirm) {
         Intrinsics.checkNotNullExpressionValue(item, "item");
         adapter.showConfirmDialog(item);
      } else {
         Intrinsics.checkNotNullExpressionValue(item, "item");
         adapter.updateSelection(item, position);
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   /**
    * Builds a centered dialog whose message is the localized confirm text with the language name
    * formatted in. Cancel only dismisses the dialog; OK goes to confirmLanguageSwitch.
    */
   private final void showConfirmDialog(Language item) {
      String message = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.confirm_language_switch), item.getName());
      TextTipDialog dialog = new TextTipDialog(this.context, message);
      dialog.setMessage(message);
      dialog.setGravity(Gravity.CENTER);
      dialog.setCancelButton(CommonExtensionsKt.getStringRes(R.string.cancel), (btnDialog, index) -> dismissDialog(dialog, btnDialog, index));
      dialog.setOkButton(CommonExtensionsKt.getStringRes(R.string.ok), (btnDialog, index) -> confirmLanguageSwitch(dialog, this, item, btnDialog, index));
      dialog.show();
   }

   private static final void dismissDialog(TextTipDialog dialog, RcDialog btnDialog, int index) {
      Intrinsics.checkNotNullParameter(dialog, "$dialog");
      dialog.dismiss();
   }

   /**
    * OK handler: closes the dialog, then reports the item's value. It does not change
    * selectedPosition itself.
    */
   private static final void confirmLanguageSwitch(TextTipDialog dialog, LanguageAdapter adapter, Language item, RcDialog btnDialog, int index) {
      Intrinsics.checkNotNullParameter(dialog, "$dialog");
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      dialog.dismiss();
      Function1 listener = adapter.onSelectListener;
      if (listener != null) {
         listener.invoke(item.getValue());
      }

   }

   /**
    * Selection takes precedence, so a selected row uses the highlight color on both texts.
    * Otherwise the secondary text (the sub-name) is gray and the name is black.
    */
   private final void applyTextColor(HSingTextXView view, boolean selected, boolean secondary) {
      if (selected) {
         view.setTextColor(CommonExtensionsKt.colorOf(R.color.font_highlight));
      } else if (secondary) {
         view.setTextColor(CommonExtensionsKt.colorOf(R.color.font_gray));
      } else {
         view.setTextColor(CommonExtensionsKt.colorOf(R.color.font_black));
      }

   }

   /**
    * Holders of any other type are left untouched. The click listener is set again on every bind
    * because a recycled holder may now show a different item and position.
    */
   @Override
   protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
      Language item = (Language)this.getItem(position);
      if (holder instanceof LanguageViewHolder) {
         LanguageViewHolder languageHolder = (LanguageViewHolder)holder;
         (languageHolder.getBinding()).tvName.setText((CharSequence)item.getName());
         (languageHolder.getBinding()).tvSubName.setText((CharSequence)item.getSubName());
         boolean selected;
         if (this.selectedPosition == position) {
            selected = true;
         } else {
            selected = false;
         }

         HSingTextXView nameView = (languageHolder.getBinding()).tvName;
         Intrinsics.checkNotNullExpressionValue(nameView, "holder.binding.tvName");
         this.applyTextColor(nameView, selected, false);
         HSingTextXView subNameView = (languageHolder.getBinding()).tvSubName;
         Intrinsics.checkNotNullExpressionValue(subNameView, "holder.binding.tvSubName");
         this.applyTextColor(subNameView, selected, true);
         View checkedView = (languageHolder.getBinding()).ivChecked;
         Intrinsics.checkNotNullExpressionValue(checkedView, "holder.binding.ivChecked");
         int visibility;
         // Unselected rows take no space for the check.
         if (selected) {
            visibility = View.VISIBLE;
         } else {
            visibility = View.GONE;
         }

         checkedView.setVisibility(visibility);
         languageHolder.itemView.setOnClickListener(view -> onItemClick(this, item, position, view));
      }
   }

   @Override
   protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
      // The view is inflated without attaching it, because RecyclerView adds it itself and the
      // parent only supplies layout parameters.
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_language, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…_language, parent, false)");
      return new LanguageViewHolder(view);
   }

   @Override
   protected int getItemType(int position) {
      // Every row reports the same view type, so all holders come from one kind.
      return -101;
   }

   public final void setOnSelectListener(Function1<? super String, Unit> listener) {
      this.onSelectListener = listener;
   }

   // Preselects the current language, or the default one when no confirmation is needed.
   public final void setData(List<Language> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      String currentLanguage = LanguageManager.getCurrentLanguage();
      int index = 0;

      // Stops at the first match. Without confirmation, items with isDefault flags 0, 1, 1 select
      // index 1 and report its value, and index 2 is ignored. With confirmation the match is on a
      // value equal to the current language, and nothing is reported. If nothing matches,
      // selectedPosition keeps its earlier value.
      for(int size = data.size(); index < size; ++index) {
         boolean confirm = this.needsConfirm;
         if (!confirm) {
            if (((Language)data.get(index)).getIsDefault() == 1) {
               Function1 listener = this.onSelectListener;
               if (listener != null) {
                  listener.invoke(((Language)data.get(index)).getValue());
               }

               this.selectedPosition = index;
               break;
            }
         } else if (Intrinsics.areEqual(currentLanguage, ((Language)data.get(index)).getValue())) {
            this.selectedPosition = index;
            break;
         }
      }

      this.setItems(data);
      // The full refresh rebinds every row so the new selectedPosition is drawn.
      this.notifyDataSetChanged();
   }

   /**
    * Wraps the view binding for one row, created once per inflated view so rebinding reuses the
    * looked-up child views.
    */
   public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
      private LanguageItemBinding binding;

      public LanguageViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         LanguageItemBinding binding = LanguageItemBinding.bind(itemView);
         Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
         this.binding = binding;
      }

      public final LanguageItemBinding getBinding() {
         return this.binding;
      }
   }
}
