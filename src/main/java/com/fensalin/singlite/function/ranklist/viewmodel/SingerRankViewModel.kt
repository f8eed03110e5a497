/*
 * Holds a paged singer ranking as Compose state and keeps each entry's follow flag in step with
 * follow and unfollow events. Every load goes through loadData, which cancels any running load,
 * fetches the current page from the repository, tags each entry with its follow status from
 * RelationManager, and advances the page counter. refresh resets paging and replaces the list,
 * while loadMore appends to it. The listener is registered at construction and unregistered in
 * onCleared.
 */
package com.fensalin.singlite.function.ranklist.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiResult
import com.fensalin.singlite.datacenter.bean.UserBeanWithFocus
import com.fensalin.singlite.function.ranklist.RankRepository
import com.fensalin.singlite.function.ranklist.RankService
import com.fensalin.singlite.haloapplication.JoyBean
import app.eventbus.EventDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.billing.RelationManager
import zp.ResultUtils

// Event ids: 10000001 = user followed, 10000002 = user unfollowed
class SingerRankViewModel(private val repository: RankRepository) : ViewModel(), EventDispatcher.EventListener {
    private val _singers = mutableStateListOf<UserBeanWithFocus>()
    private var page = 0
    private var loader: Job? = null

    val singerList: List<UserBeanWithFocus>
        get() = _singers
    var isLoadingMore by mutableStateOf(false)
        private set
    var hasMore by mutableStateOf(false)
        private set
    /** True while a first-page load (refresh) runs. */
    var refreshing by mutableStateOf(false)
        private set

    init {
        EventDispatcher.getInstance().register(this, 10000001, 10000002)
        refresh()
    }

    private fun loadData(reset: Boolean) {
        // Only one load runs at a time, so a refresh started during loadMore (or the reverse)
        // cancels the older request and its page is never appended.
        loader?.cancel()
        if (reset) {
            hasMore = true
            page = 0
            refreshing = true
        } else isLoadingMore = true

        loader = viewModelScope.launch {
            val result = repository.getSingerRank(page)
            if (ResultUtils.isSuccess(result)) {
                // A missing data bean ends the job without advancing page or changing hasMore.
                val item = ((result as ApiResult.Success<*>).value as JoyBean<*>).data as RankService.SingerRankBean?
                    ?: return@launch
                // page counts the pages already loaded: after a refresh loads page 0 it becomes 1,
                // so the next loadMore asks for page 1.
                page++
                if (reset) _singers.clear()
                _singers.addAll(item.list.map { UserBeanWithFocus(it, RelationManager.getInstance().isFocused(it.uid)) })

                // If the job is cancelled during this pause, the items stay added but hasMore is
                // not updated.
                delay(1000)
                hasMore = item.hasNext
            }
        }.also { job ->
            job.invokeOnCompletion {
                isLoadingMore = false
                // This runs on success, failure and cancellation. The identity check stops a
                // refresh that a newer refresh cancelled from clearing the flag the newer one set.
                if (reset && loader === job) refreshing = false
            }
        }
    }

    override fun onCleared() {
        EventDispatcher.getInstance().unregister(this)
    }

    override fun onEvent(ev: EventDispatcher.Event) {
        when (ev.id) {
            10000001 -> {
                // Follow events that carry a message are ignored here, while unfollow events are
                // applied regardless.
                if (ev.message == null) {
                    val uid = ev.payloadJ as Int
                    val index = _singers.indexOfFirst { it.userBean.uid == uid }
                    if (index == -1) return
                    // Assigning through the state list triggers recomposition, and a uid that is
                    // not in the list is skipped.
                    _singers[index] = _singers[index].copy(isFocus = true)
                }
            }
            10000002 -> {
                val uid = ev.payloadJ as Int
                val index = _singers.indexOfFirst { it.userBean.uid == uid }
                if (index == -1) return
                _singers[index] = _singers[index].copy(isFocus = false)
            }
        }
    }


    fun loadMore() {
        loadData(false)
    }

    fun refresh() {
        loadData(true)
    }

    /*
        isFocus 决定发送关注还是取消关注事件
     */
    fun updateFollow(uid: Int, isFocus: Boolean) {
        // The same call handles both directions; only the event id passed differs.
        if (isFocus)  RelationManager.getInstance().focus(uid, 10000001)
        else RelationManager.getInstance().focus(uid, 10000002)
    }
}
