/*
 * Builds one page of the built-in emoji keyboard as a seven-column grid of fixed-size images.
 * Pages 0 to 4 hold 27 emoji tags and page 5 holds 6, covering tag ids 0 to 140. Every page then
 * ends with tag 141, which the owning layout treats as the delete key. The adapter draws each cell
 * as an image whose background is looked up from the tag id.
 */
package com.fensalin.singlite.deprecate.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import resources.ResourceHelper;
import app.util.ScreenUtil;

import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;

import java.util.ArrayList;

public class EmojiGridView extends GridView {

    private ArrayList<EmojiHelper.EmojiTag> emojis;
    private int page;
    /**
     * Count of real emoji on the page, not counting the trailing tag 141; callers compare a
     * clicked position against it to tell the delete cell apart.
     */
    public int itemCount = 0;

    public EmojiGridView(Context context, int page, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);

        // In the layout editor the constructor returns before building data or an adapter, leaving
        // emojis null.
        if (isInEditMode()) {
            return;
        }

        this.page = page;
        itemCount = (page == 5) ? 6 : 27;
        // The extra slot is for the trailing tag 141.
        emojis = new ArrayList<>(itemCount + 1);
        fillEmojis();

        setPadding(ScreenUtil.dipToPxCeil(14.67f), 0, ScreenUtil.dipToPxCeil(14.67f), 0);
        setNumColumns(7);
        setColumnWidth(ScreenUtil.dipToPxCeil(28.33f));
        setVerticalSpacing(ScreenUtil.dipToPxCeil(17.67f));
        setHorizontalSpacing(ScreenUtil.dipToPxCeil(22f));
        setStretchMode(GridView.STRETCH_SPACING);
        setAdapter(new GridAdapter());
        setOnItemClickListener(onItemClickListener);
    }

    private void fillEmojis() {
        // Page p starts at id p * 27. Page 5 starts at 135 and stops at 141, giving the six ids
        // 135 to 140, while pages 0 to 4 run the full 27.
        int i = page * 27;
        while (i < (page + 1) * 27) {
            if (page == 5 && i >= 141) {
                break;
            }
            EmojiHelper.EmojiTag emoji = new EmojiHelper.EmojiTag(i);
            emojis.add(emoji);
            ++i;
        }
        EmojiHelper.EmojiTag del = new EmojiHelper.EmojiTag(141);
        emojis.add(del);
    }

    public ArrayList<EmojiHelper.EmojiTag> getEmojis() {
        return emojis;
    }

    private final class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return emojis.size();
        }

        @Override
        public Object getItem(int position) {
            if (null != emojis && emojis.size() > position) {
                return emojis.get(position);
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
            if (null == view) {
                view = new ImageView(getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(ScreenUtil.dipToPxCeil(28.33f),
                        ScreenUtil.dipToPxCeil(28.33f)));

                holder = new ViewHolder();
                holder.icon = view;
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Looked up on every bind, recycled cells included, so the image always matches the
            // position.
            int resId = ResourceHelper.getDrawableId("emoji_", emojis.get(position).id);
            holder.icon.setBackgroundResource(resId);

            return view;
        }

        private class ViewHolder {
            View icon;
        }
    }
}
