/*
 * Shows a bag's emoticons in a vertically scrolling grid of four columns, handing the item click
 * listener straight to a BigEmojiAdapter built over the same list.
 */
package com.fensalin.singlite.deprecate.views.emoji;

import android.content.Context;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.SpecialRecyclerView;

import java.util.ArrayList;

public class BagEmojiPage extends SpecialRecyclerView {

    private BigEmojiAdapter adapter;
    private ArrayList<EmojiHelper.Emoticon> emojis;

    public BagEmojiPage(Context context, ArrayList<EmojiHelper.Emoticon> emoticons, AdapterView.OnItemClickListener listener) {
        super(context);
        emojis = emoticons;
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(manager);
        adapter = new BigEmojiAdapter(context, emoticons);
        adapter.setItemClickListener(listener);
        setAdapter(adapter);
    }

    /**
     * Returns the list given to the constructor, which the adapter also reads, so positions
     * reported by clicks index into it directly.
     */
    public ArrayList<EmojiHelper.Emoticon> getEmojis() {
        return emojis;
    }
}
