/*
 * Shows a topic's works in a two-column grid, fetching them through TopicViewModel.loadTopicWorks
 * and redrawing from its loading, worksResult and endReached LiveData. mTopicAdapter is created in
 * initData and used in initView, so initData has to run first or the lateinit access throws. Like
 * taps go to WorkRepository, and the list entry changes only when the repository calls
 * songChangeListener back; that listener is added in initData and removed in onDestroy. Event
 * 10621 replaces sortOrder and reloads the list.
 */
package com.fensalin.singlite.function.topic.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.base.BasicLazyLoadRefreshListFragment
import com.fensalin.singlite.function.discover.recommend.repo.WorkRepository
import com.fensalin.singlite.function.work.PlayWorkDialogFragment
import app.build.KeyedSlots
import app.common.runAfterLogin
import app.eventbus.EventDispatcher
import app.ext.getStringRes
import app.ext.gone
import app.ext.visible
import app.databinding.ListPageBinding
import app.grid.GridItemDecoration
import app.music.Work
import app.topic.viewmodel.TopicViewModel
import app.util.ScreenUtil
import work.util.toWorkBean
import workitem.WorkAdapter

class TopicWorksListFragment(
    private val topicId: Int = 0,
    private val keyword: String? = null,
    private var sortOrder: Int = 0
) : BasicLazyLoadRefreshListFragment<TopicViewModel, ListPageBinding>() {

    /**
     * Backing list handed to WorkAdapter; each successful result replaces its whole content rather
     * than appending to it.
     */
    private val mTopicSongs = arrayListOf<Work>()
    private lateinit var mTopicAdapter: WorkAdapter

    /**
     * Matches on id widened to Long, so a change for a work not on this page is ignored; for ids 5
     * and 9 with sid 9, index is 1.
     */
    private val songChangeListener = WorkRepository.LikeListener { sid, isLike ->
        val index = mTopicSongs.indexOfFirst { it.id.toLong() == sid }
        if (index != -1) {
            // apply changes the same Work in place, and notifyItemChanged redraws only that cell.
            mTopicSongs[index] = mTopicSongs[index].apply { hasLike = isLike }
            mTopicAdapter.notifyItemChanged(index)
        }
    }

    override fun createDataBindingConfig(): KeyedSlots =
        KeyedSlots(R.layout.fragment_topic_works, 0, getViewModel(TopicViewModel::class.java))

    // Event 10621 carries a new sort order for this list
    override fun getEventIds() = arrayListOf(10621)

    override fun onEvent(e: EventDispatcher.Event) {
        super.onEvent(e)
        if (e != null && e.id == 10621) {
            // payloadH must hold an Int, or this cast throws.
            sortOrder = (e.payloadH as Int)
            defaultViewModel.loadTopicWorks(topicId, keyword, sortOrder)
        }
    }

    override fun initView() {
        mBinding.emptyView.also { emptyView ->
            emptyView.setNoDataText(getStringRes(R.string.no_data))
            // Tapping the empty or failure view hides it and retries the load.
            emptyView.setOnClickListener {
                emptyView.hide()
                loadMoreData()
            }
        }
        mBinding.refreshLayout.setOnRefreshListener(this)
        with(mTopicAdapter) {
            setOnLoadMoreListener(this@TopicWorksListFragment)
            setLoadMoreEnabled(true)
            setOnLoadMoreListener(this@TopicWorksListFragment)
        }
        mBinding.list.also { rv ->
            val manager = GridLayoutManager(requireContext(), 2)
            manager.setRecycleChildrenOnDetach(true)
            rv.setLayoutManager(manager)
            rv.setAdapter(mTopicAdapter)
            rv.addItemDecoration(
                GridItemDecoration(
                    2, ScreenUtil.dipToPxCeil(10f),
                    ScreenUtil.dipToPxCeil(10f)
                )
            )
            // Assumes the default animator is a SimpleItemAnimator; turning change animations off
            // lets like updates redraw a cell without a crossfade.
            val itemAnimator = rv.itemAnimator as SimpleItemAnimator
            itemAnimator.supportsChangeAnimations = false
        }
    }

    override fun initData() {
        mTopicAdapter = WorkAdapter(mTopicSongs).also {
            // The action runs through runAfterLogin; praise or dislike is chosen from the current
            // hasLike, and hasLike itself changes only when songChangeListener fires.
            it.setOnLikeClick { sid ->
                runAfterLogin {
                    val index = mTopicSongs.indexOfFirst { it.id == sid.toInt() }
                    if (index != -1) {
                        val song = mTopicSongs[index]
                        if (song.hasLike) WorkRepository.getInstance().dislike(song.toWorkBean())
                        else WorkRepository.getInstance().praise(song.toWorkBean())
                    }
                }
            }
            it.setOnPlayClick { sid ->
                val index = mTopicSongs.indexOfFirst { it.id.toLong() == sid }
                if (index != -1) {
                    // Nothing playing yields id 0.
                    val playing = App.getInstance().mediaService.currentItem.let { it?.id ?: 0 }
                    // Tapping the work that is already playing stops it; any other tap opens the
                    // player with every id on the page and the tapped position, e.g. the third
                    // card passes index 2.
                    if (playing.toLong() == sid) {
                        App.getInstance().mediaService.stopPlayback()
                        PlayWorkDialogFragment.stopPlayback()
                    } else {
                        val sidList = arrayListOf<Long>().apply {
                            addAll(mTopicSongs.map { it.id.toLong() })
                        }
                        val playSongDialog = PlayWorkDialogFragment.showForSidList(sidList, index)
                        playSongDialog.show(childFragmentManager, "PlayWorkDialogFragment")
                    }
                }
            }
        }
        WorkRepository.getInstance().addLikeListener(songChangeListener)
    }

    override fun loadData() {
        defaultViewModel.loadTopicWorks(topicId, keyword, sortOrder)
    }

    override fun loadMoreData() {
        defaultViewModel.loadTopicWorks(topicId, keyword, sortOrder)
    }

    override fun loadRefreshData() {
        // Reloads the list from page 1.
        defaultViewModel.loadTopicWorks(topicId, keyword, sortOrder, 1)
    }

    /** The adapter's load-more footer asks for the next page. */
    override fun perform() = loadMoreData()

    override fun setListeners() {
        defaultViewModel.loading.observe(this) {
            if (it?.isLoading == true) {
                // While the pull-to-refresh spinner is showing, the loading overlay stays hidden
                // so only one indicator appears.
                if (mBinding.refreshLayout.isRefreshing) mBinding.loadingView.hide()
                else mBinding.loadingView.show()
            } else {
                mBinding.refreshLayout.isRefreshing = false
                mBinding.loadingView.hide()
            }
        }

        defaultViewModel.worksResult.observe(this) {
            if (it != null) {
                if (it.isSuccessful) {
                    mBinding.emptyView.hide()
                    mBinding.list.visible()
                    // Null data keeps the previous list, and the emptiness check below then
                    // decides what is shown.
                    it.data?.let {
                        mTopicSongs.clear()
                        mTopicSongs.addAll(it)
                    }
                    if (mTopicSongs.isEmpty()) {
                        mBinding.emptyView.showDefaultEmpty()
                        mBinding.list.gone()
                    } else {
                        mTopicAdapter.notifyDataSetChanged()
                    }
                } else {
                    // Only network errors swap the list for the failure view; other failures leave
                    // the list visible and just mark the load-more footer as failed.
                    if (it.isNetError) {
                        mBinding.emptyView.showLoadFail()
                        mBinding.list.gone()
                    }
                    mTopicAdapter.loadMoreFail()
                }
            } else {
                // A null result is treated the same as an empty list.
                mBinding.emptyView.showDefaultEmpty()
                mBinding.list.gone()
            }
        }

        defaultViewModel.endReached.observe(this) {
            if (it != null) {
                // endReached true turns the load-more footer off.
                mTopicAdapter.setHasMore(!it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the repository stops calling into this fragment after it is destroyed.
        WorkRepository.getInstance().removeLikeListener(songChangeListener)
    }
}
