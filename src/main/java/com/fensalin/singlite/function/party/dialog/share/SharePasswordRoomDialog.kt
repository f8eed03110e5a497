/*
 * Shows a bottom-anchored sharing dialog with two tabs, a third-party share page and a friends
 * page, paged by a ViewPager2 and labelled by a MagicIndicator tab strip. Page changes and every
 * emission of the view model's users and friends flows all lead to updateActionButtons, which sets
 * the bottom text button's visibility, colour and label. That button dismisses the dialog on the
 * first tab and calls shareToFriends on the second. As a queue Task, it is shown and dismissed
 * through the party dialog holder, and it keeps a callback until release clears it.
 */
package com.fensalin.singlite.function.party.dialog.share

import app.analytics.collectRoomData
import app.analytics.PartyRoomActions
import app.analytics.PartyRoomManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.build.UrlConfig
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.ThicknessTransitionPagerTitleView
import app.databinding.FrSharePswRoomBinding
import app.ext.bindViewPager2
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.gone
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadii
import app.ext.setShapeFillColor
import app.ext.visible
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.queue.Task
import app.queue.TaskCallback

class SharePasswordRoomDialog : Hilt_SharePasswordRoomDialog(), View.OnClickListener, Task {

    /**
     * Supplies one title view per entry in titles plus a single indicator. It reaches back into
     * the owning dialog so that tapping a title can switch the pager.
     */
    private class ShareTabAdapter(
        private val titles: ArrayList<String>,
        private val dialog: SharePasswordRoomDialog
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                // MODE_EXACTLY draws the indicator with the fixed lineWidth of 13dp instead of
                // stretching it to the title's width.
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = 13.dpToPxFloat
                lineHeight = 4.dpToPxFloat
                roundRadius = 3.dpToPxFloat
                yOffset = 5.dpToPxFloat
                setColors(App.resolveColor(R.color.primary_color))
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ThicknessTransitionPagerTitleView(context).apply {
                text = titles[index]
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                setPaddingRelative(16.dpToPx, 0, 16.dpToPx, 0)
                selectedColor = colorOf(R.color.font_black)
                normalColor = colorOf(R.color.font_hint)
                setOnClickListener {
                    // Changing the page fires the page-change callback registered in setupViews,
                    // which then refreshes the bottom button.
                    dialog.binding.pager.currentItem = index
                }
            }
        }
    }

    private val viewModel: SharePswRoomViewModel by viewModels()

    lateinit var dialogHolder: PartyRoomActions
    private lateinit var binding: FrSharePswRoomBinding
    private var callback: TaskCallback? = null

    /**
     * Index 0 is the share tab and index 1 is the friends tab, matching the order in
     * createFragment. On tab 0 the button is visible, black and reads cancel. On tab 1 with
     * friends present but users empty, it is visible, gray and reads invite. On tab 1 with no
     * friends, it is hidden together with bottomView.
     */
    private fun updateActionButtons() {
        val currentItem = binding.pager.currentItem
        // The invite button is hidden on the friends tab while there are no friends
        if (currentItem == 1 && viewModel.friends.value.isEmpty()) {
            gone(binding.textView)
            gone(binding.bottomView)
        } else {
            visible(binding.textView)
            visible(binding.bottomView)
        }
        // Gray marks that there is nobody to invite, and onClick ignores the tap in that same
        // case.
        binding.textView.setTextColor(
            colorOf(
                if (currentItem == 1 && viewModel.users.value.isEmpty()) R.color.font_gray else R.color.font_black
            )
        )
        binding.textView.text = getStringRes(
            if (currentItem == 0) R.string.cancel else R.string.invite
        )
    }

    private fun collectFlows() {
        // Each collect keeps its coroutine busy while it collects, so each flow gets its own child
        // coroutine. Both coroutines are cancelled when the view's lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.users.collect {
                    updateActionButtons()
                }
            }
            launch {
                viewModel.friends.collect {
                    updateActionButtons()
                }
            }
        }
    }

    private fun setupViews() {

        binding.setClickListener(this)
        // Only the top two corners are rounded, by 15dp, so the sheet looks attached to the bottom
        // edge.
        binding.layout.newShapeBackground()
            .setShapeFillColor(Color.WHITE)
            .setShapeCornerRadii(15.dpToPxFloat, 15.dpToPxFloat, 0f, 0f)
        val tabs = arrayListOf(getStringRes(R.string.share), getStringRes(R.string.friend))
        binding.indicator.navigator = CommonNavigator(requireContext()).apply {
            isAdjustMode = false
        }.apply {
            adapter = ShareTabAdapter(tabs, this@SharePasswordRoomDialog)
        }
        // Fragment positions must stay in step with the tabs list, and any index other than 0 or 1
        // throws.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = when(position) {
                0 -> ThirdChannelShareFragment()
                1 -> ShareFriendsFragment()
                else -> throw IllegalArgumentException("no support index")
            }
        }
        // Links the tab strip to the pager so the indicator follows swipes.
        binding.indicator bindViewPager2 binding.pager
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateActionButtons()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrSharePswRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window becomes full width, 381dp tall, bottom-aligned and undimmed. Assigning
        // attributes back to the window is what applies the edited fields, since changing them in
        // place alone does not update the window.
        dialog?.window?.let { window ->
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes.height = 381.dpToPx
            window.setDimAmount(0f)
            window.attributes.gravity = Gravity.BOTTOM
            window.attributes = window.attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // Builds the share link by swapping the room-id and user-id placeholders in the template.
        // Each pattern accepts #, | or { before the case-insensitive name and #, | or } after it,
        // so both {RID} and #rid# are replaced.
        viewModel.subscribe {
            val base = UrlConfig.SHARE_KTV_URL.replace("[#|{](?i)RID[#|}]".toRegex(), roomInfo.value?.roomId.toString())
            viewModel.linkParams = base.replace("[#|{](?i)UID[#|}]".toRegex(), App.getInstance().userId.toString())
        }
        collectFlows()
        viewModel.analytics.trackPasswordRoomSharePop()
    }

    /**
     * Only taps on the bottom text button are handled, and all other views are ignored.
     */
    override fun onClick(view: View?) {
        if (view == binding.textView) {
            if (binding.pager.currentItem == 0) dismiss() else {
                if (viewModel.users.value.isEmpty()) return
                viewModel.shareToFriends()
            }
        }
    }

    override fun setCallback(callback: TaskCallback?) {
        this.callback = callback
    }

    /**
     * A fixed priority of 1 for the task queue. isReady always returns true, so the task can run
     * as soon as the queue reaches it.
     */
    override fun getPriority(): Float = 1f

    override fun isReady(): Boolean {
        return true
    }

    override fun execute() {
        // Passes the password argument to the holder, or an empty string when the argument or the
        // bundle is absent.
        PartyRoomManager.getPartyDialogHolder().showSharePassword(arguments?.getString("password") ?: "")
    }

    override fun cancel() {
        PartyRoomManager.getPartyDialogHolder().dismissSharePassword()
    }

    /**
     * Dismisses through the same holder as cancel, then drops the callback so this dialog no
     * longer holds a reference to it.
     */
    override fun release() {
        PartyRoomManager.getPartyDialogHolder().dismissSharePassword()
        callback = null
    }


}
