/*
 * Shows a bottom-anchored dialog whose view pager holds three child fragments under a tab strip of
 * titles. setArguments stores the starting page, initViews fills the shared titles list and builds
 * both the pager adapter and the tab navigator from it, and collect then rewrites the first and
 * third titles from live counts. Because collect writes into titles and reads navigation, it must
 * run after initViews, which onViewCreated does.
 */
package com.fensalin.singlite.function.party.dialog.kara

import app.analytics.collectRoomData
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fensalin.joyparty.R
import app.databinding.OrderSongDialogBinding
import app.ext.bindViewPager
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadii
import app.ext.setShapeFillColor
import app.ext.str
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import app.analytics.PartyRoomActions
import app.util.StringHelper
import accompany.viewmodel.SongbookViewModel
import `is`.a_2
import `is`.c_2
import `is`.d_2

class KaraokeDialog : Hilt_KaraokeDialog() {
    lateinit var bridge: PartyRoomActions
    private lateinit var binding: OrderSongDialogBinding

    /**
     * Page index shown first; set from the "position" argument and applied once in initViews.
     */
    private var initialPosition: Int = 0

    /**
     * Shared by the pager count, the navigator count and each tab label; index 0 and 2 are later
     * rewritten with counts, so it must hold three entries before collect starts.
     */
    private val titles = arrayListOf<String>()
    private lateinit var navigation: CommonNavigator

    // Keeps the mic list and my song tab titles in sync with their counts.
    private fun collect() {
        bridge.collectRoomData {
            // An empty member list formats the title with an empty string rather than "0"; for
            // example, 3 members pass "3" into the mic_list_s format.
            memberList.observe(viewLifecycleOwner) { list ->
                titles[0] =
                    list.isEmpty().let { if (it) "" else list.size.toString() }.let { count ->
                        StringHelper.formatLocale(
                            str(R.string.mic_list_s), count
                        )
                    }
                // Updates the already built tab view directly, since the navigator only reads
                // titles when it creates its views; a missing child is skipped through the
                // null-safe apply.
                navigation.titleContainer.getChildAt(0).let { child -> child as SimplePagerTitleView? }
                    ?.apply {
                        text = titles[0]
                    }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished update when a newer count arrives; a count of 0 is
            // shown as an empty string, as with the member list.
            viewModel.songCountFlow.collectLatest {
                titles[2] = it.let { if (it == 0) "" else it.toString() }.let { count ->
                    StringHelper.formatLocale(
                        str(R.string.my_song_list_s), count
                    )
                }
                navigation.titleContainer.getChildAt(2).let { child -> child as SimplePagerTitleView? }
                    ?.apply {
                        text = titles[2]
                    }
            }
        }
    }

    private val viewModel by viewModels<SongbookViewModel>()

    private fun initViews() {

        binding.root.newShapeBackground()
            .setShapeFillColor(color = Color.WHITE)
            .setShapeCornerRadii(
                topLeft = 15.dpToPxFloat,
                topRight = 15.dpToPxFloat,
            )

        // Starts both counted titles with an empty count so tabs have text before any data
        // arrives.
        titles += arrayOf(
            StringHelper.formatLocale(
                str(R.string.mic_list_s), ""
            ), str(R.string.order_song), StringHelper.formatLocale(
                str(R.string.my_song_list_s), ""
            )
        )


        val viewPager = binding.viewPager
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            // Exactly three pages exist; any other position throws, which holds because getCount
            // returns the size of titles, which is three.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> KaraMicListFragment()
                1 -> KaraOrderSongFragment()
                2 -> KaraMySongFragment()
                else -> error("")
            }

            override fun getCount(): Int = titles.size
        }


        navigation = CommonNavigator(requireContext())
        navigation.adjustMode = true
        navigation.adapter = object : a_2() {
            // Tab count follows titles, matching the pager's page count.
            override fun a(): Int = titles.size

            override fun b(context: Context): c_2 =
                LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = 4.dpToPxFloat
                    lineWidth = 15.5.dpToPxFloat
                    roundRadius = 3.dpToPxFloat.toFloat()
                    setColors(colorOf(R.color.primary_color))
                }

            override fun c(context: Context, index: Int): d_2 {
                // Selected title is bold, the others use the normal typeface.
                return object : SimplePagerTitleView(context) {
                    override fun a(index: Int, totalCount: Int) {
                        super.a(index, totalCount)
                        this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }

                    override fun c(index: Int, totalCount: Int) {
                        super.c(index, totalCount)
                        this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }.apply {
                    // Tapping a title moves the pager, and the bound indicator then highlights
                    // that tab.
                    textSize = 16f
                    setOnClickListener {
                        binding.viewPager.setCurrentItem(index)
                    }
                    text = titles[index]
                    normalColor = colorOf(R.color.color_ABA4B7)
                    selectedColor = colorOf(R.color.font_black)
                }
            }

        }
        binding.indicator.navigator = navigation
        binding.indicator.bindViewPager(viewPager)

        // Runs after the adapter is attached so the stored argument position can be applied to the
        // pages.
        viewPager.currentItem = initialPosition
        // With only three pages, a limit of 3 keeps every fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a custom dialog theme without a title bar.
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderSongDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes.height = 500.dpToPx
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes.gravity = Gravity.BOTTOM
            // Reassigning the attributes is what pushes the edited values back to the window;
            // editing the returned object alone is not applied.
            window.attributes = window.attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must come first: collect indexes into titles and uses navigation, both set up
        // there.
        initViews()
        collect()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.apply {
            // A missing key or null bundle leaves the first page as the start.
            initialPosition = getInt("position", 0)
        }
    }

    companion object
}
