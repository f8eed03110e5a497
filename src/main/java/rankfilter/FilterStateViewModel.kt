package rankfilter

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The filter item (a rankType of RankingBang.getUserRank) chosen on each tab of a rank screen: tab 1
 * the day list, tab 2 the month list. Both start at item 1; the parent screen holds it and its list
 * pages read it.
 */
class FilterStateViewModel : ViewModel() {
    private val dayFilter = MutableStateFlow(1)
    private val monthFilter = MutableStateFlow(1)

    fun dayFilterState(): StateFlow<Int> = dayFilter.asStateFlow()

    fun monthFilterState(): StateFlow<Int> = monthFilter.asStateFlow()

    /** Tab 1 sets the day list's item; any other tab the month list's. */
    fun selectFilter(tab: Int, item: Int) {
        if (tab == 1) dayFilter.value = item else monthFilter.value = item
    }
}
