/*
 * Shows a paged songbook: each page of a ViewPager2 holds one search result's songs in its own
 * nested RecyclerView, and a tab strip above the pager shows each result's keyword. When the view
 * is created, setupViews wires the pager and the tab navigator, observeSongs feeds each new
 * songbook list into the page adapter and rebuilds the tabs, and loadSongbook(1) then asks the
 * view model for data. Tapping a tab moves the pager, and a song that becomes ready on any page is
 * passed to the injected bridge's orderMic. Each page's nested adapter is released when that page
 * is recycled.
 */
package com.fensalin.singlite.function.party.dialog.kara

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.accompany.adapters.SongbookAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.KaraSongListFragmentBinding
import app.databinding.ListBinding
import app.ext.bindViewPager2
import app.ext.dpToPx
import `is`.a_2
import `is`.c_2
import `is`.d_2
import javax.inject.Inject
import app.list.BindingAdapter
import app.list.FastViewHolder
import app.music.Song
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.analytics.PartyRoomActions
import app.songs.SongSearchResult
import accompany.viewmodel.SongbookViewModel

@AndroidEntryPoint
class KaraSongListFragment : Hilt_KaraSongListFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the same instance is kept when only the
     * view is re-created.
     */
    private val viewModel: SongbookViewModel by viewModels()
    private lateinit var binding: KaraSongListFragmentBinding
    @Inject
    lateinit var bridge: PartyRoomActions
    /**
     * Assigned in setupViews, which must run before observeSongs because the observer calls
     * notifyDataSetChanged on it.
     */
    private lateinit var navigation: CommonNavigator
    /**
     * Created once per fragment and reused across views; each item is one SongSearchResult page.
     */
    private val adapter = SongListAdapter()

    private fun observeSongs() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // and navigation always belong to the live view.
        viewModel.songbookList.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            // Tabs are built from the page adapter's itemCount and getItem, so the navigator has
            // to be refreshed after setItems to match the new pages.
            navigation.notifyDataSetChanged()
        }
    }

    private fun setupViews() {
        binding.viewPager.adapter = adapter
        // Let the pages' own views take focus before the pager's inner RecyclerView
        (binding.viewPager.getChildAt(0) as RecyclerView).descendantFocusability =
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        navigation = CommonNavigator(requireContext())
        navigation.adapter = object : a_2() {
            // One tab per page, e.g. three search results give three tabs.
            override fun a(): Int = adapter.itemCount

            override fun b(context: Context): c_2? {
                val indicator = WrapPagerIndicator(context)
                indicator.horizontalPadding = 7.5.dpToPx()
                indicator.verticalPadding = 3.dpToPx()
                return indicator
            }

            override fun c(context: Context, index: Int): d_2 {
                return CommonPagerTitleView(context).apply {
                    val tabView = PartyTabView(context)
                    // The label is the keyword of the result at the same index as the page.
                    tabView.setText(adapter.getItem(index).keyword)
                    setContentView(tabView)
                    setOnClickListener {
                        // Tapping a tab jumps the pager straight to its page.
                        binding.viewPager.currentItem = index
                    }
                    setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onDeselected(index: Int, totalCount: Int) {
                            // Active state follows the navigator's selection, so only the tab of
                            // the current page is highlighted.
                            tabView.setActive(false)
                        }

                        override fun b(
                            leavePercent: Int,
                            totalCount: Int,
                            leavePercentFloat: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onSelected(index: Int, totalCount: Int) {
                            tabView.setActive(true)
                        }

                        override fun d(
                            enterPercent: Int,
                            totalCount: Int,
                            enterPercentFloat: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    })
                }
            }
        }

        binding.magicIndicator.navigator = navigation
        binding.magicIndicator.bindViewPager2(binding.viewPager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = KaraSongListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeSongs()
        // Called last so the views and the observer are ready before any data arrives.
        viewModel.loadSongbook(1)
    }

    inner class SongListAdapter :
        BindingAdapter<SongSearchResult>(R.layout.item_kara_song_list) {

        /**
         * Every bind builds a fresh nested adapter for the page, filled with a new mutable copy of
         * the result's items, so pages never share an adapter or a list.
         */
        override fun onPreBind(item: SongSearchResult, holder: FastViewHolder) {
            val binding = holder.binding as ListBinding
            val context = this@KaraSongListFragment.context!!
            val adapter = FragmentSongbookAdapter(
                this@KaraSongListFragment,
                context,
                arrayListOf()
            )
            adapter.setLoadMoreEnabled(false)
            adapter.setViewStyle(3)
            adapter.bindLifecycle(viewLifecycleOwner)
            adapter.setOnItemClickListener({ _, _ -> }, null)
            // Removing the item animator stops change animations on the nested list.
            binding.listView.itemAnimator = null
            binding.listView.setHasFixedSize(true)
            binding.listView.layoutManager = LinearLayoutManager(this@KaraSongListFragment.context!!)
            adapter.setItems(item.items.toMutableList())
            binding.listView.adapter = adapter
        }

        override fun onViewRecycled(holder: FastViewHolder) {
            super.onViewRecycled(holder)
            // The nullable cast skips a holder whose list was never given an adapter; otherwise
            // the adapter made in onPreBind is released, pairing every bind with a cleanup.
            val binding = holder.binding as ListBinding
            (binding.listView.adapter as SongbookAdapter?)?.release()
        }

        inner class FragmentSongbookAdapter(
            private val fragment: KaraSongListFragment,
            context: Context,
            songList: ArrayList<Song>
        ) : SongbookAdapter(context, songList, 5) {
            override fun onSongReady(song: Song) {
                // A ready song from any page goes to the bridge's orderMic.
                fragment.bridge.orderMic(song)
            }
        }
    }

}
