/*
 * Lists feedback types in rows, with the first item styled as a header, and reports a tapped row's
 * FeedbackType through Callback.onSelect. setItems replaces the contents and rebinds everything.
 * Each bind stores the row's position in the root view's tag, and onClick, shared by all rows,
 * reads that tag back to index into items.
 */
package list.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFeedbackTypeBinding
import app.util.ScreenUtil
import com.fensalin.joyparty.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import feedback.Feedback

class FeedbackTypeAdapter(private val callback: Callback<Feedback.FeedbackType>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Held by the adapter itself; setItems copies entries into it, so later changes to the
     * caller's list don't reach it.
     */
    private val items: MutableList<Feedback.FeedbackType> = mutableListOf()

    fun setItems(data: List<Feedback.FeedbackType>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        val type = items[position]

        binding.feedbackText.text = type.name
        // Row 0 is the header: white background, icon shown, and 36dp tall, rounded up to whole
        // pixels.
        if (position == 0) {
            binding.feedbackText.setBackgroundResource(R.color.pure_white)
            binding.icon.visibility = View.VISIBLE
            binding.feedbackText.layoutParams.height = ScreenUtil.dipToPxCeil(36F)
        } else {
            // Rows that share row 0's groupId are tinted. If items[0].groupId is 3, a row with
            // groupId 3 gets color_919191_20 and a row with groupId 5 stays white.
            if (type.groupId == items[0].groupId) {
                binding.feedbackText.setBackgroundResource(R.color.color_919191_20)
            } else {
                binding.feedbackText.setBackgroundResource(R.color.pure_white)
            }
            binding.feedbackText.layoutParams.height = ScreenUtil.dipToPxCeil(29F)
            // Hidden explicitly because a recycled holder may last have been bound as the header.
            binding.icon.visibility = View.GONE
        }
        binding.rootLayout.tag = position
        binding.rootLayout.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // The tag holds the adapter position set in onBindViewHolder.
        val position = view?.tag as Int
        callback.onSelect(items[position])
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_feedback_type, parent, false)
        return ViewHolder(view)
    }

    interface Callback<T> {
        /**
         * 选中回调
         */
        fun onSelect(item: Feedback.FeedbackType)
    }

    class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val binding = ItemFeedbackTypeBinding.bind(convertView)
    }
}
