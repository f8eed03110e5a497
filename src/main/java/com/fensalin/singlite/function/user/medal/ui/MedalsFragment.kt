/*
 * Shows a three-column grid of medals for one list type, paged from a BadgeViewModel shared with
 * the host activity. The type comes from the arguments bundle through setArguments. Once the view
 * exists, a coroutine collects the flow matching that type and feeds each emission to the adapter.
 * Page 1 is then requested, and the adapter's load-more callback asks for later pages. Only
 * first-page results drive the empty or failure view, whose tap restarts from page 1.
 */
package com.fensalin.singlite.function.user.medal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.user.medal.BadgeViewModel
import com.fensalin.singlite.function.user.model.MedalPageBean
import app.databinding.FrMedalsBinding
import kotlinx.coroutines.launch
import app.medal.adapter.WallMedalAdapter

class MedalsFragment : Hilt_MedalsFragment() {
    // Stored in the host activity's ViewModelStore
    private val viewModel: BadgeViewModel by viewModels(ownerProducer = { requireActivity() })

    private var binding: FrMedalsBinding? = null

    /**
     * 0 collects myEnableMedalFlow and 1 collects noGetMedalFlow; any other value still sends
     * requests, but nothing collects the results.
     */
    private var type = 0
    private var adapter: WallMedalAdapter? = null
    /**
     * One-based page counter that the collectors compare against 1 to tell a first page from an
     * appended one.
     */
    private var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Places the view in its container like a plain fragment instead of opening a dialog
        // window.
        setShowsDialog(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FrMedalsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.release()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.noDataView?.setBackgroundImg(R.drawable.comm_none_default_img_be_current_black);
        setupRecyclerView()
        collectPages()
    }

    private fun collectPages() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            if (type == 0) {
                launch {
                    viewModel.myEnableMedalFlow.collect { data ->
                        dismissDialog()
                        // finished == 0 means more pages can be loaded
                        adapter?.setHasMore(data?.pageInfo?.finished == 0)
                        // The second argument is true only while page is 1, which marks this
                        // emission as a first page.
                        adapter?.setData(data?.list, page == 1)
                        // Later pages never touch the empty or failure view, so an empty later
                        // page leaves the list as it is.
                        if (page == 1) updateEmptyState(data)
                    }
                }
            } else if (type == 1) {
                launch {
                    viewModel.noGetMedalFlow.collect { data ->
                        dismissDialog()
                        adapter?.setHasMore(data?.pageInfo?.finished == 0)
                        adapter?.setData(data?.list, page == 1)
                        if (page == 1) updateEmptyState(data)
                    }
                }
            }
        }

        showDialog()
        viewModel.loadMedalData(page, type)
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager

        adapter = WallMedalAdapter(requireContext())
        binding?.recyclerView?.adapter = adapter

        adapter?.setOnLoadMoreListener {
            loadNextPage()
        }
    }


    private fun loadNextPage() {
        // Incremented before the request, so the collector treats the next emission as a later
        // page.
        page++
        viewModel.loadMedalData(page, type)
    }

    private fun updateEmptyState(data: MedalPageBean?) {
        // Null data counts as a failed load, and the failure view is made tappable to retry.
        if (data == null){
            binding?.noDataView?.showLoadFailBlack()
            binding?.noDataView?.setOnClickListener { retry() }
        }else if (data.list.isNullOrEmpty()){
            binding?.noDataView?.showDefaultEmpty()
        }else{
            binding?.noDataView?.hide()
        }
    }

    private fun retry() {
        showDialog()
        page = 1
        viewModel.loadMedalData(page, type)
        // Clearing the listener makes a second tap do nothing until another failure sets it again.
        binding?.noDataView?.setOnClickListener(null)
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            // Runs when newInstance assigns arguments, so type is known before onViewCreated
            // starts collecting.
            type = it.getInt("type", 0)
        }
    }

    companion object {
        fun newInstance(type: Int): MedalsFragment {
            val args = bundleOf("type" to type)
            val fragment = MedalsFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
