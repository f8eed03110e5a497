/*
 * Lists TicketAction log entries and passes the tapped entry to Callback.onLogSelected. setItems
 * replaces the contents and calls notifyDataSetChanged, so every row is rebound against the new
 * list. Each bind writes the formatted time and the first info line, then stores the position in
 * the root view's tag. The one shared onClick reads that tag to find the entry.
 */
package list.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TicketLogItemBinding as ItemTicketLogBinding
import app.util.DateUtil
import com.fensalin.joyparty.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import feedback.TicketAction

class TicketLogAdapter(private val callback: Callback<TicketAction>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Owned by the adapter; only setItems changes it.
     */
    private val items: MutableList<TicketAction> = mutableListOf()

    fun setItems(data: List<TicketAction>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val messageItem = items[position]

        val binding = (holder as ViewHolder).binding
        // The formatted time goes into amountText.
        binding.amountText.text = DateUtil.formatDate(messageItem.time)
        // dateText shows only the first info entry's content. When info is null or empty, dateText
        // is cleared.
        if (messageItem.info != null && messageItem.info.size > 0) {
            binding.dateText.text = messageItem.info[0].content
        } else {
            binding.dateText.text = ""
        }
        // Set again on each bind, so a recycled row's tag matches the entry it now shows.
        binding.rootLayout.tag = position
        binding.rootLayout.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val position = view?.tag as Int
        // The callback runs first, then the click is reported for analytics.
        callback.onLogSelected(items[position])
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_ticket_log, parent, false)
        return ViewHolder(view)
    }

    interface Callback<T> {
        /**
         * 选中回调
         */
        fun onLogSelected(log: TicketAction)
    }

    class ViewHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val binding = ItemTicketLogBinding.bind(convertView)
    }
}
