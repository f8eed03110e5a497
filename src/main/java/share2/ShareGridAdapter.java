/*
 * Lays out ShareItem icons and titles in a grid and forwards a tap on any cell to an optional
 * listener, also reporting it to Sensors click tracking. The adapter itself is the single click
 * handler for all cells and finds the tapped item through the view's tag.
 */
package share2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.share.models.ShareItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 分享图标网格适配器
 */
public class ShareGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    private List<ShareItem> items;

    private OnShareItemClickListener listener;

    public ShareGridAdapter(Context c, List<ShareItem> items) {
        this.context = c;
        this.items = items;
    }

    public void setListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they do not stay with an item across inserts or removals.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ShareItem item = items.get(i);
        ShareViewHolder holdder = (ShareViewHolder) viewHolder;
        holdder.icon.setImageResource(item.mResId);
        holdder.title.setText(item.mTitle);
        // The tag is reset on every bind, so a recycled cell reports the item it now shows.
        holdder.itemView.setOnClickListener(this);
        holdder.itemView.setTag(item);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reads the item stored by onBindViewHolder; with no listener, the tap is only tracked.
        ShareItem item = (ShareItem) v.getTag();
        if (listener != null) {
            listener.onItemClick(item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the grid cell keeps the layout params
        // from its XML.
        View v = LayoutInflater.from(context).inflate(R.layout.grid_item_share, viewGroup, false);
        return new ShareViewHolder(v);
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;

        public ShareViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.grid_item_share_iv);
            title = v.findViewById(R.id.grid_item_share_tv);
        }
    }

    public interface OnShareItemClickListener {
        void onItemClick(ShareItem shareItem);
    }
}
