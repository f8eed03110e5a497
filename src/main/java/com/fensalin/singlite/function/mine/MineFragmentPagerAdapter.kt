/*
 * Supplies the profile's two pager pages: position 0 is MyDataFragment and position 1 is
 * WorkListFragment, each built by newInstance when the pager asks.
 */
package com.fensalin.singlite.function.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fensalin.singlite.function.mine.tab.data.MyDataFragment
import com.fensalin.singlite.function.mine.tab.work.WorkListFragment

class MineFragmentPagerAdapter(
    manager: FragmentManager,
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MyDataFragment.newInstance()
            1 -> WorkListFragment.newInstance()
            else -> throw IllegalStateException("找不到position为[${position}]的Fragment，请检查你的getItemCount()")
        }
    }

    override fun getCount(): Int {
        // Must match the positions handled in getItem, which throws for any other index.
        return 2
    }
}
