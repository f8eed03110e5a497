/*
 * Shows a full-screen, undimmed dialog that lists movie schedules one page at a time. When the
 * view is created it builds the list, collects the schedule stream exposed through the injected
 * bridge, and asks for the current page with setRoomMode. Each non-empty emission goes to the
 * adapter and advances the page; an empty one marks the end of the list. The adapter's callback
 * asks for the next page, and a tap on the content layout closes the dialog.
 */
package com.fensalin.singlite.function.party.dialog.movie

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ui.MovieScheduleAdapter
import app.analytics.PartyRoomActions
import app.analytics.collectMovieData
import com.fensalin.joyparty.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MovieScheduleBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MovieSchedulePop : Hilt_MovieSchedulePop(), View.OnClickListener {

    private var binding: MovieScheduleBinding? = null
    @Inject
    lateinit var bridge: PartyRoomActions

    private var adapter: MovieScheduleAdapter? = null
    /**
     * Next page to request, starting at 1. It grows only after a non-empty page arrives, so an
     * empty result does not skip a page.
     */
    private var page = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FadeDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MovieScheduleBinding.inflate(inflater, container, false)
        binding?.setClickListener(this)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            setDimAmount(0f)
            attributes.gravity = Gravity.TOP
            // Assigning the attributes back pushes the edited layout params to the window.
            attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.emptyView?.showTextOnly()
        setupRecyclerView()
        startCollecting()
    }

    private fun startCollecting() {
        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            bridge.collectMovieData {
                launch {
                    movieSchedules.collect { it1 ->
                        // An empty page means there is nothing more to load
                        if (it1.isNullOrEmpty()) {
                            adapter?.setHasMore(false)
                        } else {
                            // The flag is false for the first page and true after it; for example,
                            // page 1 passes false and then page becomes 2.
                            adapter?.setSchedules(it1, page > 1)
                            page++
                        }
                        adapter?.notifyDataSetChanged()
                        // Checks the adapter's total count, so an empty later page keeps earlier
                        // items visible.
                        if (adapter?.itemCount == 0) binding?.emptyView?.show() else binding?.emptyView?.hide()
                        binding?.loadingView?.hide()
                    }
                }
            }
        }
        binding?.loadingView?.show()
        bridge.setRoomMode(page)
    }

    private fun setupRecyclerView() {
        adapter = MovieScheduleAdapter(requireContext()).also {
            // Asks for the current page number, which already points past the last page loaded.
            it.setPresenter {
                reloadPage()
            }
        }
        val manager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding?.listView?.layoutManager = manager
        binding?.listView?.adapter = adapter
    }

    private fun reloadPage() {
        bridge.setRoomMode(page)
    }

    override fun onClick(v: View?) {
        if (v == binding?.contentLayout) dismiss()
    }
}
