/*
 * Shows a list of regions loaded through a view model shared with the activity, lets the user pick
 * one, and on confirm asks that view model for languages with the chosen region. onViewCreated
 * sets things up in order: it blocks back presses, builds the views and adapter, then starts
 * collecting the two flows, which also triggers the first load. A loading dialog is shown before
 * each request and dismissed on every emission of either flow. The title text acts as the confirm
 * button, and its alpha records whether a region has been picked.
 */
package com.fensalin.singlite.function.region.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RegionSelectorFragmentBinding
import app.ext.colorOf
import app.ext.showFragmentToast
import app.ext.getStringRes
import app.language.LanguageAnalytics
import app.util.BackgroundBuilder
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.region.RegionViewModel
import kotlinx.coroutines.launch
import selection.RegionAdapter

class RegionSelectorFragment: Hilt_RegionSelectorFragment(), View.OnClickListener {
    /**
     * Enabled from creation with an empty handler, so back presses do nothing while this
     * fragment's lifecycle is active.
     */
    private class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { }
    }

    private var binding: RegionSelectorFragmentBinding? = null
    private var adapter: RegionAdapter? = null
    private var selectedRegion: String? = null
    /**
     * Scoped to the activity, so the region and message flows are shared with the activity rather
     * than owned by this fragment.
     */
    private val viewModel: RegionViewModel by viewModels({ requireActivity() })

    private fun registerBackCallback() {
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback())
    }

    private fun startCollecting() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.regionListFlow.collect {
                    dismissDialog()
                    // A null list means loading failed; tapping the empty view hides it and calls
                    // loadRegions again, which reopens the dialog.
                    if (it == null) {
                        binding?.emptyView?.showLoadFail()
                        binding?.emptyView?.setOnClickListener { _ ->
                            binding?.emptyView?.hide()
                            loadRegions()
                        }
                    } else if (it.isEmpty()) {
                        binding?.emptyView?.showDefaultEmpty()
                    } else {
                        adapter?.setData(it)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
            launch {
                viewModel.messageResourceFlow.collect {
                    dismissDialog()
                    // The ID_STATE_NOT_CHANGE value is skipped; any other emitted value is used
                    // directly as a navigation destination id.
                    if (it != RegionActivity.ID_STATE_NOT_CHANGE) findNavController().navigate(it)
                }
            }
        }
        loadRegions()
    }

    private fun setupViews() {
        BackgroundBuilder.create(binding!!.titleText).withRadius(27.5F)
        // The next button stays dimmed until a region has been picked
        binding?.titleText?.alpha = 0.3F
        val gradientDrawable = GradientDrawable()
        gradientDrawable.colors = intArrayOf(R.color.pure_white_0.colorOf, R.color.pure_white_97.colorOf)
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.gradientRadius = 90F
        binding!!.divider.background = gradientDrawable
        adapter = RegionAdapter(requireContext())
        adapter?.setOnSelectListener {
            selectedRegion = it
            binding?.titleText?.alpha = 1.0F
        }
        binding?.list?.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding?.list?.adapter = adapter
    }

    private fun loadRegions() {
        showDialog()
        viewModel.getRegions()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding?.titleText?.id -> {
                // Selection is read from the button's alpha: 0.3 until the select listener sets it
                // to 1.0, so 1.0 gives true and 0.3 gives false; a null view counts as unselected.
                val hasSelectedRegion = (v?.alpha ?: 0.3F) != 0.3F
                // The flag passed is true when no region has been chosen yet.
                LanguageAnalytics.instance.trackCountryChooseClick(hasSelectedRegion.not())
                if (hasSelectedRegion.not()) showFragmentToast(R.string.your_region_is_must.getStringRes())
                else {
                    showDialog()
                    // selectedRegion is set in the same listener that raises the alpha, so it is
                    // non-null on this branch.
                    viewModel.getLanguagesWithDefaultSet(selectedRegion!!)
                }
            }
            else -> {}
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegionSelectorFragmentBinding.create(inflater, container, false)
        // Clicks wired through the binding arrive in onClick, which reacts only to the title text.
        binding?.setClickListener(this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LanguageAnalytics.instance.trackCountryChooseDisplay()
        registerBackCallback()
        // Runs before startCollecting so the adapter exists by the time region data arrives.
        setupViews()
        startCollecting()
    }
}
