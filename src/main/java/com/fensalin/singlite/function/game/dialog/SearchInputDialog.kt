/*
 * Collects a search keyword for one game, asks the view model to search that game's rooms, then
 * hands the result to a search-result dialog and closes itself. The game id arrives through
 * setArguments, and a text watcher keeps the search button disabled until the input has text. A
 * search click stores the keyword and calls searchGameRoom; collectGameInfo reacts to each
 * roomInfo emission by opening the result dialog with the stored gid and keyword. onStart sizes
 * and dims the window once the dialog exists.
 */
package com.fensalin.singlite.function.game.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.game.match.GameMatchViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.DialogSearchInputBinding
import app.ext.dpToPx
import kotlinx.coroutines.launch
import app.navigation.NavUiHelper
import app.util.EditTextUtils

class SearchInputDialog : Hilt_SearchInputDialog(), View.OnClickListener {
    private val viewModel: GameMatchViewModel by viewModels()
    private var binding: DialogSearchInputBinding? = null
    /**
     * Saved on search click so the roomInfo collector can pass the same text to the result dialog.
     */
    private var keyword: String? = null
    /**
     * Set only in setArguments from "extra_gid"; stays null if that key is absent.
     */
    private var gid: String? = null

    private fun collectGameInfo() {
        // Tied to viewLifecycleOwner, so collection stops when the dialog's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.roomInfo.collect { data ->
                    data?.id = gid?.toInt() ?: 0
                    NavUiHelper.navigator.showSearchResultDialog(
                        gid ?: "0",
                        keyword ?: "",
                        data,
                        null
                    )
                    dismiss()
                }
            }
        }
    }

    private fun refreshSearchState(text: String?) {
        // Null or empty text gives 15sp and alpha 0.3; any text gives 20sp and alpha 1.
        val alpha = if (text.isNullOrEmpty()) {
            binding?.searchInput?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            .3f
        } else {
            binding?.searchInput?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            1f
        }
        binding?.searchButton?.alpha = alpha
        // Enabled state is derived from alpha, so the button is enabled only in the non-empty
        // case.
        binding?.searchButton?.isEnabled = alpha == 1f
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view?.id) {
            // This button dismisses the dialog; it does not clear the input.
            binding?.clearButton?.id -> {
                dismiss()
            }

            binding?.searchButton?.id -> {
                EditTextUtils.hideKeyboard(binding?.searchInput)
                keyword = binding?.searchInput?.text?.toString() ?: ""
                viewModel.searchGameRoom(gid ?: "", keyword ?: "")
            }
        }
        // Runs for every click, after whichever branch matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FadeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSearchInputBinding.inflate(inflater, container, false)
        // The layout routes its clicks to onClick, which tells buttons apart by view id.
        binding?.setClickListener(this)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        val dlg = dialog ?: return
        val window = dlg.window ?: return
        val layoutParams = window.attributes
        layoutParams.dimAmount = 0.6f
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Height is fixed at 330dp while width wraps the content.
        layoutParams.height = 330.dpToPx()
        layoutParams.gravity = Gravity.CENTER
        // Lets the keyboard resize the window instead of covering the input.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.setAttributes(layoutParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The input starts empty, so the button starts disabled before the watcher ever fires.
        binding?.searchButton?.isEnabled = false
        collectGameInfo()
        binding?.searchInput?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    refreshSearchState(binding?.searchInput?.text?.toString())
                }
            }
        )
    }

    /**
     * A null bundle leaves gid unchanged.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.also {
            gid = it.getString("extra_gid")
        }
    }
}
