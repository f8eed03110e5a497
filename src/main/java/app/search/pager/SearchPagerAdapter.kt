/*
 * Builds a search screen on FragmentSwitcher: construction picks a hint for the given type, then
 * creates a keyword fragment as the secondary page and a result fragment as the primary one. A
 * submitted query goes to the result fragment and into the keyword fragment's history.
 */
package app.search.pager

import androidx.fragment.app.FragmentManager
import app.party.tabs.FragmentSwitcher
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.search.ui.global.KeywordFragment
import com.fensalin.singlite.function.search.ui.global.SearchResultFragment
import ui.callback.ValueListener

class SearchPagerAdapter(
    fragmentManager: FragmentManager,
    val type: Int
) : FragmentSwitcher(fragmentManager) {

    /**
     * The casts in submitQuery and the listener setters depend on the fragment types set here.
     */
    init {
        initSearchHint()
        initKeywordFragment()
        initResultFragment()
    }

    override fun submitQuery(query: String) {
        // Skip when the query is unchanged (case-insensitive)
        if (title.equals(query, ignoreCase = true)) return
        title = query
        val fragment = primaryFragment as SearchResultFragment
        fragment.setKeyword(query)
        val historyFragment = secondaryFragment as KeywordFragment
        // Saving before loading lets the reloaded history include this query.
        historyFragment.saveSearchHistory(query)
        historyFragment.loadSearchHistory()
    }

    override fun initSearchHint() {
        // Type 3 picks the user hint, while type 2 and any other unlisted value fall back to the
        // ID hint, like type 0.
        tag = when (type) {
            0 -> App.getLocalizedString(R.string.input_id_to_search)
            1 -> App.getLocalizedString(R.string.search_hint_ktv)
            3 -> App.getLocalizedString(R.string.search_hint_user)
            else -> App.getLocalizedString(R.string.input_id_to_search)
        }
    }

    override fun initKeywordFragment() {
        secondaryFragment = KeywordFragment()
    }

    override fun initResultFragment() {
        primaryFragment = SearchResultFragment()
    }

    fun setHotListener(hotListener: ValueListener) {
        (secondaryFragment as KeywordFragment).setHotSearchListener(hotListener)
    }

    fun setKeyListener(keyListener: ValueListener) {
        (secondaryFragment as KeywordFragment).setHistoryListener(keyListener)
    }
}
