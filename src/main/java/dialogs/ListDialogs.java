/*
 * Builds list dialogs from ListDialogItem rows. Every create helper ends in buildListDialog, which
 * picks the bottom-sheet or centred layout and window style, attaches a ListDialogAdapter and
 * passes item clicks to the caller's listener. The adapter binds each row by choosing a background
 * from the row's position and the item count, then applying the badge, the right icon, the start
 * icon, the text colour and the selected mark from the item. The dialog is stored as the
 * ListView's tag, so a click listener can reach it from the list it is given.
 */
package dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

import java.util.List;

import app.util.LoginPrefs;

import base.BaseDialog;

public class ListDialogs {

    /**
     * Builds a style 1 bottom sheet with no footer buttons.
     */
    public static BaseDialog createBottomListDialog(Context context, List<ListDialogItem> items, AdapterView.OnItemClickListener listener) {
        return createBottomListDialogWithTitle(context, items, false, null, listener);
    }

    /**
     * Calls buildListDialog with style 1 and the footer turned off.
     */
    public static BaseDialog createBottomListDialogWithTitle(Context context, List<ListDialogItem> items, boolean showTitle, String title, AdapterView.OnItemClickListener listener) {
        return buildListDialog(context, items, false, null, listener, false, null, 1);
    }

    public static BaseDialog createListDialog(Context context, List<ListDialogItem> items, AdapterView.OnItemClickListener listener) {
        return createListDialogWithTitle(context, items, false, null, listener);
    }

    /**
     * Builds a centred style 0 dialog; the title and its divider appear only when showTitle is
     * true.
     */
    public static BaseDialog createListDialogWithTitle(Context context, List<ListDialogItem> items, boolean showTitle, String title, AdapterView.OnItemClickListener listener) {
        return buildListDialog(context, items, showTitle, title, listener, false, null, 0);
    }

    // Style 1 shows the list as a bottom sheet, any other style as a centred dialog.
    public static BaseDialog buildListDialog(Context context, List<ListDialogItem> items, boolean showTitle, String title,
                                             AdapterView.OnItemClickListener listener, boolean needRcBottomLayout, View.OnClickListener rightClick, int style) {
        BaseDialog dialog;
        LinearLayout layout;
        if (1 == style) {
            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_dialog_bottom, null);
            layout.findViewById(R.id.divider);
            dialog = new BaseDialog(context, R.style.bottomDialog2);
        } else {
            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_dialog, null);
            dialog = new BaseDialog(context, R.style.dialog);
            // Only the centred layout can show a title. In either style, showTitle still reaches
            // the adapter as roundTop.
            if (showTitle) {
                TextView textView = layout.findViewById(R.id.list_dialog_title);
                textView.setText(title);
                textView.setVisibility(View.VISIBLE);
                View divider = layout.findViewById(R.id.divider);
                divider.setVisibility(View.VISIBLE);
            }
        }

        // The content view is set before the window attributes are read and changed. getWindow is
        // assumed to be non-null here.
        dialog.setContentView(layout);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The bottom sheet spans the full width and sits at the bottom of the screen. The centred
        // dialog wraps its content.
        if (1 == style) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
        } else {
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
        }
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ListView list = layout.findViewById(R.id.list_dialog_lv);
        // showTitle is passed as roundTop and needRcBottomLayout as roundBottom. The first row
        // then gets the plain bg_list_dialog background under a title, and the last row gets it
        // above the footer buttons.
        list.setAdapter(new ListDialogAdapter(items, showTitle, needRcBottomLayout, style));
        // The listener receives the row position and the id from getItemId, which is the item's id
        // field.
        list.setOnItemClickListener(listener);
        // Lets the item click listener get the dialog from the list's tag, for example to dismiss
        // it.
        list.setTag(dialog);

        // Cancel and confirm share one rightClick listener, so it must tell them apart by view; if
        // rightClick is null, neither button reacts.
        if (needRcBottomLayout) {
            View bottomView = layout.findViewById(R.id.rc_dialog_bottom_layout);
            bottomView.setVisibility(View.VISIBLE);
            TextView cancel = bottomView.findViewById(R.id.rc_dialog_bottom_cancel);
            cancel.setText(App.getLocalizedString(R.string.cancel));
            cancel.setOnClickListener(rightClick);
            TextView ok = bottomView.findViewById(R.id.rc_dialog_bottom_ok);
            ok.setText(App.getLocalizedString(R.string.confirm));
            ok.setOnClickListener(rightClick);
        }
        return dialog;
    }

    /**
     * Row data with no setters, so every field is fixed by the constructor that was used. Fields
     * that a constructor does not assign keep their Java defaults: 0, false or null.
     */
    public static class ListDialogItem {
        private String label;
        private float textSize;
        private Spannable suffix;
        private String badgeTag;
        private int rightIconRes;
        private boolean hasStartIcon;
        /**
         * Chooses the text colour in getView. When hasStartIcon is true, the same value is also
         * read as a drawable resource id for the start icon, so such an item normally falls to the
         * default black colour case.
         */
        private int colorType;
        /**
         * Returned by getItemId and passed to the click listener as the row id.
         */
        private int id;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getBadgeTag() {
            return badgeTag;
        }

        public int getRightIconRes() {
            return rightIconRes;
        }

        public Spannable getSuffix() {
            return suffix;
        }

        public String getLabel() {
            return label;
        }

        public float getTextSize() {
            return textSize;
        }

        public int getColorType() {
            return colorType;
        }

        public boolean hasStartIcon() {
            return hasStartIcon;
        }

        public boolean isSelected() {
            return selected;
        }

        public ListDialogItem(String label, boolean hasStartIcon, int colorType) {
            this.label = label;
            this.hasStartIcon = hasStartIcon;
            this.colorType = colorType;
        }

        public ListDialogItem(String label, boolean hasStartIcon, int colorType, int id) {
            this(label, hasStartIcon, colorType);
            this.id = id;
        }

        /**
         * colorType 0 gives the default black text, with no start icon.
         */
        public ListDialogItem(String label, int id) {
            this.id = id;
            this.label = label;
            this.colorType = 0;
            this.hasStartIcon = false;
        }

        /**
         * A textSize of 0 keeps the adapter's size. A non-null suffix is appended after the label.
         */
        public ListDialogItem(String label, boolean hasStartIcon, int colorType, float textSize, Spannable suffix) {
            this(label, hasStartIcon, colorType);
            this.textSize = textSize;
            this.suffix = suffix;
        }
    }

    /**
     * Adapter that binds ListDialogItem rows into one of two row layouts. It selects the layout
     * with the same style value that buildListDialog uses.
     */
    public static class ListDialogAdapter extends BaseAdapter {
        private Context context;
        private List<ListDialogItem> items;
        private int textSize;
        /**
         * roundTop and roundBottom choose bg_list_dialog instead of the selector backgrounds for
         * the first and last rows.
         */
        private boolean roundTop;
        private boolean roundBottom;
        private boolean transparentDivider;
        /**
         * Top padding applied only to the first row. Other rows are reset to zero padding on each
         * bind.
         */
        private int paddingTop;
        private int style;

        public ListDialogAdapter(List<ListDialogItem> items, boolean roundTop, boolean roundBottom, int style) {
            this.context = App.getInstance();
            this.items = items;
            this.roundTop = roundTop;
            this.roundBottom = roundBottom;
            this.style = style;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Read from the item itself, so two items with the same id report the same id to the
            // click listener.
            return items.get(position).id;
        }

        /**
         * Per-row cache of views. It also keeps the layout's original badge top margin and the
         * row's base text size, so a recycled row can be reset.
         */
        static class ViewHolder {
            HSingTextXView textView;
            ImageView selectedView;
            View dividerView;
            ImageView badgeView;
            ImageView rightIconView;
            int badgeTopMargin;
            float defaultTextSize;
        }

        /**
         * Sets the badge's top margin to 0 when the label wraps and restores the original margin
         * otherwise. For example, a two-line label gets 0, while a one-line label gets
         * badgeTopMargin back.
         */
        private static void clearTopMargin(ViewHolder holder) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.badgeView.getLayoutParams();
            lp.topMargin = holder.textView.getLineCount() > 1 ? 0 : holder.badgeTopMargin;
            holder.badgeView.setLayoutParams(lp);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListDialogItem item = items.get(position);
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                if (1 == style) {
                    view = LayoutInflater.from(context).inflate(R.layout.list_dialog_item_bottom, parent, false);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.list_dialog_item, parent, false);
                }
                holder.textView = view.findViewById(R.id.list_dialog_item_tv);
                holder.badgeView = view.findViewById(R.id.new_iv);
                // Recorded once from the freshly inflated layout, before clearTopMargin ever
                // changes it, so the original value can always be restored.
                holder.badgeTopMargin = ((ConstraintLayout.LayoutParams) holder.badgeView.getLayoutParams()).topMargin;
                holder.rightIconView = view.findViewById(R.id.list_dialog_item_right_icon);
                holder.selectedView = view.findViewById(R.id.selected_iv);
                holder.dividerView = view.findViewById(R.id.divider);
                // A non-zero adapter textSize is applied in pixels before defaultTextSize is
                // captured, so it becomes the row's base size.
                if (textSize != 0) {
                    holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                holder.defaultTextSize = holder.textView.getTextSize();
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // Reset on every bind, because a recycled view may still carry the 15 dp last-row size
            // or a per-item size from an earlier position.
            if (1 == style) {
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
                if (transparentDivider) {
                    holder.dividerView.setBackgroundColor(Color.TRANSPARENT);
                }
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            // Clears the first-row top padding that a recycled view may carry.
            view.setPaddingRelative(0, 0, 0, 0);
            // A lone item with no title gets the fully rounded selector and no divider. For
            // example, a one-item list built with createListDialog takes this branch.
            if (items.size() == 1 && !roundTop) {
                view.setBackgroundResource(R.drawable.selector_list_item_round);
                holder.dividerView.setVisibility(View.GONE);
            } else if (position == 0) {
                view.setPaddingRelative(0, paddingTop, 0, 0);
                if (roundTop) {
                    view.setBackgroundResource(R.drawable.bg_list_dialog);
                } else {
                    view.setBackgroundResource(R.drawable.selector_list_item_top);
                }
            } else if (position == items.size() - 1) {
                if (roundBottom) {
                    view.setBackgroundResource(R.drawable.bg_list_dialog);
                } else {
                    view.setBackgroundResource(R.drawable.selector_list_item_bottom);
                }
                if (1 == style) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.textView.setTextWight(HSingTextXView.TextWeight.REGULAR);
                    holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                } else {
                    holder.dividerView.setVisibility(View.GONE);
                }
            } else {
                // Middle rows always use bg_list_dialog, whatever roundTop and roundBottom are.
                view.setBackgroundResource(R.drawable.bg_list_dialog);
            }

            holder.textView.setText(item.getLabel());
            // Posted so the line count is read after the new text has been laid out; before
            // layout, getLineCount reports 0.
            holder.textView.post(() -> clearTopMargin(holder));
            if (TextUtils.isEmpty(item.getBadgeTag())) {
                holder.badgeView.setVisibility(View.GONE);
            } else {
                // The badge flag is read from LoginPrefs under the badge tag and defaults to true,
                // so the badge shows until false is stored under that key.
                boolean hasBadge = LoginPrefs.getInstance().getBoolean(item.getBadgeTag(), true);
                if (hasBadge) {
                    holder.badgeView.setVisibility(View.VISIBLE);
                } else {
                    holder.badgeView.setVisibility(View.GONE);
                }
            }
            // A resource id of 0 or less means the row has no right icon.
            if (item.getRightIconRes() <= 0) {
                holder.rightIconView.setVisibility(View.GONE);
            } else {
                holder.rightIconView.setVisibility(View.VISIBLE);
                holder.rightIconView.setBackgroundResource(item.getRightIconRes());
            }

            int color = item.getColorType();

            if (item.hasStartIcon()) {
                // colorType is read as a drawable resource id. Bounds must be set, because
                // setCompoundDrawablesRelative draws only within a drawable's bounds.
                Drawable drawable = context.getResources().getDrawable(color);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.textView.setCompoundDrawablesRelative(drawable, null, null, null);
            } else {
                holder.textView.setCompoundDrawablesRelative(null, null, null, null);
            }
            // A selected row always uses the red color_fc3a3a, whatever its colorType.
            if (item.isSelected()) {
                holder.selectedView.setVisibility(View.VISIBLE);
                holder.textView.setTextColor(App.resolveColor(R.color.color_fc3a3a));
            } else {
                holder.selectedView.setVisibility(View.GONE);

                // -1 gives grey text in the centred style and black in the bottom sheet, 1 gives
                // red, 2 gives the primary colour, and any other value gives black.
                switch (color) {
                    case -1:
                        if (1 == style) {
                            holder.textView.setTextColor(App.resolveColor(R.color.font_black));
                        } else {
                            holder.textView.setTextColor(Color.parseColor("#b2b2b2"));
                        }
                        break;
                    case 1:
                        holder.textView.setTextColor(Color.parseColor("#E74242"));
                        break;
                    case 2:
                        holder.textView.setTextColor(App.resolveColor(R.color.primary_color));
                        break;
                    default:
                        holder.textView.setTextColor(App.resolveColor(R.color.font_black));
                        break;
                }
            }

            // Applied after the style reset, so a per-item size wins. setTextSize(float) takes
            // scaled sp units.
            if (item.getTextSize() != 0) {
                holder.textView.setTextSize(item.getTextSize());
            }

            if (item.getSuffix() != null) {
                // The suffix is appended to the label set above. Because setText replaces the text
                // on each bind, suffixes do not pile up on recycled rows.
                holder.textView.append(item.getSuffix());
            }
            return view;
        }
    }

}
