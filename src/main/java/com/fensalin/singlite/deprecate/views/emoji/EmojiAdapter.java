/*
 * Shows a list of emoji tags as image cells in a RecyclerView. Each bound cell gets its tag's
 * drawable as background and passes clicks to an optional item-click listener, along with the tag
 * id. The item count follows the given list, which the adapter reads directly.
 */
package com.fensalin.singlite.deprecate.views.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import resources.ResourceHelper;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

    /**
     * Held by reference, so changes to the caller's list appear once the adapter is notified. It
     * may be null, which getItemCount treats as an empty list.
     */
    private ArrayList<EmojiHelper.EmojiTag> tags;

    private Context context;

    private AdapterView.OnItemClickListener itemClickListener;

    public EmojiAdapter(Context context, ArrayList<EmojiHelper.EmojiTag> tags) {
        super();
        this.context = context;
        this.tags = tags;
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, int position) {
        EmojiHelper.EmojiTag tag = tags.get(position);
        int resId = ResourceHelper.getDrawableId("emoji_", tag.id);
        holder.emojiImage.setBackgroundResource(resId);
        holder.emojiImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still gets
                // clicks. The AdapterView parent argument is passed as null, and the tag id is
                // passed as the long id.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(null, holder.itemView, position, tag.id);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.item_small_emoji, parent, false);
        return new EmojiViewHolder(view);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemListener) {
        itemClickListener = onItemListener;
    }

    class EmojiViewHolder extends RecyclerView.ViewHolder {

        ImageView emojiImage;

        public EmojiViewHolder(View view) {
            super(view);
            emojiImage = view.findViewById(R.id.iv_emoji);
        }
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }
}
