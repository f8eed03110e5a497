/*
 * Shows a list of mall transaction records, one card per record, built on BaseListAdapter. Each
 * record sits both in the records field and in the base adapter's list. onBindHolder reads the row
 * from records and fills the card in four passes: the tag style, the time and target labels, the
 * duration text, and the preview image and extra badge. A later pass reads the mainType flag set
 * by an earlier one, so the order matters. Every branch sets or hides the views it touches, so a
 * recycled holder never keeps text or images from its previous record.
 */
package ui.mall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.g_2
import androidx.recyclerview.widget.RecyclerView
import app.billing.UserInfoManager
import app.databinding.UserCardBinding3
import app.ext.gone
import app.ext.visible
import app.gift.model.TransactionRecord
import app.util.BackgroundBuilder
import app.util.ScreenUtil
import app.util.StringHelper
import com.bumptech.glide.Glide
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import app.base.BaseListAdapter

/**
 * The records list is held here as well as in the base adapter. Binding reads positions from this
 * field, so both copies must always describe the same list.
 */
class TransactionRecordAdapter(private var records: List<TransactionRecord>?) : BaseListAdapter<TransactionRecord>() {

    /**
     * getItemType returns this value for every row.
     */
    private val viewType = 1001

    init {
        // Passes the constructor list to the base adapter so its row count matches the list that
        // onBindHolder indexes.
        setItems(records)
    }

    /**
     * Both branches inflate the same layout into a RecordHolder, so every row gets the same view
     * structure whatever viewType is passed in.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == -101) {
            val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_mall_transaction_record, parent, false)
            return RecordHolder(view)
        }

        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_mall_transaction_record, parent, false)
        return RecordHolder(view)
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Glide uses this context for every preview image load below.
        val context = holder?.itemView?.context!!
        // Sets the card background on every bind: pure white with 8dp rounded corners.
        BackgroundBuilder.create(holder?.itemView!!)
            .withColor(App.resolveColor(R.color.pure_white), ScreenUtil.dpToPx(8f))
        (holder as RecordHolder).let {
            // Indexes records, not the base adapter's list. The two must match or this lookup
            // reads the wrong record or goes out of bounds.
            val transactionRecord: TransactionRecord? = records?.get(position)
            val binding: UserCardBinding3? = it.binding
            binding?.tvFans?.text = transactionRecord?.name
            binding?.tvTag?.text = transactionRecord?.itemTypeName

            // 根据不同的type来设置显示
            var mainType = true
            // Both branches set the text colour and the 3dp rounded background. A recycled holder
            // therefore never keeps the other branch's tag style.
            if (transactionRecord?.itemType == 8) {
                binding?.tvTag?.setTextColor(App.resolveColor(R.color.color_FF6DA7))
                BackgroundBuilder.create(binding?.tvTag!!)
                    .withColor(App.resolveColor(R.color.color_33FFCEED), ScreenUtil.dpToPx(3f))
            }else{
                binding?.tvTag?.setTextColor(App.resolveColor(R.color.color_5BA2FF))
                BackgroundBuilder.create(binding?.tvTag!!)
                    .withColor(App.resolveColor(R.color.color_335BA2FF), ScreenUtil.dpToPx(3f))
            }
            // Sets the two label and value pairs and decides mainType, which is true only for
            // purchases. Example: itemType 3 with toUser.uid 0 gets the buy and expire labels, and
            // mainType stays true.
            when (transactionRecord?.itemType) {
                // 6: 赠送给家族
                6 -> {
                    mainType = false
                    binding?.tvAge?.text = App.getLocalizedString(R.string.mall_send_time)
                    binding?.tvSign?.text = App.getLocalizedString(R.string.mall_send_clan)
                    binding?.tvRegion?.text = transactionRecord?.createdDate
                    binding?.tvBio?.text = transactionRecord?.toFamily?.familyName
                }

                else -> {
                    // A recipient uid of zero or below means nobody received the item. The row
                    // then shows the created and expiry dates. Otherwise it shows the send time
                    // and the recipient's nick, and mainType becomes false.
                    if (transactionRecord?.toUser?.uid!! <= 0) {
                        binding?.tvAge?.text = App.getLocalizedString(R.string.mall_buy_time)
                        binding?.tvSign?.text = App.getLocalizedString(R.string.mall_expire_time)
                        binding?.tvRegion?.text = transactionRecord?.createdDate
                        binding?.tvBio?.text = transactionRecord?.expiredDate
                    } else {
                        mainType = false
                        binding?.tvAge?.text = App.getLocalizedString(R.string.mall_send_time)
                        binding?.tvSign?.text = App.getLocalizedString(R.string.mall_send_people)
                        binding?.tvRegion?.text = transactionRecord?.createdDate
                        binding?.tvBio?.text = transactionRecord?.toUser?.nick
                    }
                }
            }

            // Picks the duration string from days and the mainType flag set above. Example:
            // mainType true, days 30 and amount 2 format mall_buy_time_length with 2. Any other
            // days value sets empty text, which clears a recycled row.
            when (transactionRecord?.days) {
                0 -> {
                    if (mainType) {
                        binding?.tvGift?.text =
                            App.getLocalizedString(R.string.mall_buy_time_length_forever)
                    } else {
                        binding?.tvGift?.text =
                            App.getLocalizedString(R.string.mall_send_time_length_forever)
                    }
                }

                7 -> {
                    if (mainType) {
                        binding?.tvGift?.text = StringHelper.formatLocale(
                            App.getLocalizedString(R.string.mall_buy_time_length_week),
                            transactionRecord!!.amount
                        )
                    } else {
                        binding?.tvGift?.text = StringHelper.formatLocale(
                            App.getLocalizedString(R.string.mall_send_time_length_week),
                            transactionRecord!!.amount
                        )
                    }

                }

                30 -> {
                    if (mainType) {
                        binding?.tvGift?.text = StringHelper.formatLocale(
                            App.getLocalizedString(R.string.mall_buy_time_length),
                            transactionRecord!!.amount
                        )
                    } else {
                        binding?.tvGift?.text = StringHelper.formatLocale(
                            App.getLocalizedString(R.string.mall_send_time_length),
                            transactionRecord!!.amount
                        )
                    }
                }

                else -> binding?.tvGift?.text = ""
            }


            // Each listed type shows exactly one preview view and hides the others. Types not
            // listed hide every preview view, so a recycled holder keeps no earlier preview.
            when (transactionRecord?.itemType) {
                1, 2, 3, 10 -> {
                    binding!!.ivCrown.visibility = View.VISIBLE
                    binding.ivRoundMid.visibility = View.GONE
                    binding.ivRoundRight.visibility = View.GONE
                    binding.ivLevel.visibility = View.GONE
                    binding.clContent.visibility = View.GONE
                    binding.clRoot.visibility = View.GONE
                    // Shows the placeholder until previewImg loads. Loading into the same view
                    // replaces Glide's earlier request for that target, so a recycled row does not
                    // get the old image.
                    Glide.with(context)
                        .asDrawable()
                        .load(transactionRecord?.previewImg)
                        .placeholder(R.drawable.ic_mall_placeholder_prop).into(binding.ivCrown)
                }
                4, 6 -> {
                    binding!!.ivCrown.visibility = View.GONE
                    binding.ivRoundMid.visibility = View.VISIBLE
                    binding.ivRoundRight.visibility = View.GONE
                    binding.ivLevel.visibility = View.GONE
                    binding.clContent.visibility = View.GONE
                    binding.clRoot.visibility = View.GONE
                    Glide.with(context)
                        .asDrawable()
                        .load(transactionRecord?.previewImg)
                        .placeholder(R.drawable.ic_mall_placeholder_prop).into(binding.ivRoundMid)
                }

                5 -> {
                    binding!!.ivCrown.visibility = View.GONE
                    binding.ivRoundMid.visibility = View.GONE
                    binding.ivRoundRight.visibility = View.VISIBLE
                    binding.ivLevel.visibility = View.GONE
                    binding.clContent.visibility = View.GONE
                    binding.clRoot.visibility = View.GONE
                    Glide.with(context)
                        .asDrawable()
                        .load(transactionRecord?.previewImg)
                        .placeholder(R.drawable.ic_mall_placeholder_prop).into(binding.ivRoundRight)
                }

                7 -> {
                    binding!!.ivCrown.visibility = View.GONE
                    binding.ivRoundMid.visibility = View.GONE
                    binding.ivRoundRight.visibility = View.GONE
                    binding.ivLevel.visibility = View.VISIBLE
                    binding.clContent.visibility = View.GONE
                    binding.clRoot.visibility = View.GONE
                    Glide.with(context)
                        .asDrawable()
                        .load(transactionRecord?.previewImg)
                        .placeholder(R.drawable.ic_mall_placeholder_prop).into(binding.ivLevel)
                }

                // Shows only clRoot. Its text formats enter_bay_window_tips with the current
                // user's nick, and its avatar comes from the current user, not from the record.
                // The preview goes into ivBadge, whose visibility this branch does not change.
                11 -> {
                    binding!!.ivCrown.visibility = View.GONE
                    binding.ivRoundMid.visibility = View.GONE
                    binding.ivRoundRight.visibility = View.GONE
                    binding.ivLevel.visibility = View.GONE
                    binding.clContent.visibility = View.GONE
                    binding.clRoot.visibility = View.VISIBLE
                    binding.tvNickname.text = StringHelper.formatLocale(
                        App.getLocalizedString(R.string.enter_bay_window_tips),
                        UserInfoManager.getInstance().selfUser?.nick
                    )
                    binding.headPortrait.applyUserInfoDefault(UserInfoManager.getInstance().selfUser, true)
                    Glide.with(context)
                        .asDrawable()
                        .load(transactionRecord?.previewImg)
                        .placeholder(R.drawable.ic_mall_placeholder_prop).into(binding.ivBadge)

                }

                else -> {
                    binding?.ivCrown?.visibility = View.GONE
                    binding?.ivRoundMid?.visibility = View.GONE
                    binding?.ivRoundRight?.visibility = View.GONE
                    binding?.ivLevel?.visibility = View.GONE
                    binding?.clContent?.visibility = View.GONE
                    binding?.clRoot?.visibility = View.GONE
                }

            }

            // tvFollow appears only for itemType 7. vipPlus equal to 1 selects the VIP packet
            // string. Every other type hides the view, so a recycled row loses it.
            if (transactionRecord?.itemType == 7) {
                binding?.tvFollow?.visible()
                if (transactionRecord?.vipPlus == 1) {
                    binding?.tvFollow?.text = App.getLocalizedString(R.string.mall_pro_packet_vip)
                } else {
                    binding?.tvFollow?.text = App.getLocalizedString(R.string.mall_pro_packet)
                }
            } else {
                binding?.tvFollow?.gone()
            }
        }
    }

    /**
     * Every position reports the same type, so onCreateHolder always receives 1001.
     */
    override fun getItemType(position: Int): Int {
        return viewType
    }

    /**
     * Replaces both copies of the list together. This keeps the base adapter's row count in step
     * with the list onBindHolder reads.
     */
    fun setRecords(transactionRecords: List<TransactionRecord>) {
        this.records = transactionRecords
        setItems(transactionRecords)
    }


    class RecordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is looked up once per holder from the inflated view and cast to
         * UserCardBinding3. The private setter means only the holder itself can replace it.
         */
        var binding: UserCardBinding3? = g_2.a(itemView) as UserCardBinding3?
            private set
    }
}
