/*
 * Shows ranked Work entries, each with the user's avatar and nick, compact-formatted listen,
 * comment, gift and praise counts, and a rank badge. Tapping a row opens that work's moment.
 * bindRankBadge turns the zero-based list position into a rank, drawing a badge image for the top
 * three and a plain number for the rest.
 */
package app.ui.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RankWorkItemBinding;
import app.music.Work;
import app.navigation.NavUiHelper;
import app.util.NumberFormatUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.base.BaseListAdapter;

public final class RankAdapter extends BaseListAdapter<Work> {
    private final List<Work> items;
    private final Context context;

    @SensorsDataInstrumented
    private static final void onRankItemClick(Work work, View view) {
        // A null work opens id 0.
        NavUiHelper.navigator.openMoment(work != null ? work.id : 0L, null, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setData(List<Work> list) {
        // The list goes to both the base setData and setItems, so the rows read from the new list.
        super.setData(list);
        setItems(list);
    }

    public RankAdapter(List<? extends Work> list, Context context) {
        // The unchecked cast keeps the caller's list as the items field, and the same list is
        // passed to setItems.
        this.items = (List<Work>) list;
        this.context = context;
        setItems((List<Work>) list);
    }

    public final class RankViewHolder extends RecyclerView.ViewHolder {
        private RankWorkItemBinding binding;

        public RankViewHolder(View itemView) {
            super(itemView);
            this.binding = RankWorkItemBinding.bind(itemView);
        }

        public final RankWorkItemBinding getBinding() {
            return this.binding;
        }
    }

    private final void bindRankBadge(HSingTextXView curRank, int items) {
        String str;
        boolean showNumber = false;
        // The position becomes a one-based rank, so position 0 becomes rank 1.
        items++;
        // the top three ranks show a badge image instead of the number
        if (items > 3) {
            showNumber = true;
        }
        // Rank 4 and above show their number, for example position 5 shows "6". Ranks 1 to 3 get
        // empty text under their badge.
        if (showNumber) {
            str = String.valueOf(items);
        } else {
            str = "";
        }
        curRank.setText(str);
        if (items != 1) {
            if (items != 2) {
                if (items != 3) {
                    // Resource 0 clears the background, so a recycled row that showed a badge does
                    // not keep it.
                    curRank.setBackgroundResource(0);
                } else {
                    curRank.setBackgroundResource(R.drawable.rank3);
                }
            } else {
                curRank.setBackgroundResource(R.drawable.rank2);
            }
        } else {
            curRank.setBackgroundResource(R.drawable.rank1);
        }
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RankWorkItemBinding binding = ((RankViewHolder) viewHolder).getBinding();
        if (binding != null) {
            Work item = getItem(i);
            // Every field guards against a null item, which shows a null nick and zero counts.
            binding.countText.setText(item != null && item.user != null ? item.user.nick : null);
            binding.avatar.setUserInfo(item != null ? item.user : null);
            // The fields are filled as named in the binding: levelText gets listenCount, rankText
            // commentCount, nameText giftCount and scoreText praiseCount.
            binding.levelText.setText(NumberFormatUtil.compact.formatInt(item != null ? item.listenCount : 0));
            binding.rankText.setText(NumberFormatUtil.compact.formatInt(item != null ? item.commentCount : 0));
            binding.nameText.setText(NumberFormatUtil.compact.formatInt(item != null ? item.giftCount : 0));
            binding.scoreText.setText(NumberFormatUtil.compact.formatInt(item != null ? item.praiseCount : 0));
            HSingTextXView hSingTextXView = binding.tvRank;
            bindRankBadge(hSingTextXView, i);
            // The lambda captures this bind's item, and rebinding the row replaces the listener.
            binding.rootLayout.setOnClickListener(view -> onRankItemClick(item, view));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_rank_work, viewGroup, false);
        return new RankViewHolder(inflate);
    }

    @Override
    protected int getItemType(int i) {
        // There is only one view type, so every holder is a RankViewHolder, as the cast in
        // onBindHolder expects.
        return 0;
    }
}
