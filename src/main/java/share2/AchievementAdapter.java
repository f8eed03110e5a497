/*
 * Shows each ShareItem as a data-bound row, with its icon loaded through Glide and its title set
 * as text. Row taps go both to an optional listener and to Sensors click tracking. The list passed
 * to the constructor is used directly for counts and binding.
 */
package share2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BadgeItemBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.share.models.ShareItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 分享成就列表适配器
 */
public final class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder> {
    /**
     * Optional; taps with no listener set are still tracked.
     */
    private OnAchievementClickListener listener;
    private List<ShareItem> items;

    public AchievementAdapter(List<ShareItem> list) {
        this.items = list;
    }

    public final void setListener(OnAchievementClickListener onAchievementClickListener) {
        this.listener = onAchievementClickListener;
    }

    /**
     * Static helper invoked from each row's click lambda. The listener is read at click time, so
     * one set after binding still receives the tap.
     */
    @SensorsDataInstrumented
    private static final void dispatchClick(AchievementAdapter achievementAdapter, ShareItem shareItem, View view) {
        OnAchievementClickListener onAchievementClickListener = achievementAdapter.listener;
        if (onAchievementClickListener != null) {
            onAchievementClickListener.onAchievementClick(shareItem);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBindViewHolder(AchievementViewHolder achievementViewHolder, int i) {
        ShareItem shareItem = this.items.get(i);
        BadgeItemBinding binding = achievementViewHolder.getBinding();
        com.bumptech.glide.Glide.with(binding.q().getContext()).asDrawable().load(shareItem.mResId).into(binding.icon);
        binding.title.setText(shareItem.mTitle);
        // A fresh lambda per bind captures this position's item, so a recycled row always reports
        // the item it currently shows.
        binding.itemLayout.setOnClickListener(view -> dispatchClick(this, shareItem, view));
    }

    @Override
    public AchievementViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent and passed straight to the holder.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_share_user_achievement, null);
        return new AchievementViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class AchievementViewHolder extends RecyclerView.ViewHolder {
        private BadgeItemBinding binding;

        /**
         * The binding is obtained once per holder and cast to BadgeItemBinding, so the row layout
         * has to be the one that yields that binding type.
         */
        public AchievementViewHolder(View view) {
            super(view);
            ViewDataBinding viewDataBinding = g_2.a(view);
            this.binding = (BadgeItemBinding) viewDataBinding;
        }

        public final BadgeItemBinding getBinding() {
            return this.binding;
        }
    }

    public interface OnAchievementClickListener {
        void onAchievementClick(ShareItem shareItem);
    }
}
