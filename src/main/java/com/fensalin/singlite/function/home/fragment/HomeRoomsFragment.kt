/*
 * Shows one tab of home rooms as a two-column paged grid, chosen by the integer `type` argument.
 * The type is read when arguments are set and then decides the auto-refresh setting, the
 * empty-state image, which room flow feeds the adapter and which shared signals force a refresh.
 * onCreateView inflates the binding, onViewCreated configures the list, and flow collection starts
 * only from onLazyLoad. Sibling tabs share one HomeViewModel scoped to the parent fragment, so
 * shared flows such as filterIndexFlow are filtered by room type.
 */
package com.fensalin.singlite.function.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.runAfterLogin
import app.databinding.HomeRoomsVeilBinding
import app.ext.dpToPx
import app.ext.getStringRes
import app.home.HomeReporter
import app.home.list.RoomAdapter
import app.ktx.ShimmerKt.createVeilShimmer
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import app.navigation.NavUiHelper
import analytics.GridSpacingItemDecoration
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeRoomsFragment : Hilt_HomeRoomsFragment() {
    private lateinit var binding: HomeRoomsVeilBinding
    /**
     * Scoped to the parent fragment so every room tab sees the same flows and filter index.
     */
    private val viewModelLazy by viewModels<HomeViewModel>(ownerProducer = {
        requireParentFragment()
    })
    private var adapter: RoomAdapter? = null
    /**
     * Set in setArguments from the "type" key; Bundle.getInt gives 0 when the key is missing.
     */
    private var roomType: Int = 0

    companion object {
        fun newInstance(type: Int): HomeRoomsFragment {
            return HomeRoomsFragment().apply {
                arguments = bundleOf(
                    "type" to type
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_home_rooms,
            container,
            false
        )
        return binding.root
    }

    private fun setupViews() {
        adapter = RoomAdapter().apply {
            setOnItemClickListener { item, _ ->
                HomeReporter.reportPartyRoomClick(roomType, item)
                // A null item or null roomKind becomes 0, which matches no branch, so the click is
                // only reported.
                when (item?.roomKind ?: 0) {
                    2 -> {
                        item?.obleRexData?.jumpUrl?.let { url ->
                            AppUriHelper.handleUriWithDefaults(MusicSourceType(url))
                        }
                    }

                    1 -> {
                        // Opening the hot parties list waits for login.
                        runAfterLogin {
                            NavUiHelper.openPartiesHot()
                        }
                    }

                    3 -> {
                        item?.gameData?.jumpUrl?.let { url ->
                            AppUriHelper.handleUriWithDefaults(MusicSourceType(url))
                        }
                    }
                }
                // Makes the lambda yield Unit whatever the when expression evaluates to.
                Unit
            }
        }

        binding.roomsView.run {
            (roomType == 0 || roomType == 3).also {
                setEnableAutoRefresh(it)
            }
        }

        val lyManager = object : GridLayoutManager(context, 2) {
            override fun onLayoutChildren(
                recycler: RecyclerView.Recycler?,
                state: RecyclerView.State?,
            ) {
                // Child 0 may sit at an adapter position before the first visible item. If the
                // first visible item is also fully visible at position above 0, viewCount is its
                // expected child index. For example, with children from position 4 and the first
                // visible at 6, viewCount is 2. If child 2 really is at position 6,
                // scrollToPosition(2) runs before the normal layout pass.
                if (childCount > 0) {
                    val firstCompletelyVisiblePos = findFirstCompletelyVisibleItemPosition()
                    val firstVisibleItemPos = findFirstVisibleItemPosition()
                    if (firstVisibleItemPos >= 0 &&
                        firstCompletelyVisiblePos > 0 &&
                        firstCompletelyVisiblePos == firstVisibleItemPos
                    ) {
                        val firstVisibleItem = getChildAt(0)!!
                        val viewCount = firstVisibleItemPos - getPosition(firstVisibleItem)
                        // Skipped when child 0 is at position 0, or when the index falls outside
                        // the current children.
                        if ((firstVisibleItemPos != viewCount) && (viewCount >= 0) && viewCount < childCount) {
                            getChildAt(viewCount)?.let { posView ->
                                val adapterPos = getPosition(posView)
                                if (adapterPos == firstVisibleItemPos) {
                                    scrollToPosition(viewCount)
                                }
                            }
                        }
                    }
                }
                super.onLayoutChildren(recycler, state)
            }
        }.apply {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // the footer after the last item takes the full row
                    return if (position == (adapter?.itemCount ?: 0)) {
                        2
                    } else {
                        1
                    }
                }
            })
            orientation = RecyclerView.VERTICAL
        }

        binding.roomsView.layoutManager = lyManager
        binding.roomsView.setUp(
            adapter,
            lyManager,
            16
        )

        // Every state first removes the shimmer veil. Codes other than 0, 1 and 2 change nothing
        // else.
        binding.roomsView.setEmptyStateCallback { type ->
            binding.veilLayout.unVeil()
            when (type) {
                0 -> {
                    binding.emptyView.hide()
                }

                1 -> {
                    binding.emptyView.showEmpty()
                }

                2 -> {
                    binding.emptyView.showLoadFail()
                }
            }
        }

        binding.roomsView.addItemDecoration(
            GridSpacingItemDecoration(
                context?.resources?.getDimensionPixelSize(R.dimen.home_room_vertical_space) ?: 13.dpToPx(),
                context?.resources?.getDimensionPixelSize(R.dimen.home_room_vertical_space) ?: 13.dpToPx(),
                context?.resources?.getDimensionPixelSize(R.dimen.home_room_vertical_space) ?: 13.dpToPx(),
                0,
                2
            )
        )
        binding.roomsView.itemAnimator = null
    }

    private fun collectFlows() {
        // All collectors are children of one coroutine tied to the view lifecycle, so they stop
        // together when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // A type outside 0 to 4 collects no room data but still reacts to the shared flows
            // below.
            if (roomType == 0) {
                launch { viewModelLazy.roomFlowType0.collect { adapter?.submitData(it) } }
            } else if (roomType == 1) {
                launch { viewModelLazy.roomFlowType1.collect { adapter?.submitData(it) } }
            } else if (roomType == 2) {
                launch { viewModelLazy.roomFlowType2.collect { adapter?.submitData(it) } }
            } else if (roomType == 3) {
                launch { viewModelLazy.roomFlowType3.collect { adapter?.submitData(it) } }
            } else if (roomType == 4) {
                launch { viewModelLazy.roomFlowType4.collect { adapter?.submitData(it) } }
                // Type 4 also refreshes whenever the party state changes.
                launch { viewModelLazy.partyStateFlow.collect { binding.roomsView.forceRefresh() } }
            }
            launch {
                viewModelLazy.refreshTimeFlow.collect {
                    binding.roomsView.scrollToPosition(0)
                }
            }
            launch {
                viewModelLazy.filterIndexFlow.collect {
                    // The filter index is shared by all tabs, so only the matching tab refreshes.
                    // It then resets the index so the same value can trigger again.
                    if (it == roomType) {
                        binding.roomsView.forceRefresh()
                        viewModelLazy.resetFilterIndex()
                    }
                }
            }
            launch {
                viewModelLazy.loadingFlow.collect {
                    // Type 4 refreshes on every loading emission, including false ones.
                    if (it || roomType == 4) {
                        binding.roomsView.forceRefresh()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // roomType is already set here because arguments are assigned before the view is created.
        binding.emptyView.setNoDataInfo(
            getStringRes(R.string.no_more_this_room),
            if (roomType == 0 || roomType == 3)
                R.drawable.comm_none_default_img_room
            else
                R.drawable.comm_none_default_img_room_list
        )
        binding.veilLayout.shimmer = createVeilShimmer()
        // Needs the binding created in onCreateView.
        setupViews()
    }

    override fun onLazyLoad() {
        collectFlows()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            // Runs as soon as newInstance assigns the bundle, so roomType is known before any
            // lifecycle callback.
            roomType = it.getInt("type")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.roomsView.reset()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        binding.roomsView.onPause()
    }

    private var isResumed = false
    override fun onResume() {
        super.onResume()
        // A tab display is reported on each resume, not only the first.
        HomeReporter.scheduleTabDisplay(roomType)

        isResumed = true
        binding.roomsView.onResume()
    }
}
