/*
 * Shows sound effects as a four-column grid, one cell per entry of iconResIds. Three parallel
 * arrays describe each effect by index: sceneNameResIds gives the label, effectTypes the type code
 * and iconResIds the icon. configure sets the VIP flag, the listener and the starting selection. A
 * tap only reports the index and whether it is available. The grid highlight changes only when the
 * caller passes a new index to setSelectedIndex.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.grid.GridItemDecoration;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.util.ResourceProvider;
import app.util.ScreenUtil;

public class MVEditSoundEffectView extends RecyclerView {

    /**
     * Index i here, in effectTypes and in iconResIds all describe the same effect. Each array
     * holds 13 entries.
     */
    public static int[] sceneNameResIds = new int[]{
            R.string.record_room,
            R.string.ktv,
            R.string.concert,
            R.string.hall,
            R.string.sense_of_reality,
            R.string.king_of_sing2,
            R.string.noraml_effect,
            R.string.pleasant_hearded,
            R.string.vast,
            R.string.intangible,
            R.string.distant,
            R.string.psychedelic,
            R.string.slince_lonely
    };
    /**
     * Grid order is not numeric order. For example, index 4 maps to type 11, index 6 to type 5,
     * and index 12 to type 13.
     */
    public static int [] effectTypes={
            // 录音棚标记为1
            1,
            // KTV标记为2
            2,
            // 演唱会标记为3
            3,
            // 大厅标记为4
            4,
            // 临场感标记为11
            11,
            // 歌神标记为12
            12,
            // 正常
            5,
            // 人声甜美
            6,
            // 人声空旷
            7,
            // 人声空灵
            8,
            // 人声遥远
            9,
            // 人声致幻
            10,
            // 寂静孤独
            13
    };

    /**
     * Rows read this flag only when they are bound. configure refreshes the grid only if the
     * selected index also changes.
     */
    private boolean vipEnabled;
    /**
     * -1 matches no adapter position, so no cell is highlighted until an index is set.
     */
    private int selectedIndex = -1;
    /**
     * Must be set through configure before any cell is tapped, because the click handler calls it
     * directly.
     */
    OnEffectSelectedListener listener;
    private EffectAdapter adapter;
    private int[] iconResIds = new int[]{
            R.drawable.ic_effect_recordstudio,
            R.drawable.ic_effect_ktv,
            R.drawable.ic_effect_concert,
            R.drawable.ic_effect_hall,
            R.drawable.ic_effect_sense_of_reality,
            R.drawable.ic_effect_king_of_sing,
            R.drawable.ic_effect_normal,
            R.drawable.ic_effect_vip1,
            R.drawable.ic_effect_vip2,
            R.drawable.ic_effect_vip3,
            R.drawable.ic_effect_vip4,
            R.drawable.ic_effect_vip5,
            R.drawable.ic_effect_slince_lonely,
    };

    public MVEditSoundEffectView(Context context) {
        super(context);
        initView();
    }

    public MVEditSoundEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Only the label and type arrays are compared here. getItemCount uses iconResIds, so all
        // three must stay the same length.
        if (sceneNameResIds.length != effectTypes.length) {
            throw new RuntimeException("When adding a effect, report index is needed");
        }
        adapter = new EffectAdapter();
        setPadding(ScreenUtil.dipToPx(20),
                ScreenUtil.dipToPx(15),
                ScreenUtil.dipToPx(20), 0);
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        addItemDecoration(new GridItemDecoration(4, ScreenUtil.dipToPx(17), ScreenUtil.dipToPx(12)));
        setAdapter(adapter);
        isInEditMode();
    }

    public void configure(boolean vip, int defaultSelected, OnEffectSelectedListener listener) {
        this.vipEnabled = vip;
        this.listener = listener;
        setSelectedIndex(defaultSelected);
    }

    public void setSelectedIndex(int index) {
        // Skips a full rebind when the index is unchanged.
        if (selectedIndex == index) return;
        this.selectedIndex = index;
        adapter.notifyDataSetChanged();
    }

    class EffectAdapter extends Adapter<EffectViewHolder> {

        @Override
        public void onBindViewHolder(EffectViewHolder holder, int i) {
            // The adapter position is stored in a tag keyed by the icon's own id. The click
            // listener then reads the position the holder was last bound to, even after recycling.
            holder.icon.setTag(holder.icon.getId(), i);

            ImageLoader.getInstance().display(holder.icon, new ImageRequest.Builder()
                    .setResourceId(iconResIds[i])
                    .setBlurRadius(ScreenUtil.dipToPx(15))
                    .build());
            // The first 7 effects are always available; the rest depend on VIP
            if (i < 7) {
                // The tag keyed R.id.tag_id_position holds the availability boolean here, not a
                // position.
                holder.icon.setTag(R.id.tag_id_position, true);
            } else {
                holder.icon.setTag(R.id.tag_id_position, vipEnabled);
            }
            holder.icon.setOnClickListener(v -> {
                int position = (int) v.getTag(v.getId());
                boolean vipEnable = (boolean) v.getTag(R.id.tag_id_position);
                // Tapping the current selection reports nothing. Unavailable effects are still
                // reported with vipEnable false, so the caller decides what to do.
                if (position != selectedIndex) {
                    listener.onEffectSelected(position, vipEnable);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.title.setText(ResourceProvider.getInstance().getString(sceneNameResIds[i]));

            // Both branches set every indicator, because recycled holders keep the state of their
            // previous row.
            if (i == selectedIndex) {
                holder.title.setTextColor(App.resolveColor(R.color.primary_color));
                holder.maskView.setVisibility(VISIBLE);
                holder.selectedIcon.setVisibility(VISIBLE);
            } else {
                holder.title.setTextColor(getResources().getColor(R.color.pure_white_60));
                holder.maskView.setVisibility(GONE);
                holder.selectedIcon.setVisibility(GONE);
            }
            // The VIP badge is hidden in every row, whatever vipEnabled is.
            holder.vipIcon.setVisibility(GONE);
        }

        @Override
        public EffectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sound_effect_mvedit, viewGroup, false);
            return new EffectViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return iconResIds.length;
        }

    }

    static class EffectViewHolder extends ViewHolder {
        TextView title;
        ImageView icon;
        ImageView selectedIcon;
        View maskView;
        ImageView vipIcon;

        public EffectViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.sound_effect_tv);
            icon = itemView.findViewById(R.id.sound_effect_iv);
            selectedIcon = itemView.findViewById(R.id.ivSelected);
            maskView = itemView.findViewById(R.id.ivMask);
            vipIcon = itemView.findViewById(R.id.sound_effect_vip);
        }
    }

    /**
     * index is the grid position, which indexes sceneNameResIds, effectTypes and iconResIds. The
     * listener must call setSelectedIndex for the highlight to move.
     */
    public interface OnEffectSelectedListener {
        void onEffectSelected(int index, boolean vipEnable);
    }
}
