/*
 * Shows a bottom-anchored confirmation sheet for buying a mall prop for oneself or sending it to a
 * friend. The sheet embeds a MallBuyAndSendFragment for choosing options, and that fragment's
 * choices reach it through an activity-scoped MallViewModel: coin cost, price, quantity, bean
 * deduction, friend and mode. Each change that affects the display re-runs updateDisplay, which
 * sets the button label and the expiry line. Pressing the main button runs submitPurchase, which
 * either asks the user to top up, confirms a self purchase and calls MallApi, or opens
 * MallConfirmDialog for a friend. A later success signal closes the sheet only after a submit has
 * been attempted.
 */
package com.fensalin.singlite.deprecate.ui.mal.dialogs

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.billing.UserInfoManager

import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserInfo2 as UserInfo
import com.fensalin.singlite.deprecate.ui.mal.MallBuyAndSendFragment
import com.fensalin.singlite.function.props.model.MallProp
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import dialog.TextTipDialog

import app.databinding.FrameContainerBinding2 as DialogSecondBuyAndSendBinding

import app.ext.gone
import app.ext.visible

import app.util.BackgroundBuilder
import app.util.DateUtil
import app.util.ResourceProvider
import app.util.ScreenUtil
import app.util.StringHelper

import car.cache.MallApi

import mall.viewmodel.MallViewModel

import wallet.WalletLauncher

import java.util.Locale

/**
 * 礼物也花二次确认
 */
class SecondBuyAndSendDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogSecondBuyAndSendBinding
    /**
     * Kept across view recreation so onCreateView can reuse the same inflated view instead of
     * inflating again.
     */
    private var rootView: View? = null

    private var viewModel: MallViewModel? = null

    private var prop: MallProp? = null //当前礼物
    private var confirmDialog: TextTipDialog? = null //确认弹窗
    /**
     * Compared against the user's wallet balance in submitPurchase to decide whether the top-up
     * prompt is shown.
     */
    private var count = 0 //需支付的金币数
    private var price: MallProp.Price? = null //包含了天数
    private var useBeanDeduction = false
    private var quantity = 1 // 采购量

    /**
     * 0 means buying for oneself; any other value is treated as sending to a friend, both in the
     * button label and in submitPurchase.
     */
    private var mode = 0 //发送模式，自己或朋友:默认自己

    private var friend: UserInfo? = null

    private var currentUser: UserInfo? = null

    /**
     * Set on the first submit so that a success emitted by the shared view model before then does
     * not close the sheet.
     */
    private var confirmed = false

    private var sendType : MallBuyAndSendFragment.BuyOrSendType = MallBuyAndSendFragment.BuyOrSendType.BUY_AND_SEND

    /**
     * Reads the self user first, because submitPurchase force-unwraps its wallet balance and fails
     * if it is null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentUser = UserInfoManager.getInstance().selfUser
        // Scoped to the activity, so this sheet and the embedded fragment share one MallViewModel
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(MallViewModel::class.java)
        viewModel?.lastId?.observe(viewLifecycleOwner, Observer {
            count = it ?: 0
            updateDisplay()
        })
        viewModel?.price?.observe(viewLifecycleOwner, Observer {
            price = it
            updateDisplay()
        })
        viewModel?.total?.observe(viewLifecycleOwner, Observer {
            quantity = it ?: 1
        })
        viewModel?.loading?.observe(viewLifecycleOwner, Observer {
            useBeanDeduction = it ?: false
        })
        // Only stored, not displayed; submitPurchase checks it before opening the friend
        // confirmation.
        viewModel?.user?.observe(viewLifecycleOwner, Observer { friend = it })
        viewModel?.balance?.observe(viewLifecycleOwner, Observer {
            mode = it ?: 0
            updateDisplay()
        })
        // For example, a success that arrives after the user has pressed the button once dismisses
        // the sheet; an earlier one is ignored.
        viewModel?.success?.observe(viewLifecycleOwner, Observer {
            if (it && confirmed) {
                dismiss()
            }
        })
        BackgroundBuilder.create(binding.root)
                .withColor(App.resolveColor(R.color.color_fafafa), ScreenUtil.dpToPx(14f))
        // The fragment and bundle are built every time, but the tag check below adds the fragment
        // only if one is not already attached, so a restored child is not duplicated.
        var fragment = MallBuyAndSendFragment()
        var bundle = Bundle()
        // prop and sendType come from setArguments, so arguments must be set before this point for
        // the child to receive them.
        bundle.putSerializable("prop", prop)
        bundle.putSerializable(MallBuyAndSendFragment.getShowTypeKey(), sendType)
        fragment.arguments = bundle
        if (childFragmentManager.findFragmentByTag("MallBuyAndSendFragment") == null) {
            var transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.fl_buy_and_send, fragment, "MallBuyAndSendFragment")
            transaction.commit()
        }
        BackgroundBuilder.create(binding.firstTextView)
                .applyBackground(
                        intArrayOf(
                                App.resolveColor(R.color.brush_start),
                                App.resolveColor(R.color.brush_end)
                        ),
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        0, ScreenUtil.dipToPxCeil(21f).toFloat(), 0, 0
                )
        binding.firstTextView.setOnClickListener(this)
        updateDisplay()
    }

    /**
     * The button label and the visibility of the expiry line depend only on mode; the coin text
     * and expiry date are refreshed on every call whatever the mode.
     */
    private fun updateDisplay() {
        if (mode == 0) {
            binding.firstTextView.text = App.getStringById(R.string.buy_now)
            binding.secondTextView.visible()
        } else {
            binding.firstTextView.text = App.getStringById(R.string.send_immediately)
            binding.secondTextView.gone()
        }

        binding.thirdTextView.text = count.toString()
        // Duration 0 gives the maximum date, 7 and 30 pass quantity and the prop's expired_day to
        // the matching DateUtil helper, and any other duration gets no computed date.
        var expireTime: String = when (price?.duration) {
            0 -> DateUtil.getMaxDate()

            7 -> DateUtil.getDate7DaysLater(
                    quantity,
                    prop?.expired_day
            )

            30 -> DateUtil.getDate30DaysLater(
                    quantity,
                    prop?.expired_day
            )

            else -> ""
        }

        binding.secondTextView.text = StringHelper.formatLocale(
                App.getStringById(R.string.guard_star_expire_time_2),
                expireTime
        )
    }

    /**
     * Runs after the dialog window exists; if there is no dialog or window the layout is left
     * unchanged.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val params = window.attributes
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The sheet spans the full width, is a fixed 413dp tall, sits at the bottom and dims what
        // is behind it.
        params.height = ScreenUtil.dipToPxCeil(413f)
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only a view with the tv_buy_and_send id starts a purchase; analytics are recorded for
        // every click.
        when (v?.id) {
            R.id.tv_buy_and_send -> submitPurchase()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Branch order matters: the balance check comes first, so with count 120 and a balance of 100
     * the top-up prompt appears even in friend mode, while count 80 in mode 0 reaches the self
     * purchase confirmation.
     */
    private fun submitPurchase() {
        confirmed = true
        if (count > currentUser?.walletBalance!!) {
            // One TextTipDialog is created lazily and reconfigured on each submit, shared by the
            // top-up and purchase branches.
            if (confirmDialog == null) {
                confirmDialog = TextTipDialog(context)
            }
            confirmDialog?.setTitle(getString(R.string.tips))
            confirmDialog?.setGravity(Gravity.CENTER)
            confirmDialog!!.setMessage(App.getStringById(R.string.balance_left_not_enough))
            confirmDialog?.setCanceledOnTouchOutside(false)
            confirmDialog?.setCancelable(false)
            confirmDialog?.setCancelButton(ResourceProvider.getInstance().getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            confirmDialog?.setOkButton(ResourceProvider.getInstance().getString(R.string.go_to_pay)) { dialog, _ ->
                dialog.cancel()
                // Cancels the prompt and opens the wallet with a fixed source label.
                WalletLauncher.openWallet(context, 0, "余额不足弹窗")
            }
            confirmDialog!!.show()
        } else if (mode == 0) {
            if (confirmDialog == null) {
                confirmDialog = TextTipDialog(context)
            }
            confirmDialog?.setTitle(getString(R.string.confirm_buy_prop))
            confirmDialog?.setGravity(Gravity.CENTER)
            confirmDialog?.setIconRes(R.drawable.jinbi_small)
            // price must be non-null here; durations 0 and 7 use the forever and week templates,
            // 30 shows the bare coin count, and others use the per-day template.
            var message: String = when (price!!.duration) {
                0 -> String.format(Locale.US, App.getStringById(R.string.forever_peer), count)
                7 -> String.format(Locale.US, App.getStringById(R.string.week_peer), count)
                30 -> count.toString()
                else -> String.format(Locale.US, App.getStringById(R.string.day_peer), count)
            }
            confirmDialog?.setMessage(message)
            confirmDialog?.setCanceledOnTouchOutside(false)
            confirmDialog?.setCancelable(false)
            confirmDialog?.setCancelButton(ResourceProvider.getInstance().getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            confirmDialog?.setOkButton(ResourceProvider.getInstance().getString(R.string.confirm2)) { dialog, _ ->
                dialog.cancel()
                // Bean deduction is sent as 1 or 0; prop and its gm_type are force-unwrapped and
                // so must be present.
                MallApi.getInstance().buyItemForSelf(
                        prop!!.store_item_id,
                        price!!.duration,
                        if (useBeanDeduction) 1 else 0,
                        quantity,
                        prop?.gm_type!!
                )
            }
            confirmDialog!!.show()
        } else {
            if (friend != null) {
                // The friend path hands everything the purchase needs to MallConfirmDialog through
                // its arguments, including the coin count.
                val confirmDialog = MallConfirmDialog()
                val bundle = Bundle()
                bundle.putInt("amount", quantity)
                bundle.putSerializable("user", friend)
                bundle.putBoolean("bean_deduction", useBeanDeduction)
                bundle.putSerializable("prop", prop)
                bundle.putSerializable("price", price)
                bundle.putSerializable("coin", count)
                confirmDialog.arguments = bundle
                confirmDialog.show(childFragmentManager, "MallConfirmDialog")
            } else {
                // With no friend chosen nothing is sent; the user is only told to pick one.
                Toast.makeText(
                        context,
                        App.getStringById(R.string.mall_choose_friend_tips),
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The first call inflates and binds the layout; later calls detach the cached view from
        // its old parent and bind it again, so the same view can be attached once more.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.dialog_second_buy_and_send,
                    container,
                    false
            )
            rootView = binding.root
        } else {
            val parent = rootView!!.parent as ViewGroup
            parent.removeView(rootView)
            binding = DataBindingUtil.bind(rootView!!)!!
        }
        return rootView!!
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Overridden so prop and sendType are read as soon as arguments are assigned; the send type is
     * cast without a null check, so the bundle must contain that key.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        prop = args?.getSerializable("prop") as MallProp?
        sendType = args?.getSerializable(MallBuyAndSendFragment.getShowTypeKey()) as MallBuyAndSendFragment.BuyOrSendType
    }

    /**
     * Like the other annotated lifecycle overrides, this only forwards the event to the Sensors
     * analytics helper after the normal handling.
     */
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
