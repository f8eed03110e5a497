/*
 * A full-screen guide dialog that also runs as a queued Task. A task runner gives it a
 * FragmentManager and a TaskCallback, then calls execute(), which clears a saved login-prefs flag
 * and shows it. GuideData from the arguments fills the count and price texts. Tapping the title
 * sends its taskId to MainViewModel, and the result from fishmanReceiveFlow may lead to opening
 * the guide link. Every way of closing ends in onDismiss, which tells the callback the task is
 * done and drops the runner's references.
 */
package com.fensalin.singlite.function.launch.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.launch.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FishGuideDialogBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.gone
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.visible
import guide.GuideData
import kotlinx.coroutines.launch
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import app.queue.Task
import app.queue.TaskCallback
import app.util.BackgroundBuilder
import app.util.LoginPrefs
import app.util.ScreenUtil
import app.util.StringHelper

@AndroidEntryPoint
class ToBeFishmanGuideDialog : Hilt_ToBeFishmanGuideDialog(), Task, View.OnClickListener {

    /**
     * Null until onCreateView inflates it; all view access goes through it.
     */
    private var binding: FishGuideDialogBinding? = null
    /**
     * Set by the task runner through setCallback and cleared in release().
     */
    private var listener: TaskCallback? = null
    private var fragmentManager: FragmentManager? = null
    private val viewModel by viewModels<MainViewModel>()

    /**
     * Filled only by setArguments from the "data" key; when null, the subtitle shows 0 and the
     * price text is left empty.
     */
    private var guideData: GuideData? = null

    // The first tap on the close icon asks for confirmation, the second one closes
    private var giveUpPending = false

    /**
     * Swaps the price for tagText, narrows the title to 105dp and shows the give-up prompt. It
     * also lifts the cancel locks that onStart sets, so back and outside taps now close the
     * dialog.
     */
    private fun showGiveUpConfirm() {
        giveUpPending = true
        binding?.priceText?.gone()
        binding?.tagText?.visible()
        val layoutParams = binding?.titleText?.layoutParams
        layoutParams?.width = dpToPx(105)
        binding?.titleText?.layoutParams = layoutParams
        binding?.countText?.text = getStringRes(R.string.confirm_give_up)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getPriority(): Float {
        return 87f
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Tells the callback first and then dismisses; the dismissal reaches onDismiss, which calls
     * release().
     */
    override fun cancel() {
        listener?.onTaskDone(this)
        dismiss()
    }

    /**
     * With no manager from setFragmentManager, this returns without showing and leaves the flag
     * untouched. The flag is written before show() is called.
     */
    override fun execute() {
        val fragmentManager = fragmentManager ?: return
        LoginPrefs.getInstance().putBoolean("key_become_fishman_guide", false)
        show(fragmentManager, "homeCenterGuide")
    }

    override fun release() {
        listener = null
        fragmentManager = null
    }

    override fun setCallback(listener: TaskCallback?) {
        this.listener = listener
    }

    fun setFragmentManager(manager: FragmentManager) {
        this.fragmentManager = manager
    }

    /**
     * Parsing here means guideData is ready before onViewCreated reads it; a missing key casts to
     * null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            guideData = it.getSerializable("data") as GuideData?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.FadeDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FishGuideDialogBinding.inflate(inflater, container, false)
        binding?.setClickListener(this)
        return binding?.root
    }

    /**
     * This runs on each start, so the dialog opens non-cancelable until showGiveUpConfirm loosens
     * that. The window spans the full width and the screen height, with a 0.6 dim.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window ?: return
        val params = window.attributes
        params.dimAmount = 0.6f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = ScreenUtil.getScreenHeight()
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    /**
     * Every close path ends here, so the callback is notified and references are cleared.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onTaskDone(this)
        release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the placeholder in the format string with num, or 0 when no data is set.
        binding?.subtitleText?.text = StringHelper.formatLocale(getStringRes(R.string.tacit_gift_return_count), guideData?.num ?: 0)
        binding?.avatarIcon?.setBackgroundResource(R.drawable.pop_fish_top)
        binding?.badgeIcon?.newShapeBackground()
            ?.setShapeFillColor(colorOf(R.color.pure_white_50))
            ?.setShapeCornerRadius(dpToPxFloat(15))
        binding?.countText?.text = getStringRes(R.string.game_tickets_for_free)
        binding?.priceText?.text = guideData?.num?.toString()
        // binding was set in onCreateView, which runs before this. The fill is a right-to-left
        // gradient with a 9.5dp corner radius.
        binding!!.subtitleText.apply {
            BackgroundBuilder.forView(this)
                .applyBackground(
                    colors = intArrayOf(
                        Color.parseColor("#F49C65"),
                        Color.parseColor("#FF3636"),
                    ),
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT,
                    color = 0,
                    cornerRadius = dpToPxFloat(9.5),
                    0,
                    0,
                )
        }
        binding!!.titleText.apply {
            BackgroundBuilder.forView(this)
                .applyBackground(
                    colors = intArrayOf(
                        Color.parseColor("#F49C65"),
                        Color.parseColor("#FF3636"),
                    ),
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT,
                    color = 0,
                    cornerRadius = dpToPxFloat(20),
                    0,
                    0,
                )
        }
        // Fill colour 0 is fully transparent, so only the 1.5dp rounded outline shows.
        binding!!.tagText.apply {
            BackgroundBuilder.forView(this)
                .withColorAndStroke(
                    color = 0,
                    cornerRadius = dpToPxFloat(20),
                    strokeWidth = dpToPx(1.5),
                    strokeColor = Color.parseColor("#E5C77B")
                )
        }

        // Collection starts once the views are styled and is tied to the view lifecycle.
        collectFlows()
    }

    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Each emission closes what showDialog opened; only a true result goes on to the
                // link.
                viewModel.fishmanReceiveFlow.collect { receiveResult ->
                   dismissDialog()
                    if (receiveResult) {
                        navigateToSchema()
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // showDialog() comes before the request and pairs with dismissDialog() in the
            // collector.
            binding?.titleText -> {
                showDialog()
                viewModel.doFishmanTicketsReceive(guideData!!.taskId)
            }

            // Two-step close: the first tap shows the prompt, the second calls cancel().
            binding?.rightIcon -> {
                if (giveUpPending) {
                    cancel()
                } else {
                    showGiveUpConfirm()
                }
            }

            // tagText becomes visible only in the give-up prompt, so tapping it confirms giving
            // up.
            binding?.tagText -> {
                cancel()
            }
        }
    }

    private fun navigateToSchema() {
        // With no link, this returns without calling cancel().
        val link = guideData?.link ?: return
        AppUriHelper.dispatchUri(MusicSourceType(link))
        cancel()
    }
}
