/*
 * Exposes rank filter options and the selected filter to a UI. Filters come straight from the
 * repository's flow, loadFilters asks the repository to refresh them inside viewModelScope, and
 * the selection is held in Compose state.
 */
package com.fensalin.singlite.function.ranklist.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalin.singlite.function.ranklist.RankRepository
import kotlinx.coroutines.launch

class RankTypeFilterViewModel(
    private val repository: RankRepository,
) : ViewModel() {

    fun getFilterName(index: Int = 1): String = repository.getRankName(index)

    private val filters = repository.filtersFlow
    fun getFilters() = filters

    /**
     * Null until a filter is chosen, and Compose recomposes any reader when it changes.
     */
    private val selectedFilter = mutableStateOf<Int?>(value = null)
    fun getSelectedFilter() = selectedFilter.value
    fun getFilterValue(index: Int): Int? {
        return repository.indexOfRankType(index)
    }


    fun loadFilters() {
        viewModelScope.launch {
            repository.refreshRankFilters()
        }
    }

    fun setSelectedFilter(filter: Int?) {
        selectedFilter.value = filter
    }
}
