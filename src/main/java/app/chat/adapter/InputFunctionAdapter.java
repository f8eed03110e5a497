/*
 * Shows a list of input function entries, each a Point2 whose x is used as an image resource for
 * the icon and whose y is passed to App.getLocalizedString for the title. Each bind sets both
 * views and gives the icon and the title click handlers. Each handler passes the item to the
 * OnItemClickListener, if one is set, and then reports the tap to the SensorsData click tracker.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data2.Point2;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class InputFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<Point2> items;
    /**
     * Read when a tap happens, not at bind time, so a listener set later still reaches rows that
     * are already bound.
     */
    private OnItemClickListener listener;
    private Context context;

    public InputFunctionAdapter(Context context, List<Point2> data) {
        this.context = context;
        this.items = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout attributes on the item's root are not applied and
        // RecyclerView gives the row its default layout params.
        return new FunctionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_im_input_fun, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
        // Named message but holds a Point2 entry.
        Point2 message = items.get(position);
        viewHolder.bind(message);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * An inner class, not static, so its click handlers can read the adapter's listener field.
     */
    private class FunctionViewHolder extends RecyclerView.ViewHolder {
        HSingTextXView titleView;
        ImageView iconView;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.mHSingTextXView);
            iconView = itemView.findViewById(R.id.mImageView);
            // Gives the icon a tinted background with a 15dp value, once per holder rather than on
            // every bind.
            BackgroundBuilder.Companion.create(iconView).withColor(App.resolveColor(R.color.color_9E90A5_10), ScreenUtil.dipToPx(15));
        }

        public void bind(Point2 item) {
            titleView.setText(App.getLocalizedString(item.getY()));
            iconView.setImageResource(item.getX());
            // Both handlers are replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            iconView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            titleView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /**
     * Receives the bound Point2 when either its icon or its title is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(Point2 item);
    }
}
