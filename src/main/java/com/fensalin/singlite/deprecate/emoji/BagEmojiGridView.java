/*
 * Shows one page of up to eight emoticons from a bag in a four-column grid, each cell an image
 * loaded from the emoticon's URL above a small name label. The constructor first copies this
 * page's emoticons out of the full list. It then sets the sizes and spacing and attaches an inner
 * adapter that builds or reuses cells. Item clicks go to the caller's listener, which can read the
 * clicked emoticon back through getItemAt.
 */
package com.fensalin.singlite.deprecate.emoji;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image2.ImageLoader;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;

import java.util.ArrayList;

public class BagEmojiGridView extends GridView {

    /**
     * Holds only this page's emoticons, in source order, so adapter positions and getItemAt
     * indexes count from this page's first item.
     */
    private ArrayList<EmojiHelper.Emoticon> items;
    private int page;
    private int pageCount;
    private int total;
    private int pageSize;

    public BagEmojiGridView(Context context, int page, ArrayList<EmojiHelper.Emoticon> emoticons,
                            AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.page = page;
        items = new ArrayList<>();
        total = emoticons.size();
        // Integer division plus one: 10 emoticons give 10 / 8 + 1 = 2 pages, and 16 give 16 / 8 +
        // 1 = 3, the last of which holds no items.
        pageCount = total / 8 + 1;
        pageSize = (page != pageCount - 1) ? 8 : total - (pageCount - 1) * 8;
        fillItems(emoticons);

        setPadding(ScreenUtil.dipToPxCeil(20.33f), 0, ScreenUtil.dipToPxCeil(20.33f), 0);
        setNumColumns(4);
        setColumnWidth(ScreenUtil.dipToPxCeil(57.67f));
        setVerticalSpacing(ScreenUtil.dipToPxCeil(13f));
        setHorizontalSpacing(ScreenUtil.dipToPxCeil(29.67f));
        // Four columns of fixed width; STRETCH_SPACING puts any leftover row width into the gaps
        // between columns.
        setStretchMode(GridView.STRETCH_SPACING);
        setAdapter(new GridAdapter());
        setOnItemClickListener(onItemClickListener);
    }

    /**
     * Copies indexes from page * 8 up to but not including (page + 1) * 8, and only the last page
     * stops early at total. With total 10 and page 1 it adds indexes 8 and 9 and stops at 10. On
     * any other page all eight indexes are read, so source must hold them.
     */
    private void fillItems(ArrayList<EmojiHelper.Emoticon> source) {
        int i = page * 8;
        while (i < (page + 1) * 8) {
            if (page == pageCount - 1 && i >= total) {
                break;
            }
            items.add(source.get(i));
            ++i;
        }
    }

    /**
     * position counts from this page's first item, which matches the position the grid passes to
     * the item click listener.
     */
    public EmojiHelper.Emoticon getItemAt(int position) {
        return items.get(position);
    }

    private final class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            if (null != items && items.size() > position) {
                return items.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is built only when there is no view to recycle; its holder is stored as
            // the tag so later calls reuse the child views directly.
            if (null == view) {
                LinearLayout rootView = new LinearLayout(getContext());
                view = rootView;

                LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ScreenUtil.dipToPxCeil(57.67f),
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                rootView.setOrientation(LinearLayout.VERTICAL);
                rootParams.gravity = Gravity.CENTER;
                rootView.setLayoutParams(rootParams);

                holder = new ViewHolder();
                rootView.setTag(holder);

                holder.icon = new ImageView(rootView.getContext());
                holder.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ScreenUtil.dipToPxCeil(57.67f),
                        ScreenUtil.dipToPxCeil(57.33f));
                rootView.addView(holder.icon, iconParams);

                holder.label = new HSingTextXView(rootView.getContext());
                holder.label.setTextColor(App.resolveColor(R.color.dark_gray));
                holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                holder.label.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                labelParams.topMargin = ScreenUtil.dipToPxCeil(3f);
                rootView.addView(holder.label, labelParams);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            EmojiHelper.Emoticon emoticon = items.get(position);
            // The placeholder is set first so a recycled cell does not keep showing the previous
            // emoticon while the URL loads.
            holder.icon.setImageResource(R.drawable.emoji_gray_big);
            ImageLoader.getInstance().displayUrl(holder.icon, emoticon.picUrl);
            // String concatenation turns name into text and also accepts a null name.
            holder.label.setText(emoticon.name + "");
            return view;
        }

        private class ViewHolder {
            ImageView icon;
            TextView label;
        }
    }
}
