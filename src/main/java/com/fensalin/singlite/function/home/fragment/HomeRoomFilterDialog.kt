/*
 * Shows a bottom-sheet dialog where the user picks a room filter for one of several home room
 * lists, chosen by the integer "type" argument. The companion show stores the type in the
 * arguments (setArguments copies it into the type field), attaches the callback and shows the
 * dialog. Once the view exists, it reports a display event and builds the grid adapter with the
 * type's stored key preselected. It then styles the views, collects the shared view model's filter
 * flow and requests the list; each emission shows a retry view, an empty view or the items.
 * Tapping secondText hands the selected text to the callback, and dismissal drops the callback.
 */
package com.fensalin.singlite.function.home.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogHomeRoomFilterBinding
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.colorOf
import app.home.HomeReporter
import app.home.list.FilterAdapter
import app.provider.HomeRepository
import app.util.BackgroundBuilder
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.base.BasicFragment
import com.fensalin.singlite.function.home.HomeViewModel
import kotlinx.coroutines.launch

class HomeRoomFilterDialog : BasicFragment(), View.OnClickListener {
    private var binding: DialogHomeRoomFilterBinding? = null
    private var adapter: FilterAdapter? = null
    private var type: Int = 0
    /**
     * Held only until dismissal, when onDismiss sets it back to null.
     */
    private var callback: ((String) -> Unit)? = null
    /**
     * Scoped to the parent fragment, so the filter flow and its request are shared with that
     * fragment; requireParentFragment throws if the dialog has no parent fragment.
     */
    private val viewModel: HomeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A bundle without "type" leaves the default 0 from getInt, which selects the hot room
        // key.
        args?.let {
            type = it.getInt("type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogHomeRoomFilterBinding.inflate(inflater, container, true)
        binding?.setClickListener(this)
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closes whatever showDialog opened, so a dismissal during loading does not leave it on
        // screen.
        dismissDialog()
        callback = null
    }

    override fun onStart() {
        super.onStart()
        // Without a window there is nothing to size, so the default layout is kept.
        val win = dialog?.window ?: return
        // Dimmed, full-width sheet anchored to the bottom of the screen
        val params = win.attributes.apply {
            this.dimAmount = 0.6f
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.gravity = Gravity.BOTTOM
        }
        win.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeReporter.reportPartyPageDisplay()
        setupAdapter()
        setupViews()
        collectState()
        loadFilterList()
    }

    private fun collectState() {
        // Collection runs in the view lifecycle's scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.roomFilterFlow.collect {
                    // Every emission, failure included, ends the loading state started by
                    // loadFilterList.
                    dismissDialog()
                    when {
                        // A null list means loading failed: tap the empty view to retry
                        it == null -> {
                            binding?.noDataView?.showConnectFailed()
                            // The listener removes itself after one tap, so repeated taps start
                            // only one reload.
                            binding?.noDataView?.setOnClickListener {
                                loadFilterList()
                                binding?.noDataView?.makeInvisible()
                                binding?.noDataView?.setOnClickListener(null)
                            }
                        }

                        it.isEmpty() -> {
                            binding?.noDataView?.show()
                        }

                        else -> {
                            binding?.noDataView?.hide()
                            adapter?.setData(it)
                            // A full rebind, since setData replaces the whole list.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun loadFilterList() {
        showDialog(true)
        viewModel.getHomeRoomFilterConfigs(type)
    }

    private fun setupAdapter() {
        adapter = FilterAdapter(requireContext())
        // For example, type 2 preselects anonymousRoomKey; any type outside 0..4 starts with an
        // empty selection, which leaves firstText disabled.
        val default = when (type) {
            0 -> HomeRepository.hotRoomKey
            1 -> HomeRepository.obleRexKey
            2 -> HomeRepository.anonymousRoomKey
            3 -> HomeRepository.gameRoomKey
            4 -> HomeRepository.myRoomKey
            else -> ""
        }
        adapter?.selectedText = default
        // An empty selection disables and dims firstText; any selection enables it.
        adapter?.setOnSelectionChanged {
            setConfirmEnabled(it.isEmpty())
            Unit
        }
        val manager = GridLayoutManager(requireContext(), 3).apply {
            orientation = RecyclerView.VERTICAL
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Items of view type 0 take one column, every other type spans the whole row
                override fun getSpanSize(position: Int): Int {
                    // The forced non-null access holds because the adapter is assigned above,
                    // before the layout manager is attached.
                    if (adapter!!.getItemViewType(position) == 0) return 1
                    return 3
                }
            }
        }
        binding?.list?.layoutManager = manager
        adapter?.setSelectable(true)
        binding?.list?.adapter = adapter
    }

    private fun setupViews() {
        // White background with 20dp rounded top corners and square bottom corners.
        BackgroundBuilder.forView(binding!!.root).withColor(
            colorOf(R.color.pure_white)
            , dpToPxFloat(20)
        ).setCornerRadii2(dpToPxFloat(20), dpToPxFloat(20), 0f, 0f)
        BackgroundBuilder.forView(binding!!.firstText).withColorAndStroke(
            colorOf(R.color.transparent)
            , dpToPxFloat(27.5)
            , dpToPx(1),
            colorOf(R.color.primary_color_30)
        )
        BackgroundBuilder.forView(binding!!.secondText).withRadius(27.5f)
        // Sets the first state of firstText from the preselected key, before any selection change
        // fires.
        setConfirmEnabled(adapter?.selectedText.isNullOrEmpty())
    }

    /**
     * True disables firstText and dims it to 30% opacity; false enables it at full opacity.
     */
    private fun setConfirmEnabled(enable: Boolean) {
        binding?.firstText?.isEnabled = !enable
        binding?.firstText?.alpha = if (enable) 0.3f else 1f
    }

    fun setCallback(cb: ((String) -> Unit)?) {
        this.callback = cb
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding?.firstText?.id -> {
                // Clearing leaves nothing selected, so firstText turns itself off until the user
                // selects again.
                adapter?.clearSelection()
                setConfirmEnabled(true)
            }

            binding?.secondText?.id -> {
                // With no selection the callback gets an empty string; dismiss then triggers
                // onDismiss, which clears the callback.
                callback?.invoke(adapter?.selectedText ?: "")
                dismiss()
            }
        }
    }

    companion object {

        fun show(frManager: FragmentManager, type: Int, callback: (String) -> Unit) {
            val dialog = HomeRoomFilterDialog()
            val args = Bundle()
            args.putInt("type", type)
            // Setting arguments runs the setArguments override, so type is in place before the
            // fragment is created.
            dialog.arguments = args
            dialog.setCallback(callback)
            dialog.show(frManager, "homeFilterDialog")
        }
    }
}
