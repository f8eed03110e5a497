/*
 * Builds the fixed emoji page: a grid of 141 EmojiTag entries numbered 0 to 140 and a delete
 * button. Grid taps and the delete button report to the same AdapterView click listener. The grid
 * passes the tapped position, and the button passes position and id 141, one past the last emoji,
 * so the receiver can tell the two apart.
 */
package com.fensalin.singlite.deprecate.views.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class EmojiPage extends RelativeLayout {

    private AdapterView.OnItemClickListener listener;

    private EmojiAdapter adapter;
    private ArrayList<EmojiHelper.EmojiTag> emojis;

    private RecyclerView recyclerView;
    private ImageView deleteButton;

    public EmojiPage(Context context,
            final AdapterView.OnItemClickListener itemClickListener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.page_emoji,
                this);

        listener = itemClickListener;
        recyclerView = findViewById(R.id.rv_emoji);
        deleteButton = findViewById(R.id.iv_delete);

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // A null parent is passed because the button is not part of an adapter view.
                    itemClickListener.onItemClick(null, deleteButton, 141, 141);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The list must exist before initRecyclerView, which hands it to the adapter.
        initEmojis();
        initRecyclerView();
    }

    private void initEmojis() {
        emojis = new ArrayList<>();
        for (int i = 0; i < 141; i++) {
            EmojiHelper.EmojiTag tag = new EmojiHelper.EmojiTag(i);
            emojis.add(tag);
        }
    }

    private void initRecyclerView() {
        // Integer division gives 141 / 20 = 7 columns, so the 141 emojis fill 20 full rows plus a
        // last row holding one emoji.
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 141 / 20);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new EmojiAdapter(getContext(), emojis);
        adapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(adapter);
    }

    public ArrayList<EmojiHelper.EmojiTag> getEmojis() {
        return emojis;
    }
}
