/*
 * Shows a bottom-anchored dialog with two tabs, an audience list and a seat list, over a swipeable
 * pager. setupViewPager styles the container, builds a tab strip whose first title embeds a count
 * read from the room view model, and attaches a two-page ViewPager2. collect then redraws those
 * titles each time the injected actions expose a new online-user value. onViewCreated runs
 * setupViewPager before collect because the refresh goes through the navigator installed on the
 * tab indicator.
 */
package com.fensalin.singlite.function.party.dialog.audiences

import app.analytics.collectRoomData
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.ThicknessTransitionPagerTitleView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RoomAudienceBinding
import app.ext.bindViewPager2
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadii
import app.ext.setShapeFillColor
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.analytics.PartyRoomActions

@AndroidEntryPoint
class RoomAudienceDialog : Hilt_RoomAudienceDialog() {

    /**
     * Injected by Hilt before onCreate returns; it supplies the room manager read for the first
     * title's count and the data scope used in collect.
     */
    @Inject
    lateinit var component: PartyRoomActions

    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RoomAudienceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RoomAudienceBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, hence sizing here; reassigning
        // attributes makes the window apply the edited params, giving full width, 507dp height,
        // pinned to the bottom.
        dialog?.window?.apply {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = dpToPx(507)
            attributes.gravity = Gravity.BOTTOM
            attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        collect()
    }

    private fun collect() {
        component.collectRoomData {
            // Scoped to the view lifecycle so collection stops when the view is destroyed and
            // never reaches a stale binding.
            viewLifecycleOwner.lifecycleScope.launch {
                // Refresh the tab titles whenever the audience list changes
                onlineUsers.collectLatest {
                    // Rebuilding the navigator calls getTitleView again, which re-reads the count
                    // shown in the first title.
                    binding.tabIndicator.navigator?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setupViewPager() {
        // Only the top two corners get the 15dp radius; the bottom stays square since the dialog
        // sits on the screen edge.
        binding.containerLayout.newShapeBackground()
            .setShapeFillColor(Color.WHITE)
            .setShapeCornerRadii(dpToPxFloat(15), dpToPxFloat(15), 0f, 0f)
        val navigator = object : CommonNavigator(requireContext()) {
            override fun onLayout(
                changed: Boolean,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int
            ) {
                super.onLayout(changed, left, top, right, bottom)
                // Re-apply the current page so the indicator matches it after layout
                onPageSelected(binding.viewPager.currentItem)
            }
        }
        // Adjust mode spreads the two titles evenly across the strip's width.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // Must match the pager's getItemCount, otherwise a title would point at a missing
                // page.
                return 2
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = dpToPxFloat(13)
                indicator.lineHeight = dpToPxFloat(4)
                indicator.roundRadius = dpToPxFloat(3)
                indicator.yOffset = dpToPxFloat(5)
                indicator.setColors(App.resolveColor(R.color.primary_color))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val audiencesTip = getStringRes(R.string.audiences_list)
                // Falls back to 0 when there is no view model or no value yet; with a seatCount of
                // 12 the first label is the audiences_list template formatted with 12.
                val audiences = component.roomManager.getRoomViewModel()?.seatCount?.value ?: 0
                val labels = arrayListOf(
                    audiencesTip.format(audiences),
                    getStringRes(R.string.seat_person)
                )
                val titleView = ThicknessTransitionPagerTitleView(context)
                titleView.text = labels[index]
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                titleView.setPaddingRelative(dpToPx(16), 0, dpToPx(16), 0)
                titleView.selectedColor = colorOf(R.color.font_black)
                titleView.normalColor = colorOf(R.color.font_hint)
                // Tapping a title moves the pager to the matching page.
                titleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return titleView
            }
        }
        binding.tabIndicator.navigator = navigator

        // Hosted by this dialog, so the page fragments are child fragments tied to its lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this@RoomAudienceDialog) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                // Any position other than 0 or 1 throws, which the two-page count prevents.
                return when (position) {
                    0 -> AudienceFragment()
                    1 -> SeatPersonFragment()
                    else -> throw IllegalArgumentException("no support index")
                }
            }
        }
        binding.tabIndicator.bindViewPager2(binding.viewPager)
    }

}
