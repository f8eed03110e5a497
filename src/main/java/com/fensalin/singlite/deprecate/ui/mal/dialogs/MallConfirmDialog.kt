/*
 * Asks the user to confirm buying a mall prop as a gift for another user. setArguments unpacks the
 * prop, price, amount, recipient, bean-deduction flag and coin total into fields,
 * onActivityCreated renders them into labels, and the buy button sends the purchase through
 * MallApi and closes. Arguments must be set before the view is built, since the fields are read
 * only in onActivityCreated and onClick.
 */
package com.fensalin.singlite.deprecate.ui.mal.dialogs

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.base.BasicFragment
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.function.props.model.MallProp
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.BackgroundBuilder
import app.util.ScreenUtil
import app.util.StringHelper
import app.databinding.RoomCardsBinding
import car.cache.MallApi

class MallConfirmDialog : BasicFragment(), View.OnClickListener {
    /**
     * Defaults to 1 and coin to 0 until setArguments overrides them.
     */
    private var amount = 1
    private var coin = 0
    private lateinit var binding: RoomCardsBinding
    /**
     * Built in onCreate, which runs before onActivityCreated applies it.
     */
    private var highlightSpan: ForegroundColorSpan? = null
    private var price: MallProp.Price? = null
    private var prop: MallProp? = null
    private var recipient: UserInfo2? = null
    private var rootView: View? = null
    private var useBeanDeduction = false
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        BackgroundBuilder.create(binding.leftLayout).withColor(App.resolveColor(
            R.color.pure_white), ScreenUtil.dpToPx(14.0f).toFloat())
        BackgroundBuilder.create(binding.rootLayout).withColor(App.resolveColor(
            R.color.color_f5f5f5), ScreenUtil.dpToPx(6.0f).toFloat())
        // Left-to-right gradient between the two brush colors with a 21dp corner radius.
        BackgroundBuilder.create(binding.labelOne).applyBackground(
            intArrayOf(App.resolveColor(
                R.color.brush_start), App.resolveColor(
                R.color.brush_end)
            ), GradientDrawable.Orientation.LEFT_RIGHT, 0, ScreenUtil.dipToPxCeil(21.0f).toFloat(),
            0, 0)
        // Duration 30 uses the timed wording with amount; any other duration, including a null
        // price, uses the permanent wording without amount.
        if (price?.duration == 30) {
            binding.labelTwo.text = StringHelper.formatLocale(
                App.getLocalizedString(R.string.mall_prop_name_and_time),
                prop?.name, prop?.item_type_name, amount
            )
        } else {
            binding.labelTwo.text = StringHelper.formatLocale(
                App.getLocalizedString(R.string.mall_prop_name_and_forever),
                prop?.name, prop?.item_type_name
            )
        }
        // Shows the caller's coin total as given; it is not derived from price or amount here.
        binding.labelThree.text = coin.toString()
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(
            StringHelper.formatLocale(App.getLocalizedString(R.string.mall_buy_send_people),
                recipient?.nick)
        )
        val length = spannableStringBuilder.length
        // Colors the trailing nickname: for "Send to Ann" (length 11) and nick "Ann", the span
        // covers 8 to 11. Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE; a null nickname throws here.
        spannableStringBuilder.setSpan(
            highlightSpan, length - recipient?.nick?.length!!, length, 33)
        binding.labelFour.text = spannableStringBuilder
        binding.labelOne.setOnClickListener(this)
        binding.iconView.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val id = if (view == null) null else view.id
        if (id == R.id.tv_buy_and_send) {
            MallApi.getInstance()
                .buyItemForUser(prop?.store_item_id!!, price?.duration!!, if (useBeanDeduction) 1 else 0, amount,
                    recipient?.uid!!, prop?.gm_type!!)
            dismiss()
        } else if (id == R.id.iv_mall_cancel) {
            dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(1, R.style.ObleRexModeDialog)
        highlightSpan = ForegroundColorSpan(App.resolveColor(R.color.primary_color))
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Same reuse as elsewhere: a cached root is detached from its old parent and its binding
        // recovered.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_mall_confirm, viewGroup, false)
            rootView = binding.root
        } else {
            (rootView!!.parent as ViewGroup).removeView(rootView)
            binding = DataBindingUtil.getBinding(rootView!!)!!
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val attributes = window.attributes
        attributes.flags = attributes.flags or 2
        // Fixed 269 by 294dp box, centered, with the dim-behind flag added.
        attributes.width = ScreenUtil.dipToPxCeil(269.0f)
        attributes.height = ScreenUtil.dipToPxCeil(294.0f)
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes
    }

    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)
        // Reads keys "prop", "amount", "user", "bean_deduction", "price" and "coin"; a null bundle
        // throws at the amount read, and a missing amount falls back to 1.
        prop = bundle?.getSerializable("prop") as MallProp?
        amount = bundle?.getInt("amount", 1)!!
        recipient = bundle!!.getSerializable("user") as UserInfo2?
        useBeanDeduction = bundle.getBoolean("bean_deduction", false)
        price = bundle.getSerializable("price") as MallProp.Price?
        coin = bundle.getInt("coin", 0)
    }
}
