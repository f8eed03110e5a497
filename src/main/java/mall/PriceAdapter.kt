/*
 * Shows mall price options as centered text cells, a duration over an amount, and keeps at most
 * one selected index. A tap or setSelectedIndex moves the selection, refreshes the old and new
 * rows and tells the listener; VIP mode and the discount change only the shown amount.
 */
package mall

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.singlite.function.props.model.MallProp
import kotlin.math.ceil

// 商城价格选项列表：每项一个时长与价格，单选
class PriceAdapter(private val context: Context?) : RecyclerView.Adapter<PriceAdapter.PriceHolder>() {

    interface OnPriceSelectListener {
        fun onPriceSelected(price: MallProp.Price?)
    }

    private var prices: List<MallProp.Price> = emptyList()
    private var selectedIndex = -1
    private var columns = 1
    /**
     * Multiplier on each price while isVip; 1.0 leaves prices unchanged.
     */
    private var vipDiscount = 1.0
    private var listener: OnPriceSelectListener? = null

    /** A VIP user sees the discounted price; the discount is set with setVipDiscount. */
    var isVip = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setData(list: List<MallProp.Price>?) {
        prices = list ?: emptyList()
        // A selection past the new list's end points at no row, so it is cleared without telling
        // the listener.
        if (selectedIndex >= prices.size) selectedIndex = -1
        notifyDataSetChanged()
    }

    fun setVipDiscount(discount: Double) {
        vipDiscount = discount
        notifyDataSetChanged()
    }

    fun setColumns(count: Int) {
        // Zero or negative counts become 1, so the width division never divides by zero; nothing
        // rebinds, so only holders created afterwards use it.
        columns = if (count > 0) count else 1
    }

    fun setOnPriceSelectListener(l: OnPriceSelectListener?) {
        listener = l
    }

    /** Marks the row selected and reports its price; an index out of range selects nothing. */
    fun setSelectedIndex(index: Int) {
        val previous = selectedIndex
        selectedIndex = if (index in prices.indices) index else -1
        if (previous >= 0) notifyItemChanged(previous)
        if (selectedIndex >= 0) notifyItemChanged(selectedIndex)
        // With nothing selected, getOrNull(-1) gives null, so the listener hears null.
        listener?.onPriceSelected(prices.getOrNull(selectedIndex))
    }

    override fun getItemCount(): Int = prices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceHolder {
        val view = TextView(context ?: parent.context)
        view.gravity = Gravity.CENTER
        // Each cell takes its share of the parent's width, for example 900px over 3 columns gives
        // 300px; before the parent is measured it matches the parent.
        view.layoutParams = RecyclerView.LayoutParams(
            parent.width.takeIf { it > 0 }?.let { it / columns } ?: ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return PriceHolder(view)
    }

    override fun onBindViewHolder(holder: PriceHolder, position: Int) {
        val price = prices[position]
        // The VIP price is rounded up like the amount BuyFragment charges.
        val amount = if (isVip) ceil(price.price * vipDiscount).toInt() else price.price
        holder.text.text = "${price.duration}\n$amount"
        holder.text.isSelected = position == selectedIndex
        holder.text.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // Re-tapping the selected row does nothing, so the listener is not told twice.
            if (pos != RecyclerView.NO_POSITION && pos != selectedIndex) setSelectedIndex(pos)
        }
    }

    class PriceHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
