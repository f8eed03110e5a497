/*
 * Shows a list of FeedbackMusic entries as single text rows and hands the tapped entry to the
 * callback given at construction. The list passed to the constructor is handed to the base adapter
 * once, in init. onCreateHolder inflates item_feedback_music through data binding, and
 * onBindHolder reads that binding back by cast, so both must keep using SingleTextBinding4.
 */
package list.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.databinding.SingleTextBinding4
import app.list.FastViewHolder
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.feedback.FeedbackMusic
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.ArrayList

class FeedbackMusicAdapter(
    private val callback: (FeedbackMusic) -> Unit,
    private val context: Context,
    list: ArrayList<FeedbackMusic>
) : BaseListAdapter<FeedbackMusic>() {

    init {
        setData(list)
    }

    /**
     * Every row uses the same view type, 0.
     */
    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val binding = (holder as FastViewHolder).binding as SingleTextBinding4
        val music = getItem(position)
        // For example, musicName "Rain" and singerName "Lee" give the text "Rain-Lee".
        binding.textView.text = music.musicName + "-" + music.singerName
        binding.textView.setOnClickListener { view ->
            onItemClicked(music, view)
        }
        // Flushes any pending binding updates immediately, within this bind call.
        binding.executePendingBindings()
    }

    @SensorsDataInstrumented
    private fun onItemClicked(music: FeedbackMusic, view: View) {
        // The callback runs before the click is reported to analytics.
        callback.invoke(music)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SingleTextBinding4>(
            LayoutInflater.from(parent?.context),
            R.layout.item_feedback_music,
            parent,
            false
        )
        return FastViewHolder(binding)
    }
}
