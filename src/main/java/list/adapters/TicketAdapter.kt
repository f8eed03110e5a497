/*
 * Shows a list of Ticket rows and passes the tapped one to Callback.onTicketSelected. setItems
 * swaps the contents and rebinds all rows. Each bind fills three text fields, rebuilds the root's
 * background and stores the row's position in its tag. onClick, shared by every row, uses that tag
 * to look the Ticket up in items.
 */
package list.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTicketBinding
import app.util.BackgroundBuilder
import app.util.DateUtil
import app.util.ScreenUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import feedback.Ticket

class TicketAdapter(private val callback: Callback<Ticket>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Owned by the adapter; only setItems changes its contents, copying entries in from the
     * caller's list.
     */
    private val items: MutableList<Ticket> = mutableListOf()

    fun setItems(data: List<Ticket>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ticket = items[position]

        val binding = (holder as ViewHolder).binding
        // createTime is formatted through DateUtil.formatDate into secondText, while title fills
        // thirdText and content fills firstText.
        binding.secondText.text = DateUtil.formatDate(ticket.createTime)
        binding.thirdText.text = ticket.title
        binding.firstText.text = ticket.content

        // onClick depends on this tag being the row's current position.
        binding.constraintRoot.tag = position

        // The background is built again on every bind from pure_white and a 6dp value converted to
        // pixels.
        BackgroundBuilder.create(binding.constraintRoot)
            .withColor(
                App.resolveColor(R.color.pure_white),
                ScreenUtil.dpToPx(6f)
            )
        binding.constraintRoot.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val position = view?.tag as Int
        // Analytics tracking runs only after the callback returns.
        callback.onTicketSelected(items[position])
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_ticket, parent, false)
        return ViewHolder(view)
    }

    interface Callback<T> {
        /**
         * 选中回调
         */
        fun onTicketSelected(ticket: Ticket)
    }

    class ViewHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val binding = ItemTicketBinding.bind(convertView)
    }
}
