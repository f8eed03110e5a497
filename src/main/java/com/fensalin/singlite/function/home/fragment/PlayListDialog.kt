/*
 * Shows a dimmed, bottom-anchored dialog that lists games of one of two kinds, picked by the
 * "type" argument, and loads them page by page through HomeViewModel. loadPlaylists asks for the
 * current page. Results come back through bannerStateFlow, and collectState turns each one into a
 * no-data view, a retry prompt or items appended to the adapter, then moves the page forward.
 * Collection starts in onViewCreated before the first request. The adapter's presenter calls
 * loadPlaylists again to fetch later pages.
 */
package com.fensalin.singlite.function.home.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.LinearLayoutManagerWrapper
import com.fensalin.singlite.function.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PlaysDialogBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import kotlinx.coroutines.launch
import app.home.list.PlayFuncAdapter
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import app.util.BackgroundBuilder
import app.util.ScreenUtil

/** 游戏列表 Bottom Sheet（最近玩过 / 更多游戏） */
@AndroidEntryPoint
class PlayListDialog : Hilt_PlayListDialog(), View.OnClickListener {

    private var binding: PlaysDialogBinding? = null
    private var adapter: PlayFuncAdapter? = null
    /**
     * Defaults to TYPE_MORE_GAMES when no arguments are set.
     */
    private var type = 1
    /**
     * One-based page counter. It only moves forward after a non-null result is appended, so a
     * retry asks for the same page again.
     */
    private var page = 1

    private val viewModel: HomeViewModel by viewModels()

    private fun collectState() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.bannerStateFlow.collect { homeBanner ->
                    dismissDialog()
                    val items = adapter?.getDataCount() ?: 0
                    // A null result counts as a failure. If items are already shown, they stay,
                    // and only the adapter's last item is updated.
                    if (homeBanner == null) {
                        if (items == 0) {
                            // 加载失败且列表为空：点击空视图重试
                            binding?.emptyView?.showConnectFailed()
                            // The retry listener removes itself after one tap, so repeated taps
                            // cannot send duplicate requests.
                            binding?.emptyView?.setOnClickListener {
                                loadPlaylists()
                                binding?.emptyView?.hide()
                                binding?.emptyView?.setOnClickListener(null)
                            }
                        } else {
                            adapter?.updateLastItem()
                        }
                    } else if (homeBanner.items().isNullOrEmpty() && items == 0) {
                        binding?.emptyView?.show()
                    } else {
                        binding?.emptyView?.hide()
                        adapter?.setHasMore(homeBanner.hasMore())
                        // The second argument is true when the server reports no further pages.
                        adapter?.appendItems(homeBanner.items(), !homeBanner.hasMore())
                        page++
                    }
                }
            }
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            // getInt returns 0 for a missing key, which selects TYPE_RECENTLY.
            type = args.getInt("type")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaysDialogBinding.inflate(inflater, container, true)
        binding?.setClickListener(this)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set here because the dialog window exists by onStart. Full width,
        // wrap height, bottom gravity and a 0.6 dim together give the sheet layout.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val params = window.attributes
        params.dimAmount = 0.6f
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState()
        setupRecyclerView()
        setupHeader()
        loadPlaylists()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Calls the same dismissDialog used after each result, so anything opened by showDialog is
        // also closed when the sheet goes away before a result arrives.
        dismissDialog()
    }

    override fun onClick(v: View?) {
        // Only a tap on the title closes the sheet; other clicks are ignored.
        if (v == binding?.titleText) {
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        // For example, on a 2000 px screen at 3 px per dp: 1560 + 54 = 1614, and the list height
        // is capped at 1614 − 330 = 1284 px.
        val currentShowHeight = ScreenUtil.getScreenHeight() * 0.78f + 18.dpToPx
        binding?.playsList?.setMaxHeight((currentShowHeight - 110.dpToPx).toInt())
        adapter = PlayFuncAdapter(requireContext())
        // The sheet closes even when the item or its jumpUrl is null.
        adapter!!.setOnItemClickListener({ _, position ->
            val banner = adapter?.getItem(position)
            banner?.let {
                val url = it.jumpUrl ?: return@let
                AppUriHelper.dispatchUri(MusicSourceType(url))
            }
            dismiss()
        }, null)
        val layoutManager = LinearLayoutManagerWrapper(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.playsList?.layoutManager = layoutManager
        binding?.playsList?.adapter = adapter
        adapter?.setPresenter { loadPlaylists() }
    }

    private fun setupHeader() {
        binding?.emptyView?.setNoDataImage(R.drawable.comm_none_default_img_room)
        // Only the top two corners are rounded, to match the bottom placement.
        BackgroundBuilder.forView(binding!!.rootLayout)
            .withColor(colorOf(R.color.pure_white), 20.dpToPxFloat())
            .setCornerRadii2(20.dpToPxFloat(), 20.dpToPxFloat(), 0f, 0f)
        // Any other type value leaves the header text and empty message unset.
        when (type) {
            TYPE_RECENTLY -> {
                binding?.countText?.text = getStringRes(R.string.recently_played_game)
                binding?.emptyView?.setNoDataText(R.string.no_more_game_records)
            }
            TYPE_MORE_GAMES -> {
                binding?.countText?.text = getStringRes(R.string.more_game)
                binding?.emptyView?.setNoDataText(R.string.no_more_games)
            }
        }
    }

    private fun isFirstPage(): Boolean {
        return page == 1
    }

    private fun loadPlaylists() {
        // The loading dialog appears only for the first page.
        if (isFirstPage()) showDialog(true)
        when (type) {
            // An unknown type sends no request, so no result ever arrives.
            TYPE_RECENTLY -> viewModel.getMoreGames("Home.gameZonePlayRecently", page)
            TYPE_MORE_GAMES -> viewModel.getMoreGames("Home.gameZoneMore", page)
        }
    }

    companion object {
        /**
         * These are the values read from the "type" argument.
         */
        const val TYPE_RECENTLY = 0
        const val TYPE_MORE_GAMES = 1
    }
}
