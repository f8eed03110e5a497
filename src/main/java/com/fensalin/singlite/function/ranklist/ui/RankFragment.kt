/*
 * Shows a two-tab ranking screen, with hot rooms on the first tab and wealth on the second, either
 * full-screen or as a bottom dialog. setArguments reads the showDialog flag and a scene number
 * before the other callbacks run, and the flag then picks the dialog style in onCreate, the header
 * and back behaviour in setupViews, and the window size in onStart. The scene number is kept in
 * companion state so other code can read it through currentScene. A Compose state flag toggles the
 * description dialog from the right header icon.
 */
package com.fensalin.singlite.function.ranklist.ui

import androidx.compose.runtime.currentComposer
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.CoinConsumerFragment
import com.fensalin.singlite.function.ranklist.ui.talrilix.HotRoomsFragment
import com.fensalin.singlite.function.ranklist.viewmodel.RankTypeFilterViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RankFragmentBinding
import app.ext.dpToPx
import app.ext.gone
import app.util.ScreenUtil
import app.util.StatusBarUtils

/**
 * 排行榜：热门房间榜与财富榜，showDialog 时以底部弹窗展示
 */
@AndroidEntryPoint
class RankFragment : Hilt_RankFragment() {

    private lateinit var binding: RankFragmentBinding

    private val viewModel: RankTypeFilterViewModel by viewModels()

    /**
     * Read from the arguments; false when the arguments are absent or lack the key.
     */
    private var showDialog = false

    /**
     * Compose state, so setting it recomposes composeView and shows or hides the description
     * dialog.
     */
    private var visibleState by mutableStateOf(false)

    /**
     * Wires the header, the pager, the tab styling and the description dialog; onCreateView calls
     * it right after inflation.
     */
    @SuppressLint("RestrictedApi")
    fun RankFragmentBinding.setupViews() {
        // In dialog mode the status-bar spacer is hidden; full-screen, the divider's height is set
        // to the status bar height so the header sits below it.
        if (showDialog) {
            divider.gone()
        } else {
            divider.updateLayoutParams {
                height = StatusBarUtils.getStatusBarHeight(requireContext())
            }
        }
        // Back closes the dialog in dialog mode, otherwise it finishes the host activity.
        leftIcon.setOnClickListener {
            if (showDialog) {
                dismiss()
            } else {
                activity?.finish()
            }
        }
        // With only two pages, a limit of 2 keeps both pages alive while switching tabs.
        viewPager.offscreenPageLimit = 2
        // Behaviour 1 resumes only the current page; the other page is kept but not resumed.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, 1) {

            // The count must match the branches in getItem(); any other position throws.
            override fun getCount(): Int = 2

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> HotRoomsFragment.newInstance(showDialog)
                    1 -> CoinConsumerFragment.newInstance(showDialog)
                    else -> throw IllegalStateException("找不到position为[$position]的Fragment，请检查你的getItemCount()")
                }
            }
        }
        val tabSelColor = Color.parseColor("#FFFFFF")
        val tabUnSelColor = Color.parseColor("#99FFFFFF")

        // Tabs are created from the pager, so custom views are attached after this call; tab 0
        // starts selected and so gets the selected style.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.getTabAt(0)?.let { tab ->
            tab.customView = AppCompatTextView(requireContext()).apply {
                maxWidth = dpToPx(128)
                text = getText(R.string.hot_room_rank)
                setTypeface(null, Typeface.BOLD)
                setLines(1)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
                setAutoSizeTextTypeUniformWithConfiguration(15, 17, 1, TypedValue.COMPLEX_UNIT_SP)
                setTextColor(tabSelColor)
            }
        }
        tabLayout.getTabAt(1)?.let { tab ->
            tab.customView = AppCompatTextView(requireContext()).apply {
                text = getText(R.string.rich_rank)
                maxWidth = dpToPx(128)
                setLines(1)
                setTypeface(null, Typeface.NORMAL)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                setAutoSizeTextTypeUniformWithConfiguration(14, 16, 1, TypedValue.COMPLEX_UNIT_SP)
                setTextColor(tabUnSelColor)
            }
        }
        // Selected tabs become white, bold, 17sp with auto-size 15–17sp; unselected tabs become
        // 60% white, normal, 16sp with auto-size 14–16sp, matching the initial styles above.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as AppCompatTextView).apply {
                    setTextColor(tabSelColor)
                    setTypeface(null, Typeface.BOLD)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
                    setAutoSizeTextTypeUniformWithConfiguration(15, 17, 1, TypedValue.COMPLEX_UNIT_SP)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as AppCompatTextView).apply {
                    setTextColor(tabUnSelColor)
                    setTypeface(null, Typeface.NORMAL)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                    setAutoSizeTextTypeUniformWithConfiguration(14, 16, 1, TypedValue.COMPLEX_UNIT_SP)
                }
            }

        })
        rightIcon.setOnClickListener { visibleState = true }
        // The dialog's dismiss callback resets the flag, which removes the dialog on the next
        // recomposition.
        composeView.setContent {
            if (visibleState) {
                RankDescDialog.INSTANCE.Dialog({
                    visibleState = false
                    Unit
                }, g0.ComposerShim.of(currentComposer), 0)
            }
        }
    }

    /**
     * The style must be chosen before the dialog is created, which is why showDialog has to be set
     * from the arguments first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (showDialog) {
            setStyle(STYLE_NO_TITLE, R.style.FadeDialog)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RankFragmentBinding.inflate(inflater, container, false)
        binding.setupViews()
        // Filters load on each view creation, after the views are wired.
        viewModel.loadFilters()
        return binding.root
    }

    /**
     * Window changes apply only in dialog mode and only once the dialog and its window exist.
     */
    override fun onStart() {
        super.onStart()
        if (!showDialog) return
        val dialog = getDialog() ?: return
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window ?: return
        val params = window.attributes
        params.dimAmount = 0.6f
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is the smaller of 77% of the screen and 550dp; e.g. a 2400px screen gives 1848px,
        // and 550dp at density 3 is 1650px, so 1650px is used.
        params.height =
            Math.min((ScreenUtil.getScreenHeight() * 0.77f).toInt(), dpToPx(550))
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    /**
     * Both values are taken when arguments are attached; a missing key gives false and -9999.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        showDialog = args?.getBoolean("showDialog", false) ?: false
        localScene = args?.getInt("local_scene", -9999) ?: -9999
    }

    companion object {
        /**
         * Shared by all instances, so the fragment whose arguments were set last decides the
         * value.
         */
        private var localScene = -9999

        fun currentScene(): Int = localScene
    }
}
