package ui.mall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.g_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PropItemBinding
import app.ui.PropViews
import com.bumptech.glide.Glide
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.props.model.MallProp

/**
 * The owned props of one type in the prop page's grid. A tap hands the prop to the wear listener.
 */
class PropAdapter(private val context: Context?) : RecyclerView.Adapter<PropAdapter.PropHolder>() {

    interface WearListener {
        fun onWear(mallProp: MallProp)
    }

    private var items: List<MallProp>? = null
    private var propType = 0
    private var selectedItemId = 0
    private var wearListener: WearListener? = null

    fun setPropType(type: Int) {
        propType = type
    }

    /** The list is kept by reference: the fragment fills it later and notifies. */
    fun setItems(list: List<MallProp>?) {
        items = list
        notifyDataSetChanged()
    }

    /** The item id drawn as selected. */
    fun setRoomId(itemId: Int) {
        selectedItemId = itemId
    }

    fun setWearListener(listener: WearListener?) {
        wearListener = listener
    }

    /** A chat bubble skin whose file has arrived: the props previewing it are drawn again with it. */
    fun setBubbleSkin(skinUrl: String) {
        items?.forEachIndexed { index, prop ->
            if (prop.preview_img == skinUrl) {
                prop.chatBubbleDownloaded = true
                notifyItemChanged(index)
            }
        }
    }

    class PropHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: PropItemBinding? = g_2.a(itemView) as PropItemBinding?
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropHolder {
        return PropHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_mall_transaction_record, parent, false))
    }

    override fun onBindViewHolder(holder: PropHolder, position: Int) {
        val prop = items?.getOrNull(position) ?: return
        holder.binding?.run {
            // The generated names stand for tv_prop_name, tv_prop_type, tv_prop_time_length and riv_prop_card.
            tvFans.text = prop.name
            tvTag.text = prop.item_type_name
            tvGift.text = prop.remaining_time
            if (propType == 12 && prop.chatBubbleDownloaded) {
                PropViews.applyBackground(ivRoundMid.context, ivRoundMid, prop.preview_img)
            } else {
                Glide.with(ivRoundMid).load(prop.cover ?: prop.preview_img).into(ivRoundMid)
            }
        }
        holder.itemView.isSelected = prop.item_id == selectedItemId || prop.is_using == 1
        holder.itemView.setOnClickListener { wearListener?.onWear(prop) }
    }
}
