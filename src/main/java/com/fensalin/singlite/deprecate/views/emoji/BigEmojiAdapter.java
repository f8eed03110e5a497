/*
 * Binds a list of emoticons to image cells inflated from item_big_emoji, loading each picture from
 * its URL. A tap on a cell reports the cell's position and the emoticon's id to the AdapterView
 * click listener with a null parent, then records the click for analytics.
 */
package com.fensalin.singlite.deprecate.views.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image2.ImageLoader;

import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.image.ImageOptions;

public class BigEmojiAdapter extends RecyclerView.Adapter<BigEmojiAdapter.BigEmojiViewHolder> {

    private ArrayList<EmojiHelper.Emoticon> emojis;
    private AdapterView.OnItemClickListener itemClickListener;
    private Context context;

    public BigEmojiAdapter(Context context1, ArrayList<EmojiHelper.Emoticon> emojis1) {
        context = context1;
        emojis = emojis1;
    }

    @Override
    public void onBindViewHolder(BigEmojiViewHolder vh, final int position) {
        final EmojiHelper.Emoticon emoticon = emojis.get(position);

        final ImageView image = (ImageView) vh.image;
        ImageLoader.getInstance().displayUrlWithRequest(image, emoticon.picUrl, ImageOptions.EMOJI);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps; with none set, the tap is only tracked.
                if (itemClickListener != null) {
                    // The position captured at bind time is passed, so it indexes the same list
                    // the caller holds.
                    itemClickListener.onItemClick(null, image, position, emoticon.emoticonId);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public BigEmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BigEmojiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_big_emoji, parent, false));
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so onBindViewHolder is not asked to read from it.
        return emojis == null ? 0 : emojis.size();
    }

    class BigEmojiViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public BigEmojiViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_emoji);
        }
    }
}
