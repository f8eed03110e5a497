/*
 * Shows a web page in a dialog pinned to the bottom of the screen, full width, with a height taken
 * from a height-to-width ratio. newInstance packs the url and options into the arguments Bundle.
 * onCreate picks the dialog style from those arguments, and onActivityCreated then runs
 * readArguments, setupViews and showWebPage. The page is hosted in a child web fragment whose
 * callbacks hide the close button, dismiss the dialog or forward page messages to
 * onWebViewMessage. When the monopoly flag is set, closing the dialog clears WebDialogQueue's
 * hidden flag.
 */
package com.fensalin.singlite.deprecate.web.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import analytics.ToolbarHelper
import analytics.WebDialogQueue
import app.model.H5Config
import app.util.ScreenUtil
import app.util.StatusBarUtils
import ui.DialogUtils
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.base.BasicFragment

@Deprecated("")
open class WebDialog : BasicFragment() {
    var closeOnTouchOutside = true
        private set
    private var fromRoom = false
    /**
     * When true the close button hides as soon as the page starts loading; when false it hides on
     * the page's close callback instead.
     */
    var waitPageInit = false
        private set
    private var monopoly = false
    private var baseUrl: String? = ""
    /**
     * Multiple of screen width; 0 or below makes the dialog full height in onStart.
     */
    private var heightRatio = 1.0f
    protected var closeButton: ImageView? = null
        private set
    private var onDismissCallback: (() -> Unit)? = null
    private var listeners = ArrayList<DestroyListener>()

    open fun onWebViewMessage(message: String?) {

    }

    interface DestroyListener {
        fun onDestroyed(dialog: WebDialog, baseUrl: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        fromRoom = arguments.getBoolean("extra_from_room")
        waitPageInit = arguments.getBoolean("extra_wait_page_init")
        // A full-web dialog uses the immersive no-title style even when opened from a room. Any
        // H5Config marks a dialog as full-web. Otherwise a room dialog gets the room style, and
        // every other dialog gets a translucent fullscreen theme.
        when {
            arguments.containsKey("extra_full_web") ->
                setStyle(STYLE_NO_TITLE, R.style.RoomRedEnvelopeDialogImmersion)
            fromRoom ->
                setStyle(STYLE_NORMAL, R.style.WebDialog)
            else ->
                setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_web, container, false)
    }

    open fun readArguments() {
        if (arguments != null) {
            // A missing ratio reads as 0f, which onStart treats as full height; a missing close
            // flag reads as true.
            fromRoom = requireArguments().getBoolean("extra_from_room")
            baseUrl = requireArguments().getString("base_webview_url")
            heightRatio = requireArguments().getFloat("extra_hw_ratio")
            closeOnTouchOutside = requireArguments().getBoolean("extra_close_when_touch_outside", true)

            monopoly = requireArguments().getBoolean("extra_monopoly", false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listeners.forEach {
            it.onDestroyed(this, baseUrl)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // dismissAllowingStateLoss also clears the flag, so it is reset whichever path closes the
        // dialog.
        if (monopoly) {
            WebDialogQueue.getInstance().isHidden = false
        }
        onDismissCallback?.invoke()
    }

    open fun setupViews() {
        if (fromRoom) {
            this.view?.setBackgroundResource(R.drawable.shape_oblerex_info_popup_bg3)
        }
        // Taps on the root view that no child consumes count as outside touches.
        requireView().setOnClickListener {
            if (closeOnTouchOutside) {
                dismissAllowingStateLoss()
            }
        }

        this.closeButton = requireView().findViewById(R.id.close_iv)
        closeButton?.setOnClickListener { dismissAllowingStateLoss() }
        // For full-web dialogs the close button's top margin grows by the status bar height so it
        // sits below the status bar.
        if (requireArguments().containsKey("extra_full_web")) {
            val topMargin = closeButton?.layoutParams
            (topMargin as ViewGroup.MarginLayoutParams).topMargin += StatusBarUtils.getStatusBarHeight(requireContext())
        }
    }

    open fun showWebPage() {
        val webFragment = ActivityWebFragment()
        // The dialog's own arguments Bundle is passed on, so the puts in attachWebFragment also
        // land in this dialog's arguments.
        val arg = arguments ?: Bundle()
        attachWebFragment(webFragment, arg)
    }

    open fun attachWebFragment(webFragment: WebFragment, argsDefault: Bundle?) {
        val arg = argsDefault ?: Bundle()
        // Missing ids are forwarded as 0, a missing webview id as -1 and a missing callback target
        // as an empty string.
        arg.putInt("extra_vote_id", arguments?.getInt("extra_vote_id") ?: 0)
        arg.putInt("extra_gid", arguments?.getInt("extra_gid") ?: 0)
        arg.putInt("extra_anchor_uid", arguments?.getInt("extra_anchor_uid") ?: 0)
        arg.putString("extra_web_data", arguments?.getString("extra_web_data"))
        arg.putString("base_webview_url", baseUrl)
        arg.putBoolean("extra_handle_back", false)
        arg.putInt("extra_webview_id", requireArguments().getInt("extra_webview_id", -1))
        arg.putString("extra_callback_to", requireArguments().getString("extra_callback_to", ""))
        // A present H5Config or report event hides the dialog's close button.
        if (requireArguments().containsKey("extra_h5config")) {
            arg.putSerializable("extra_h5config", requireArguments().getSerializable("extra_h5config"))
            closeButton?.visibility = View.GONE
        }
        if (requireArguments().containsKey("extra_report_event")) {
            arg.putString("extra_report_event", requireArguments().getString("extra_report_event"))
            closeButton?.visibility = View.GONE
        }
        webFragment.arguments = arg
        webFragment.setCallback(object : WebFragment.WebCallback {
            override fun onLoadStart() {
                if (waitPageInit) {
                    closeButton?.visibility = View.GONE
                }
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                // The page's finish request (closeWeb, back with no history) or a load error: a
                // forced one always dismisses, any other only when closeOnTouchOutside is set.
                if (isLoading || closeOnTouchOutside) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onReload() {
                // A reload also drops the room popup background set in setupViews.
                view?.background = null
            }

            override fun onClose() {
                if (!waitPageInit) {
                    closeButton?.visibility = View.GONE
                }
            }

            override fun setWebViewMessage(parameters: String?) {
                onWebViewMessage(parameters)
            }
        })
        // commitAllowingStateLoss lets the page fragment be added even after the host's state has
        // been saved.
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.frame_layout, webFragment, "WebDialog")
        transaction.commitAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The order matters: setupViews reads fromRoom and closeOnTouchOutside, and showWebPage
        // forwards baseUrl, all of which readArguments sets first.
        readArguments()
        setupViews()
        showWebPage()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let {
            val window = it.window
            if (window != null) {
                val screenWidth = ScreenUtil.getScreenWidth()
                // Width -1 is MATCH_PARENT. Height is screenWidth × heightRatio, e.g. 1080 × 0.8 =
                // 864 px, and a ratio of 0 or below also gives MATCH_PARENT.
                val width = -1
                val height = if (heightRatio <= 0f) -1 else (screenWidth * heightRatio).toInt()
                val attr = window.attributes
                attr.width = width
                attr.height = height
                attr.gravity = Gravity.BOTTOM
                window.attributes = attr
                // Back presses and outside touches cancel the dialog only when closeOnTouchOutside
                // is set.
                it.setCancelable(closeOnTouchOutside)
                it.setCanceledOnTouchOutside(closeOnTouchOutside)
                DialogUtils.applyWindowStyle(dialog, true)
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (monopoly) {
            WebDialogQueue.getInstance().isHidden = false
        }
    }

    override fun onResume() {
        super.onResume()

        // Full-web dialogs get a translucent status bar in light mode; the dialog must already
        // exist here.
        if (requireArguments().containsKey("extra_full_web")) {
            ToolbarHelper.setTranslucentStatusBar(dialog!!.window)
            StatusBarUtils.setStatusBarLightMode(dialog!!.window, true)
        }
    }

    companion object {
        fun newInstance(
            url: String,
            hwRatio: Float,
            closeOnTouchOutside: Boolean = true,
            webViewId: Int = -1,
            h5Config: H5Config? = null,
            reportEvent: String? = null,
            fromRoom: Boolean = false,
            waitPageInit: Boolean = false,
        ): WebDialog {
            return WebDialog().also {
                val arguments = Bundle().apply {
                    putString("base_webview_url", url)
                    putFloat("extra_hw_ratio", hwRatio)
                    putBoolean("extra_close_when_touch_outside", closeOnTouchOutside)
                    putInt("extra_webview_id", webViewId)
                    putBoolean("extra_from_room", fromRoom)
                    putBoolean("extra_wait_page_init", waitPageInit)
                    // Marking the dialog full-web drives its style in onCreate, the close-button
                    // margin in setupViews and the status bar setup in onResume.
                    h5Config?.run {
                        putSerializable("extra_h5config", h5Config)
                        putBoolean("extra_full_web", true)
                    }
                    if (reportEvent != null) {
                        putString("extra_report_event", reportEvent)
                    }
                }
                it.arguments = arguments
            }
        }

        /**
         * Keeps every other option at its newInstance default.
         */
        fun create(url: String, windowHeight: Float): WebDialog = newInstance(url, windowHeight)
    }
}
