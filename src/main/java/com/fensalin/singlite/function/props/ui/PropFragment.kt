/*
 * Shows the signed-in user's owned mall items of one type in a swipe-to-refresh grid. setArguments
 * fixes the type and room before the view exists. onViewCreated subscribes to EventDispatcher and
 * builds the adapter. Becoming visible, pulling to refresh or receiving certain events calls
 * MallApi.getMyItems, and the reply comes back through onEvent as event 8003 carrying
 * MallPanelData. That list then drives the adapter, bubble-skin preview loading and resource
 * preloading. The props list is shared by reference with the adapter, and a wear tap opens
 * PropWearDialog, whose result goes to the hosting activity.
 */
package com.fensalin.singlite.function.props.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.SwipeListBinding
import app.eventbus.EventDispatcher
import app.ext.gone
import app.gift.model.MallPanelData
import app.gift4.ResourceDownloader
import app.ui.PropsViewModel
import app.util.LogUtil
import app.util.ScreenUtil
import analytics.CommonSvgaCache
import analytics.GridSpacingItemDecoration
import car.cache.CarAssetManager
import car.cache.MallApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.function.props.model.MallProp
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import dialog.LoadingDialog
import download.ImageUrlResolver
import kotlinx.coroutines.launch
import ui.callback.ValueListener
import ui.mall.PropAdapter
import java.io.File
import java.net.MalformedURLException
import java.net.URL

/**
 * 单一道具 fragment
 */
@AndroidEntryPoint
class PropFragment : Hilt_PropFragment(), PropAdapter.WearListener, EventDispatcher.EventListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Both callbacks are empty, so loadPropResources only starts the decode and ignores whether it
     * succeeds or fails.
     */
    private var parseCallback: SVGAParser.ParseCompletion? = null
    private var loadingDialog: LoadingDialog? = null
    private var binding: SwipeListBinding? = null
    /**
     * The view model is scoped to the activity, so sibling fragments in the same activity receive
     * the same skinState flow.
     */
    private val viewModelDelegate: PropsViewModel by viewModels({ requireActivity() })
    /**
     * Overwritten in setArguments and used to choose the grid span, to filter event 8003 payloads
     * and as the request parameter.
     */
    private var propType = 1
    private var selectedItemId = 1001
    private var adapter: PropAdapter? = null
    /**
     * Replaced by the list carried in each accepted 8003 payload, and handed to the adapter as the
     * same reference.
     */
    private var props: MutableList<MallProp>? = null
    private var pendingProps: List<MallProp>? = null
    private var svgaParser: SVGAParser? = null
    private var roomId = 0

    /**
     * Only when propType is 12, this collects skinState for as long as the view lifecycle lasts
     * and pushes each value into the adapter.
     */
    private fun collectPreviews() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (propType == 12) {
                launch {
                    viewModelDelegate.skinState.collect {
                        adapter?.setBubbleSkin(it)
                    }
                }
            }
        }
    }

    /**
     * When the resolver yields no URL for a preview image, the view model is asked to load the
     * skin, and the result later arrives through skinState; otherwise the item is flagged as
     * already downloaded. This runs before the adapter gets the new list so the flags are already
     * set when rows bind.
     */
    private fun downloadMissingPreviews() {
        if (propType == 12) {
            props?.forEach {
                val url = ImageUrlResolver.resolve(it.preview_img)
                if (url.isNullOrEmpty()) {
                    viewModelDelegate.loadBubbleSkin(it.preview_img ?: "")
                } else {
                    it.chatBubbleDownloaded = true
                }
            }
        }
    }

    /**
     * Each time the fragment becomes visible, it shows the dialog and requests the list again.
     */
    override fun onVisibilityChanged(visibility: Boolean) {
        if (visibility) {
            toggleLoading(true)
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prop, container, false)
        return binding?.root
    }

    /**
     * The subscription made in onViewCreated is dropped here.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every listed id is delivered to onEvent, but only 8003 carries the item list; the other
        // ids trigger a reload.
        EventDispatcher.getInstance().register(this,
            8003,
            8009,
            8006,
            8007,
            8010,
            8013,
            8008)
        initViews()
        collectPreviews()
    }

    private fun initAdapter() {
        // The adapter starts on an empty list, so the grid is empty until the first 8003 reply.
        props = ArrayList()
        pendingProps = ArrayList()
        adapter = PropAdapter(context)
        adapter!!.setPropType(propType)
        adapter?.setItems(props)
        adapter?.setRoomId(roomId)

        adapter?.setWearListener(this)
        binding!!.recyclerView.setHasFixedSize(true)
        // Type 3 gets three columns and every other type gets two; for example, prop_type 5 gives
        // a span of 2.
        val spanCount: Int = if (3 != propType) {
            2
        } else {
            3
        }
        val layoutManager = GridLayoutManager(context, spanCount)
        binding!!.recyclerView.layoutManager = layoutManager
        // Spacing values are given in dp and rounded up to pixels, and the decoration needs the
        // same span count as the layout manager.
        binding!!.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(ScreenUtil.dipToPxCeil(0f), ScreenUtil.dipToPxCeil(11f), ScreenUtil.dipToPxCeil(5.5f), ScreenUtil.dipToPxCeil(4.5f), spanCount)
        )
        binding!!.recyclerView.adapter = adapter
    }

    private fun initViews() {
        svgaParser = SVGAParser(context)
        parseCallback = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {}
            override fun onError() {}
        }
        // The dialog must exist before any toggleLoading or onEvent call, since both dereference
        // it with !!.
        loadingDialog = LoadingDialog(context)
        initAdapter()
        binding!!.container.visibility = View.GONE
        binding?.footerView?.gone()
        binding!!.refreshLayout.setOnRefreshListener(this)

    }

    /**
     * A null bundle throws here; a missing key yields 0 for the type or the room.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        propType = args!!.getInt("prop_type")
        roomId = args.getInt("rid")
    }

    private fun onRetryClick(view: View) {
        toggleLoading(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Opens the wear dialog for the tapped item.
     */
    override fun onWear(mallProp: MallProp) {

        showWearDialog(mallProp)
    }

    // 预加载道具的动画、svga、mp4 和图片资源
    private fun loadPropResources() {
        val downloader = ResourceDownloader()
        for (prop in props!!) {
            if (!TextUtils.isEmpty(prop.animation_url)) {
                val tag = ResourceDownloader.getInstance().getResource(prop.item_id)
                // The animation is downloaded only when no resource with a non-empty tag is
                // registered for that item_id.
                if (tag == null || TextUtils.isEmpty(tag.tag)) {
                    LogUtil.error(PropFragment::class.java.name, prop.animation_url)
                    downloader.download(prop.animation_url, prop.item_id)
                }
            }
            val resUrl = prop.resource_url
            if (!TextUtils.isEmpty(resUrl)) {
                if (resUrl.endsWith(".svga")) {
                    // Decoding starts only when the shared SVGA cache has no file for this URL; a
                    // malformed URL is logged and then skipped.
                    if (TextUtils.isEmpty(CommonSvgaCache.getInstance().getCachedFile(resUrl))) {
                        try {
                            svgaParser!!.decodeFromURL(URL(resUrl), parseCallback, null)
                        } catch (e: MalformedURLException) {
                            LogUtil.error(PropFragment::class.java.simpleName, e.message)
                        }
                    }
                    continue
                }
                if (resUrl.endsWith(".mp4")) {
                    val fileName = resUrl.substring(resUrl.lastIndexOf("/"))
                    val file = File(FileUtil.commonSvgaPath(), fileName)
                    if (!file.exists()) {
                        CarAssetManager.getInstance().downloadCar(resUrl, file, fileName)
                    }
                    continue
                }
                // The remaining URLs are fetched into Glide's disk cache as source data, and the
                // listeners return true so no target is notified.
                Glide.with(this).load(resUrl).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return true
                        }
                    }).preload()
            }
        }
    }

    /**
     * Whether the dialog is shown or hidden, a new item request is always sent, and its reply
     * comes back as event 8003.
     */
    private fun toggleLoading(loading: Boolean) {
        if (loading) {
            loadingDialog!!.show()
        } else {
            loadingDialog!!.dismiss()
        }
        MallApi.getInstance().getMyItems(propType)
    }

    override fun onEvent(event: EventDispatcher.Event) {
        // Any event first clears both the dialog and the pull-to-refresh spinner.
        loadingDialog!!.dismiss()
        binding!!.refreshLayout.isRefreshing = false
        when (event.id) {
            8003 -> {
                // ignoreResult true is handled as a usable reply, and false falls through to the
                // error views.
                if (event.ignoreResult) {
                    val panelData: MallPanelData? = event.payloadI as MallPanelData?
                    if (null != panelData) {
                        val itemType: Int = panelData.selectedItemType
                        // Replies for other item types are ignored, because several fragments of
                        // different types can receive the same event.
                        if (itemType != propType) {
                            return
                        }
                        // This clears the old list the adapter still holds before the field is
                        // pointed at the new list.
                        props?.clear()
                        props = panelData.itemList
                        if (props == null || props!!.size == 0) {
                //no props
                            binding!!.recyclerView.visibility = View.GONE
                            binding!!.emptyView.visibility = View.VISIBLE
                            binding!!.emptyView.showEmptyWithText(R.string.mall_no_props)
                        } else {
                            binding!!.recyclerView.visibility = View.VISIBLE
                            binding!!.emptyView.visibility = View.GONE
                            downloadMissingPreviews()
                            adapter!!.setItems(props)
                            adapter!!.notifyDataSetChanged()
                            loadPropResources()
                        }
                    } else {
                        binding!!.recyclerView.visibility = View.GONE
                        binding!!.emptyView.visibility = View.VISIBLE
                        binding!!.emptyView.showEmptyWithText(R.string.mall_no_props)
                    }
                } else {
                    // netInvalid selects the connection-error view, and anything else shows the
                    // event's message.
                    if (event.netInvalid) binding!!.emptyView.showConnectError() else binding!!.emptyView.showNetworkError(event.message)
                    binding!!.recyclerView.visibility = View.GONE
                    binding!!.emptyView.visibility = View.VISIBLE
                    // Tapping the error view shows the dialog and requests the list again.
                    binding!!.emptyView.setOnClickListener { view ->
                        onRetryClick(view)
                    }
                }
            }

            // These ids only cause a reload when ignoreResult is set.
            8006, 8007, 8008 -> if (event.ignoreResult) {
                toggleLoading(true)
            }

            8010, 8013 -> if (event.ignoreResult) {
                toggleLoading(true)
            }
        }
    }

    private fun showWearDialog(item: MallProp) {
        // The item travels to the dialog serialized under "data", and the dialog is shown in the
        // child fragment manager with the tag "propWear".
        val dialog: PropWearDialog = PropWearDialog()
        val args: Bundle = Bundle()
        args.putSerializable("data", item)
        dialog.setArguments(args)
        dialog.setListener(ValueListener {
            onPropWorn(it)
        })
        dialog.show(getChildFragmentManager(), "propWear")
    }

    private fun onPropWorn(resource: Any?) {
        // A preview plays only when the host is PersonalityPropActivity and the returned value is
        // a MallProp.
        if (activity is PersonalityPropActivity && resource is MallProp) {
            (activity as PersonalityPropActivity?)!!.playPreview(resource)
        }
    }

    /**
     * The swipe layout draws its own spinner, so the dialog is dismissed rather than shown;
     * onEvent clears the refreshing flag when the reply arrives.
     */
    override fun onRefresh() {
        toggleLoading(false)
    }

    companion object

}
