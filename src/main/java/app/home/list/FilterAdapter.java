/*
 * Shows a mixed list of section titles and toggleable filter chips, and keeps the labels of the
 * chosen chips. An item whose label is null is drawn as a title; any other item is a chip whose
 * look depends on whether its label is in selectedKeys. Clicking a chip toggles its key, rebinds
 * that row and passes the updated list to the registered callback. The selection can also be read
 * or replaced as one comma-joined string. Replacing or clearing it redraws every row without
 * calling the callback.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.base.BaseListAdapter;
import app.ext.CommonExtensionsKt;
import home.LabelInfo;
import kotlin.jvm.functions.Function1;
import app.util.BackgroundBuilder;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class FilterAdapter extends BaseListAdapter<LabelInfo> {

    private Context context;
    /**
     * Label keys of the chosen chips in the order they were picked; getSelectedText joins them in
     * this order, and setSelectedText can add the same key twice.
     */
    private final List<String> selectedKeys;

    /**
     * Receives the selectedKeys list itself after each click toggle, so a caller that holds on to
     * it sees later changes too.
     */
    private Function1<? super List<String>, Unit> onSelectionChanged;

    /**
     * False makes the chips display-only: clicks no longer toggle them.
     */
    private boolean selectable = true;

    public static final FilterAdapter.Companion Companion = new Companion();
    public static final int spanSize;

    public FilterAdapter(Context context) {
        this.context = context;
        this.selectedKeys = new ArrayList<>();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // View type 1 comes from getItemType for items without a label; every other item gets the
        // chip layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_filter_title, parent, false);
            return new TitleHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_filter_text, parent, false);
            return new TextHolder(itemView);
        }
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        LabelInfo filter = getItem(position);
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            HSingTextXView titleView = titleHolder.getTitleView();
            if (titleView != null) {
                titleView.setText(filter.getName());
            }
        } else if (holder instanceof TextHolder) {
            TextHolder textHolder = (TextHolder) holder;
            // The label is turned into a string before the lookup, matching the string keys stored
            // by clicks and by setSelectedText.
            textHolder.bind(filter.getName(), selectedKeys.contains(String.valueOf(filter.getLabel())));
            View.OnClickListener onClickListener = new View.OnClickListener() {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    String key = filter.getLabel();
                    // A chip with no label, or any click while selectable is false, leaves the
                    // selection and callback untouched; the click is still tracked below.
                    if (key != null && selectable) {
                        if (selectedKeys.contains(key)) {
                            selectedKeys.remove(key);
                        } else {
                            selectedKeys.add(key);
                        }

                        // Rebinds only this row so TextHolder.bind redraws it in its new selected
                        // or unselected style.
                        notifyItemChanged(position);
                        if (onSelectionChanged != null) {
                            onSelectionChanged.invoke(selectedKeys);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            textHolder.itemView.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected int getItemType(int position) {
        // Title rows are exactly the items with a null label.
        return getItem(position).getLabel() == null ? 1 : 0;
    }

    /**
     * Does not call onSelectionChanged; the full refresh redraws every chip as unselected.
     */
    public final void clearSelection() {
        selectedKeys.clear();
        this.notifyDataSetChanged();
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final void setOnSelectionChanged(Function1<? super List<String>, Unit> listener) {
        onSelectionChanged = listener;
    }

    /**
     * Joins non-empty keys with commas in selection order; for keys "3", "" and "7" the result is
     * "3,7", and an empty selection gives "".
     */
    public final String getSelectedText() {
        String result = "";
        int size = this.selectedKeys.size();
        for (int i = 0; i < size; i++) {
            String string = this.selectedKeys.get(i);
            if (string.length() > 0) {
                result = result.length() == 0 ?
                        string :
                        result + "," + string;
            }
        }
        return result;
    }

    /**
     * Replaces the whole selection, so "3,,7" selects "3" and "7" because empty pieces are
     * skipped; null or "" leaves nothing selected, and the callback is not invoked.
     */
    public final void setSelectedText(String text) {
        selectedKeys.clear();
        if (text != null && text.length() != 0) {
            List<String> splitList = StringsKt.split(text, new String[]{","}, false, 0);
            for (String element : splitList) {
                if (element.length() > 0) {
                    this.selectedKeys.add(element);
                }
            }
        }

        notifyDataSetChanged();
    }

    static {
        spanSize = 8;
    }

    public static final class TitleHolder extends RecyclerView.ViewHolder {
        private HSingTextXView titleView;

        public HSingTextXView getTitleView() {
            return titleView;
        }

        public TitleHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tvTitle);
        }
    }

    public static final class TextHolder extends RecyclerView.ViewHolder {
        private HSingTextXView textView;

        public TextHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.tvText);
        }

        /**
         * Selected chips get highlight text and a 2dp primary-color outline, others get gray text
         * and a 1dp faint gray outline, both on a transparent fill with 17dp corners; setSelected
         * is set too so state-based drawables follow.
         */
        public final void bind(String text, boolean isSelected) {
            HSingTextXView textView = this.textView;
            if (textView != null) {
                textView.setSelected(isSelected);
                textView.setText(text);
                if (isSelected) {
                    textView.setTextColor(CommonExtensionsKt.colorOf(R.color.font_highlight));
                    BackgroundBuilder.Companion.create(textView).withColorAndStroke(CommonExtensionsKt.colorOf(R.color.transparent), CommonExtensionsKt.dpToPxFloat(17), CommonExtensionsKt.dpToPx(2), CommonExtensionsKt.colorOf(R.color.primary_color));
                } else {
                    textView.setTextColor(CommonExtensionsKt.colorOf(R.color.font_gray));
                    BackgroundBuilder.Companion.create(textView).withColorAndStroke(CommonExtensionsKt.colorOf(R.color.transparent), CommonExtensionsKt.dpToPxFloat(17), CommonExtensionsKt.dpToPx(1), CommonExtensionsKt.colorOf(R.color.font_gray_30));
                }
            }
        }
    }

    public static final class Companion {

        private Companion() {

        }
    }
}
