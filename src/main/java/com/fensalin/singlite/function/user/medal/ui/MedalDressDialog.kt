/*
 * Lets the user choose which medals to wear from a bottom dialog. A three-column grid of wearable
 * medals and a horizontal strip of worn medals stay in step through each other's listeners:
 * selecting in the grid adds to the strip, deselecting removes from it, and tapping a strip item
 * deselects it in the grid. Data comes from a view model shared with the host activity, whose
 * flows are collected for the view's lifetime. The worn set seeds both adapters, paged results
 * fill the grid, and a successful save shows a toast and closes the dialog.
 */
package com.fensalin.singlite.function.user.medal.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.user.medal.BadgeViewModel
import com.fensalin.singlite.function.user.model.MedalPageBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MedalWoreDialogBinding
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newShapeBackground
import app.ext.parseColor
import app.ext.setShapeCornerRadiiDefaults
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.medal.adapter.WearableMedalAdapter
import app.medal.adapter.WornMedalAdapter

//勋章
@AndroidEntryPoint
class MedalDressDialog : Hilt_MedalDressDialog(), View.OnClickListener {

    /**
     * Scoped to the activity, so this dialog shares the same view model instance with anything
     * else that requests it from that activity.
     */
    private val viewModel by viewModels<BadgeViewModel>({ requireActivity() })

    private var binding: MedalWoreDialogBinding? = null
    private var badgeAdapter: WearableMedalAdapter? = null
    private var dressAdapter: WornMedalAdapter? = null

    /**
     * Number of the medal page last requested. Page 1 replaces the grid's data and drives the
     * empty view, while later pages only append through the adapter.
     */
    private var page = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FadeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MedalWoreDialogBinding.inflate(inflater, container, false)

        binding?.rootLayout?.newShapeBackground()
            ?.setShapeFillColor(parseColor("#221E26"))
            ?.setShapeCornerRadiiDefaults(20.dpToPxFloat(), 20.dpToPxFloat())

        binding?.titleText?.newShapeBackground()
            ?.setShapeFillColor(parseColor("#FFE49B"))
            ?.setShapeCornerRadius(12.5.dpToPxFloat())

        binding?.setClickListener(this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDressList()
        setupBadgeList()
        collectFlows()
    }


    override fun onStart() {
        super.onStart()
        // The window is configured here rather than in onCreateView because the dialog and its
        // window exist only after creation. It gets a 0.5 dim, full width, a fixed 500dp height
        // and bottom gravity.
        val dialog = dialog ?: return
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window ?: return
        val lp = window.attributes
        lp.dimAmount = 0.5f
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = 500.dpToPx()
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
    }


    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Both adapters read the latest worn badges from the state
                viewModel.myBadgeFlow.collectLatest {
                    // Reads the flow's current value rather than the emitted item. When no state
                    // or no adornMid is present, both adapters receive null.
                    badgeAdapter?.setSelectedIds(viewModel.myBadgeFlow.value?.adornMid)
                    dressAdapter?.setIds(viewModel.myBadgeFlow.value?.adornMid)
                }
            }
            launch {
                viewModel.allEnableMedalFlow.collect {
                    // Any result, including null for a failed load, ends the loading indicator
                    // that was shown before the request.
                    dismissDialog()
                    // Loading more stays enabled only when a result arrived and its page info
                    // reports finished as 0. A null result or missing page info stops paging.
                    badgeAdapter?.setHasMore(it != null && (it.pageInfo?.finished == 0))
                    badgeAdapter?.setData(it?.list, (page == 1))
                    // Only page 1 updates the empty view, so a failed later page leaves the grid
                    // as it is.
                    if (page == 1) {
                        updateEmptyState(it)
                    }
                }
            }
            launch {
                viewModel.adornMidsFlow.collect {
                    // A successful save shows a toast and closes the dialog.
                    TipToast.show(requireContext(), getStringRes(R.string.wore_success))
                    dismiss()
                }
            }
        }
        // Shows the loading indicator before the first request, which always asks for the current
        // page.
        showDialog()
        viewModel.enableMedal(page)
    }

    private fun setupBadgeList() {
        val manager = GridLayoutManager(
            requireContext(),
            3
        )
        manager.orientation = RecyclerView.VERTICAL
        binding?.listView?.layoutManager = manager
        badgeAdapter = WearableMedalAdapter(requireContext()).also {
            it.setOnSelectListener { item -> dressAdapter?.addId(item) }
            it.setOnDeselectListener { item -> dressAdapter?.removeId(item) }
            it.setOnLoadMoreListener { loadNextPage() }
        }
        binding?.listView?.adapter = badgeAdapter
    }

    private fun loadNextPage() {
        // The page number is raised before the request is sent. A failed page 2 request therefore
        // leaves page at 2.
        page++
        viewModel.enableMedal(page)
    }

    private fun setupDressList() {
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = RecyclerView.HORIZONTAL
        binding?.secondListView?.layoutManager = manager

        dressAdapter = WornMedalAdapter(requireContext()).also {
            it.setEditable(true)
            it.setOnClickListener { item -> badgeAdapter?.removeSelected(item) }
        }
        binding?.secondListView?.adapter = dressAdapter
    }


    private fun updateEmptyState(it: MedalPageBean?) {
        if (it == null) {
            binding?.emptyView?.showConnectFailed()
            // The retry action restarts from page 1. It clears its own listener so that one tap
            // sends only one reload.
            binding?.emptyView?.setOnClickListener { view ->
                showDialog()
                page = 1
                viewModel.enableMedal(page)
                binding?.emptyView?.setOnClickListener(null)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else if (it.list.isNullOrEmpty()) {
            binding?.emptyView?.showDefaultEmpty()
        } else {
            binding?.emptyView?.hide()
        }
    }


    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Tapping the cover closes the dialog without saving the selection.
        if (v == binding?.coverImage) {
            dismiss()
        } else if (v == binding?.titleText) {
            // Sends the worn strip's joined ids, or an empty string if the adapter is missing. The
            // adornMidsFlow collector handles the reply.
            viewModel.replaceMyMedal(dressAdapter?.joinIds().orEmpty())
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
