/*
 * Lists movie schedule rows, each showing a numbered name, a type tag and a start-to-end time
 * range. Rows live in the BaseListAdapter data list, which setSchedules replaces or extends.
 * onCreateHolder builds a MovieViewHolder for the single item type -101. onBindHolder binds that
 * holder with a flag that marks the last row.
 */
package app.chat.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.databinding.MovieTimeItemBinding;
import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;
import app.util.DateUtil;
import app.util.StringHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.party.models.MovieSchedule;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MovieScheduleAdapter extends BaseListAdapter<MovieSchedule> {
    /**
     * Used only to get the LayoutInflater in onCreateHolder.
     */
    private final Context context;

    public static final class MovieViewHolder  extends RecyclerView.ViewHolder {
       private MovieTimeItemBinding binding;

        public MovieViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView,"itemView");
            MovieTimeItemBinding binding = MovieTimeItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding,"bind(itemView)");
            this.binding = binding;
            HSingTextXView tag = this.binding.tvTag;
            Intrinsics.checkNotNullExpressionValue(tag,"binding.tvTag");
            // The tag's rounded background, with a 9dp radius and a pure_white_10 fill, is set
            // once per holder rather than on each bind.
            DrawableExtKt.setShapeCornerRadius(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(tag), CommonExtensionsKt.colorOf(R.color.pure_white_10)), CommonExtensionsKt.dpToPxFloat(9));
        }
        @SuppressLint("SetTextI18n")
        public final void bind(MovieSchedule item,boolean isLast) {
            Intrinsics.checkNotNullParameter(item,"item");
            View divider = this.binding.vLine;
            Intrinsics.checkNotNullExpressionValue(divider,"binding.vLine");
            // The last row has no divider.
            divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
            // The row number is the holder's position plus one, so position 0 shows 1. The number
            // and the name fill the movie_no format string.
            this. binding.tvName.setText(StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.movie_no), String.valueOf(this.getPosition() + 1),item.getName()));
            this.binding.tvTag.setText(item.getTypeName());
            TextView durationView=    this.binding.tvTime ;
            long playSTime = item.getPlaySTime();
            long millisPerSecond = 1000;
            // Start and end times are in seconds and are scaled to milliseconds before formatting.
            // For example, 1700 becomes 1700000.
            durationView.setText(DateUtil.formatTodayTime(playSTime * millisPerSecond) + "-" + DateUtil.formatTodayTime(item.getPlayETime() * millisPerSecond));
        }
    }

    public MovieScheduleAdapter(Context context ) {
        super();
        Intrinsics.checkNotNullParameter(context,"context");
        this.context = context;
        super.setData(new ArrayList<>());
    }
    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder,int position) {
        if(holder instanceof MovieViewHolder){
            MovieViewHolder viewHolder = (MovieViewHolder) holder;
            Object item = this.getItem(position);
            Intrinsics.checkNotNullExpressionValue(item,"getItem(position)");
            // The last row is the one at getItemCount() - 1. With three items, position 2 is last
            // and gets no divider.
            viewHolder.bind((MovieSchedule) item,this.getItemCount() - 1 == position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_movie_time,parent,false);
        Intrinsics.checkNotNullExpressionValue(view,"from(context).inflate(R.…ovie_time, parent, false)");
        return new MovieViewHolder(view);
    }

    @Override
    protected int getItemType(int position) {
      // Every position returns the same type, so one holder kind serves all rows.
      return -101;
    }

    public final void setSchedules(List<MovieSchedule> data,boolean append) {
       Intrinsics.checkNotNullParameter(data,"data");
        // When append is false, the existing rows are cleared first. When it is true, they are
        // kept and the new ones are added after them. No notify call is made here, so any refresh
        // has to come from the caller.
        if (!append) {
            this.getData().clear();
        }
        this.getData().addAll(data);
    }

}
