/*
 * A bottom-anchored dialog fragment that shows one mall prop from its arguments and lets the user
 * preview it, put it on or take it off. setArguments captures the current user and the prop before
 * any view exists. onCreateView then picks a layout by the prop's item type and binds views.
 * onViewCreated fills the texts and chooses a preview path per type, while onStart sizes the
 * window. For bubble props the preview drawable can arrive later through the activity-scoped view
 * model, and observeFlows applies it only when the URL matches this prop.
 */
package com.fensalin.singlite.function.props.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.views.HSingTextXView
import com.fensalin.singlite.deprecate.views.RoundImageView1
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView
import com.fensalin.singlite.function.props.model.MallProp
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.billing.UserInfoManager
import app.ext.getStringRes
import app.image.ImageOptions
import app.image2.ImageLoader
import app.ui.PropViews
import app.ui.PropsViewModel
import app.util.BackgroundBuilder
import app.util.ScreenUtil
import app.util.StringHelper
import car.cache.MallApi
import dagger.hilt.android.AndroidEntryPoint
import download.ImageUrlResolver
import kotlinx.coroutines.launch
import ui.callback.ValueListener
import java.io.File

/**
 * 道具佩戴弹窗
 */
@AndroidEntryPoint
class PropWearDialog : Hilt_PropWearDialog(), View.OnClickListener {

    /**
     * Read from the user manager in setArguments; onCreateView dereferences it with !! whenever
     * the layout contains a portrait view.
     */
    private var user: UserInfo2? = null
    private var prop: MallProp? = null
    private var listener: ValueListener? = null

    private lateinit var cancelView: View
    private lateinit var contentLayout: ConstraintLayout
    /**
     * Only some per-type layouts contain this id, so it is looked up with findViewById and used
     * through null-safe calls, like the other nullable views below.
     */
    private var previewImage: WrapSVGAImageView? = null
    private lateinit var nameText: HSingTextXView
    private var bubbleText: HSingTextXView? = null
    private lateinit var priceText: HSingTextXView
    private lateinit var timeText: HSingTextXView
    private lateinit var useText: HSingTextXView
    private var previewText: HSingTextXView? = null
    private var portraitView: RoundImageView1? = null

    // Scoped to the hosting activity's ViewModelStore
    private val viewModel: PropsViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Receives the prop when the preview button is tapped.
     */
    fun setListener(listener: ValueListener?) {
        this.listener = listener
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The tracking call after this when runs for every click, including ids no branch matches.
        when (v?.id) {
            R.id.vCancel -> dismiss()
            R.id.tvPreview -> {
                listener?.onValueChanged(prop)
                dismiss()
            }

            R.id.tvUse -> {
                // An is_using of 1 shows the take-off label, so the tap undoes use; any other
                // value, or a null prop, goes to useItem.
                if (prop?.is_using == 1) {
                    MallApi.getInstance().undoUseItem(prop)
                } else {
                    MallApi.getInstance().useItem(prop)
                }
                // Dismissed right after the request call, without waiting for any result.
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FadeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Item types 1, 3, 11 and 12 each select their own layout; for example, type 3 inflates
        // the tire layout.
        val layoutRes = when (prop?.item_type) {
            1 -> R.layout.dialog_wear_car_prop
            3 -> R.layout.dialog_wear_tire_prop
            11 -> R.layout.dialog_wear_bay_window_prop
            12 -> R.layout.dialog_wear_room_bubble_prop
            else -> 0
        }
        val view = inflater.inflate(layoutRes, container, false)
        // requireViewById throws when an id is absent, so every selected layout must contain the
        // six ids bound this way.
        cancelView = view.requireViewById(R.id.vCancel)
        contentLayout = view.requireViewById(R.id.clContent)
        previewImage = view.findViewById(R.id.ivImg)
        nameText = view.requireViewById(R.id.tvName)
        priceText = view.requireViewById(R.id.tvPrice)
        timeText = view.requireViewById(R.id.tvTime)
        useText = view.requireViewById(R.id.tvUse)
        bubbleText = view.findViewById(R.id.tvBubble)
        previewText = view.findViewById(R.id.tvPreview)
        portraitView = view.findViewById(R.id.ivPortrait)

        BackgroundBuilder.create(useText).withRadius(27.5f)
        // Two of the four corner radii are 15dp and the other two are zero, over a white fill.
        BackgroundBuilder.create(contentLayout)
            .withColor(Color.WHITE, 0f)
            .setCornerRadii2(
                ScreenUtil.dpToPx(15f),
                ScreenUtil.dpToPx(15f),
                0f,
                0f
            )
        // The preview button gets a transparent fill with a 1.5dp primary-color stroke and routes
        // taps to onClick.
        previewText?.run {
            text = getStringRes(R.string.preview)
            BackgroundBuilder.create(this)
                .withColorAndStroke(
                    0,
                    ScreenUtil.dpToPx(27.5f),
                    ScreenUtil.dipToPxCeil(1.5f),
                    App.resolveColor(R.color.primary_color)
                )

            setOnClickListener(this@PropWearDialog)
        }
        portraitView?.let {
            ImageLoader.getInstance()
                .displayUrlWithRequest(it, user!!.headImg, ImageOptions.DEFAULT)
        }
        cancelView.setOnClickListener(this)
        useText.setOnClickListener(this)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are available only once the dialog exists. This sets a full-width,
        // full-height window with bottom gravity and a 40% dim behind.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val params = window.attributes
        params.dimAmount = 0.4f
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before loadBubbleSkin is requested below, so its emission is not
        // missed.
        observeFlows()
        nameText.text = prop?.name
        timeText.text = StringHelper.formatLocale(
            App.getLocalizedString(R.string.guard_star_expire),
            prop?.expired_day
        )
        // A null prop or price shows as 0.
        priceText.text = (prop?.price ?: 0).toString()
        if (prop?.is_using == 1) {
            useText.text = App.getLocalizedString(R.string.take_off)
        } else {
            useText.text = App.getLocalizedString(R.string.use)
        }
        when (prop?.item_type) {
            1 -> {
                // Type 1 caches the animation resource but shows only the static preview image
                // here.
                PropViews.ensureSvgaCached(prop?.resource_url)
                ImageLoader.getInstance().displayUrl(previewImage, prop?.preview_img)
            }

            12 -> {
                // Type 12 needs tvBubble in its layout; the skin load is requested only when
                // applyBackground returns true.
                if (PropViews.applyBackground(requireContext(), bubbleText!!, prop?.preview_img)) {
                    viewModel.loadBubbleSkin(prop?.preview_img ?: "")
                }
            }

            else -> previewImage?.let { iv -> PropViews.showPropPreview(prop, iv) }
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Runs when arguments are attached, before onCreate, so later callbacks see user and prop
        // already set. A bundle without "data" sets prop to null.
        user = UserInfoManager.getInstance().getSelfUser()
        if (args != null) {
            prop = args.getSerializable("data") as MallProp?
        }
    }

    private fun observeFlows() {
        // Bound to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // skinState is shared at activity scope, so emissions for other props' URLs are
                // ignored.
                viewModel.skinState.collect { skinUrl ->
                    if (skinUrl == prop?.preview_img) {
                        // The local file path is resolved from the same URL that was loaded.
                        val file = File(ImageUrlResolver.instance.localPath(skinUrl)!!)
                        bubbleText?.background = PropViews.buildPngDrawable(requireContext(), file)
                    }
                }
            }
        }
    }
}
