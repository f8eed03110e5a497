/*
 * A full-screen dialog, anchored to the bottom, that hosts a gift picker, a seat selector and a
 * send button, and hands checking, sending and recharge work to the controller given at
 * construction. Construction builds the views, subscribes to a fixed list of dispatcher event ids
 * and joins the gift manager's listeners; onCreate then puts the inflated root into the window.
 * Picking a gift updates the input layout and rebuilds a media preview on the controller's
 * coroutine scope. Send results are routed by code, and dismissal can release listeners,
 * controller and views when releaseOnDismiss is set.
 */
package com.fensalin.singlite.function.gift.ui

import app.billing.UserInfoManager
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.InputDialogCallback
import ui.callback.SizeChangeListener

import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.gift.panel.GiftInputLayout
import com.fensalin.singlite.function.gift.panel.GiftPanelStyles
import com.fensalin.singlite.function.gift.view.KMultiRadioSeatGiftView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import dialog.BaseToastDialog
import app.eventbus.EventDispatcher
import app.bean.item.BoxGift
import app.bean.item.Gift
import app.bean.item.GiftCategory
import app.gift4.GiftManager
import gift.panel2.GiftPanelController
import gift.panel2.RechargeData
import app.intercept.Interceptor
import app.intercept.RealInterceptorChain
import kotlinx.coroutines.launch
import loader.LoaderInterceptor
import loader.proceed
import app.loader.Loader
import app.text.MediaView
import download2.HttpsUtils
import org.json.JSONException
import org.json.JSONObject
import gift.DynamicViewRequest
import app.util.BackgroundBuilder
import app.util.ResourceProvider
import app.util.ResponseParser
import app.util.ScreenUtil

/**
 * presenter is declared nullable, but giftType dereferences it with !! while fields initialise, so
 * constructing with a null presenter throws before init runs.
 */
open class GiftPopWindow<T: GiftPanelController>(activity: Activity, protected val presenter: T?, private val releaseOnDismiss: Boolean = false) :
    BaseToastDialog(activity, R.style.SendGiftModeStyle), View.OnClickListener,
    EventDispatcher.EventListener, GiftManager.GiftListener, GiftInputLayout.GiftPanelCallback,
    DialogInterface.OnDismissListener {

    /**
     * Inflated once, with no parent; every other view here is looked up inside it, and onCreate
     * installs it as the window content.
     */
    private var rootLayout: ConstraintLayout? = null
    protected var inputLayout: GiftInputLayout? = null
        private set
    protected var seatGiftView: KMultiRadioSeatGiftView? = null
        private set
    private var sendButton: TextView? = null
    /**
     * Holds an outside listener, because the dialog itself stays registered as the real dismiss
     * listener and forwards to this one.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Id of the last clicked view, or 111 when a gift arrives through onGiftPicked.
     */
    protected var clickedId: Int = 0
        private set

    protected var contentLayout: ConstraintLayout? = null
        private set

    private var userInfo: UserInfo2? = null
    protected var dynamicView: MediaView? = null
    protected var dynamicContainer: ViewGroup? = null
        private set

    @JvmField
    var selectedGift: Gift? = null

    private val giftType: Int = presenter!!.panelScene

    /**
     * Count per recipient, set by the number picker or by event 6501, and cleared to 0 by
     * resetState.
     */
    @JvmField
    var giftNum = 0

    private var bundle = Bundle()

    /**
     * Only its size is read here, as the seat multiplier in sendGiftIfValid.
     */
    protected var selectedSeats: ArrayList<Int> = ArrayList()
        private set

    /**
     * Property initialisers such as giftType run before this block, and the views are built before
     * registering so callbacks find them set; overrides of initSeatView and updateLayoutStyle run
     * here, before any subclass field is initialised.
     */
    init {
        initViews()
        val ids = getDefaultGiftIds()
        EventDispatcher.getInstance().register(this, *ids.toIntArray())
        GiftManager.getInstance().addListener(this)
    }

    private fun initRootView() {
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        rootLayout = layoutInflater.inflate(R.layout.gift_input_layout, null) as ConstraintLayout
    }

    private fun initInputLayout() {
        inputLayout = rootLayout!!.findViewById<GiftInputLayout>(R.id.main_layout)
        inputLayout?.register()
        inputLayout?.setActivity(activity)
        inputLayout?.setGiftPan(presenter)
        inputLayout?.setCallback(this)
        inputLayout?.setShowInputDialogCallback(object: InputDialogCallback{})
        inputLayout?.setNumPickCallback {
            // The picker hands back Any, so a value that is not an Int throws ClassCastException
            // here.
            giftNum = it as Int
        }
    }

    private fun initContentViews() {
        // A tap on this outer layout reaches onClick, which closes the window.
        rootLayout!!.findViewById<View>(R.id.cl_gift_input_layout)!!.setOnClickListener(this)
        contentLayout = rootLayout!!.findViewById<ConstraintLayout>(R.id.content_layout)
        dynamicContainer = rootLayout?.findViewById<ViewGroup>(R.id.lyDynamic)
    }

    private fun initSendButton() {
        sendButton = rootLayout!!.findViewById<TextView>(R.id.bottom_layout_send_gift_tv)
        sendButton?.text = ResourceProvider.getInstance().getString(R.string.give)
        sendButton?.setOnClickListener(this)
        sendButton?.tag = 0
    }

    /**
     * Order matters: the root must exist before any lookup, and updateLayoutStyle reads
     * contentLayout with !!, so it must follow initContentViews.
     */
    private fun initViews() {
        initRootView()
        initInputLayout()
        initSendButton()
        initSeatView()
        initContentViews()
        updateLayoutStyle()
    }

    private fun loadUserInfo() {
        // The reply may come after the window is gone; once clearGiftState has set activity to
        // null, null == false is false and the balance update is skipped.
        UserInfoManager.getInstance().fetchMyself { info ->
            if (activity?.isFinishing == false) {
                if (inputLayout != null && info != null) {
                    inputLayout!!.updateBalance(info.walletDiamonds, info.walletBalance)
                }
            }
        }
    }

    private fun refreshInput() {
        inputLayout?.resetLoadState()
    }

    // Event codes this window subscribes to
    private fun getDefaultGiftIds(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        ids.add(6501)
        ids.add(10112)
        ids.add(10641)
        ids.add(10642)
        ids.add(10667)
        ids.add(10750)
        return ids
    }

    private fun stopPresenter() {
        presenter?.release()
    }

    /**
     * Throws NullPointerException when no controller was supplied.
     */
    fun requirePresenter(): GiftPanelController {
        return presenter!!
    }

    // The chain runs once; the view it builds, if any, is the one that is shown
    private fun updateDynamicView() {
        // If the chain returns null, the old view is released and the container emptied.
        // Otherwise the old view is released and the new one takes its place.
        requirePresenter().lifecycleScope.launch {
            val activity = activity
            val spanCount = presenter!!.spanCount
            // With no gift selected the request carries Int.MIN_VALUE as id, and the loader below
            // gets flag 0.
            val id = selectedGift?.id?:Int.MIN_VALUE
            val request = DynamicViewRequest(activity, spanCount, id)
            val interceptors = ArrayList<Loader>()
            interceptors.add(LoaderInterceptor(selectedGift?.flag?:0))
            // The chain starts at index 0 with a single loader, so that loader alone decides
            // whether a view is built.
            val chain = RealInterceptorChain(request, 0, interceptors)
            val second = chain.proceed(request)
            if(second == null){
                dynamicView?.release()
                dynamicContainer?.removeAllViews()
                dynamicView = null
                return@launch
            }else {
                dynamicView?.release()
            }
            val view: MediaView? = second
            // The new view is attached to the container before onAttach is called on it.
            if (view != null) {
                dynamicContainer?.removeAllViews()
                dynamicContainer?.addView(view.view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                view.onAttach()
            }
            dynamicView = view
        }
    }

    private fun closeWindow() {
        dismiss()
    }

    private fun sendGift() {
        sendGiftIfValid()
        // The listener is told about any selected gift, whatever the sendability check in
        // sendGiftIfValid decided.
        selectedGift?.let {
            presenter!!.listener.onGiftSent(hashMapOf<String, Any>("gift_id" to it.id))
        }
    }

    /****************************************************************************
     *
     * Seat view
     *
     ****************************************************************************/
    protected open fun initSeatView() {
        seatGiftView = rootLayout!!.findViewById<KMultiRadioSeatGiftView>(R.id.multi_radio_select_view)
        seatGiftView?.setOnGiftCountChange(SeatGiftListener(this))
        // The seat view takes its theme from the controller's span count, the same value that
        // drives updateLayoutStyle.
        seatGiftView?.setTheme(requirePresenter().spanCount)
        seatGiftView?.setOnClickListener(this)
        userInfo?.let { seatGiftView?.setUserInfo(it) }
    }

    protected open fun updateLayoutStyle() {
        val spanCount = presenter!!.spanCount
        inputLayout?.setPartyMode(spanCount, false)
        // Background colour also follows the span count, with a 1px stroke; two of the four corner
        // radii are 15dp and the other two are 0.
        BackgroundBuilder.forView(contentLayout!!)
            .withColorAndStroke(GiftPanelStyles.Theme.INSTANCE.getBackgroundColor(presenter!!.spanCount), 0f, 1, App.resolveColor(R.color.color_f0f0f0))
            .setCornerRadii2(ScreenUtil.dipToPx(15).toFloat(), ScreenUtil.dipToPx(15).toFloat(), 0f, 0f)
    }

    //重置礼物选项
    open fun resetSelection() {

    }

    //销毁时注销事件
    open fun release() {
        // Listeners are removed first, so no event or gift callback reaches a released controller
        // or views.
        unregisterListeners()
        stopPresenter()
        clearGiftState()
    }

    protected open fun sendCloseEvent(){
        EventDispatcher.getInstance().post(EventDispatcher.Event(10000005))
    }

    /**
     * Hook for subclasses: returning true stops the default 6501 handling in onEvent.
     */
    protected open fun interceptEvent(event: EventDispatcher.Event):Boolean{
        return false
    }

    protected open fun sendShowEvent(){
        EventDispatcher.getInstance().post(EventDispatcher.Event(10000005))

    }

    //发送礼物请求
    open fun sendGiftRequest() {

        // The controller gets the gift and the per-recipient count, then its bundle is cleared for
        // the next send.
        presenter!!.setGiftItem(selectedGift, giftNum)
        presenter.selectedPosition
        presenter.clearBundle()

    }

    override fun onGiftSelected(
        gift: Gift?,
        category: GiftCategory?,
        selected: Boolean,
        view: View?,
        flag: Boolean
    ) {
        // Called before every selection change; the base implementation does nothing.
        resetSelection()
        if (selected) {
            selectedGift = gift
            inputLayout?.setGift(gift)
        } else {
            selectedGift = null
            inputLayout?.setGift(null)
        }
        // Runs on deselect too, which leads to a request with Int.MIN_VALUE as id.
        updateDynamicView()
    }

    //注销事件
    open fun unregisterListeners() {
        GiftManager.getInstance().removeListener(this)
        EventDispatcher.getInstance().unregister(this)
    }

    //初始化礼物状态
    open fun resetState() {
        selectedGift = null
        giftNum = 0
        bundle.clear()
        // Clears the controller's bundle as well as the local one, so neither keeps data from the
        // last send.
        presenter!!.clearBundle()
    }

    /**
     * 判断是否发送礼物
     */
    open fun sendGiftIfValid() {
        // The total passed to the check is count times seats, with at least one seat: giftNum 3
        // with no seats checks 3, and with 4 seats checks 12.
        if (!presenter!!.checkGiftSendable(selectedGift, giftNum * (1.coerceAtLeast(selectedSeats.size)))) {
            return
        }
        sendGiftRequest()
    }

    @Throws(RemoteException::class, JSONException::class)
    override fun onSendResult(code: Int, data: JSONObject?, giftId: Int, giftCount: Int, receiverCount: Int, sendSource: Int) {
        if (presenter != null) {
            // The bottom sheet is closed for every result code, before any branching.
            presenter.dismissBottomSheet()
        }
        if (code == 0) {
            // The controller's result decides whether the window closes; with no controller it
            // stays open.
            val onResult = presenter?.onGiftResponse(code, data, giftId, giftCount, receiverCount, sendSource) ?: false
            if (presenter != null && presenter.isSpecialPanel && data != null) {
                // On special panels the balance is refreshed only when sendSource is 0; coin is
                // read as a string and parsed with toInt.
                if (inputLayout != null && sendSource == 0) {
                    val s = data.optString("coin")
                    inputLayout?.updateBalance(s.toInt(), data.optInt("walletBalance"))
                }
                if (onResult) {
                    dismiss()
                }
                return
            }
            if (onResult) {
                dismiss()
            }
            return
        }
        // Code 10022 opens the recharge dialog, -166 closes the window, 20000 is ignored, and
        // every other non-zero code falls through to a toast.
        if (code == 10022) {
            val data = RechargeData(false, 0)
            presenter?.showRechargeDialog(data)
            return
        }
        if (code == -166) {
            dismiss()
            return
        }
        if (code == 20000) {
            return
        }
        try {
            // A message inside the response is preferred; if it is empty, a message looked up by
            // code is shown, and any exception is only printed.
            if (TextUtils.isEmpty(ResponseParser.getErrorMessage(data))) {
                TipToast.showMessage(App.getInstance(), HttpsUtils.getErrorMessage(code))
            } else {
                TipToast.showMessage(App.getInstance(), ResponseParser.getErrorMessage(data))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGiftListsUpdated(
        normalItems: ArrayList<Gift>,
        nobleItems: ArrayList<Gift>,
        tempActivitys: ArrayList<Gift>,
        tempFamilys: ArrayList<Gift>,
        tempTreasures: ArrayList<Gift>,
        tempWeekStares: ArrayList<Gift>,
        tempCountrys: ArrayList<Gift>,
        rareGifts: ArrayList<Gift>,
        sortsList: ArrayList<GiftCategory>,
        newMenuSortItem: ArrayList<GiftCategory?>, luckyBoxes: ArrayList<BoxGift>, index: Int, refresh: Boolean
    ) {
    }

    fun setUserInfo(userInfo: UserInfo2) {
        this.userInfo = userInfo
        seatGiftView?.let { it.setUserInfo(userInfo)}
        // The focus button passes an Any that is cast to Int before going to the controller as the
        // tab.
        seatGiftView?.setOnFocusButtonClick{
            presenter?.onGiftTabChanged(it as Int)
        }
    }

    override fun setPanelVisible(flag: Boolean) {
        // Only the seat view is told; inputLayout is not touched here.
        seatGiftView?.let { it.setPlaceholder(flag)}
    }

    /**
     * Sends straight away for a gift picked from a child view, without the send button, marking
     * clickedId with 111.
     */
    override fun onGiftPicked(gift: Gift?) {
        selectedGift = gift
        clickedId = 111
        sendGift()
    }

    open fun showMessage(message: String?, listener: SizeChangeListener?) {
        inputLayout!!.selectCategory(message, listener)
    }

    override fun onRawListLoaded(tagDescs: List<Any?>) {
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Recorded for every clicked view, including the seat view, even though only two ids
        // trigger an action.
        clickedId = v.id
        if (v.id == R.id.bottom_layout_send_gift_tv) {
            sendGift()
        } else if (v.id == R.id.cl_gift_input_layout) {
            closeWindow()
        }

        // Click tracking is reported after the action, whichever view was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val window = window!!
        // rootLayout was inflated in init, so it is ready before the window exists.
        window.setContentView(rootLayout)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The full-size window content is anchored to the bottom.
        attributes.gravity = Gravity.BOTTOM
        // The full-size window does not dim what lies behind it.
        attributes.dimAmount = 0f
        attributes.windowAnimations = R.style.popWindow_animation
        window.attributes = attributes
        // Clearing this flag lets the window work with the soft keyboard for the gift input
        // fields.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Passing this sends it to the real dialog listener through the override below.
        setOnDismissListener(this)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * Teardown order: close the bottom sheet, post 10667, hide the panel, clear auto-selection,
     * post the close event, notify the outside listener, then release if configured.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (presenter != null) {
            presenter.dismissBottomSheet()
        }
        EventDispatcher.getInstance().post(EventDispatcher.Event(10667))
        inputLayout!!.setPanelVisible(false)
        // -1 is the value autoSelectNum reports after a dismiss.
        inputLayout!!.autoSelectGift = -1
        sendCloseEvent()
        if (dismissListener != null) {
            dismissListener!!.onDismiss(dialog)
        }
        if (releaseOnDismiss) {
            release()
        }
    }

    override fun onEvent(event: EventDispatcher.Event) {
        when (event.id) {
            // Event 10641 dismisses the window from outside.
            10641 -> dismiss()
            6501 -> {
                if(!interceptEvent(event)){
                    // Both payloads must be present to restore a gift and count; if either is
                    // missing the whole state is reset, and wrong payload types throw
                    // ClassCastException.
                    if (event.payloadG != null && event.payloadH != null) {
                        giftNum = event.payloadG as Int
                        selectedGift = event.payloadH as Gift
                    } else {
                        resetState()
                    }
                }
            }
            10750 ->{
                // Event 10750 refetches the user's balance.
                loadUserInfo()
            }
        }
    }

    override fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        // Only the dialog itself is passed to the platform; any other listener is kept and called
        // from onDismiss.
        if (onDismissListener === this) {
            super.setOnDismissListener(onDismissListener)
        } else {
            dismissListener = onDismissListener
        }
    }

    override fun show() {
        // After the platform show, the show event is posted, the balance is fetched and the input
        // layout's load state is reset.
        super.show()
        sendShowEvent()
        loadUserInfo()
        refreshInput()
    }

    open fun clearGiftState() {
        inputLayout?.release()
        seatGiftView?.unregisterEvents()
        // Once activity is null, pending loadUserInfo replies skip their update.
        activity = null
        dynamicView?.release()
    }

    val autoSelectNum: Int
        get() = inputLayout!!.autoSelectGift

    companion object
}
