package com.fensalin.singlite.function.home.fragment

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

// Behavior 1: only the current page's fragment is resumed.
class HomeRoomsPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, 1) {

    override fun getItem(position: Int): HomeRoomsFragment {
        // Positions outside 0..4 throw IllegalStateException; keep this range in step with getCount().
        check(position in 0 until 5) { "找不到position为${position}的Fragment，请检查你的getItemCount()" }
        return HomeRoomsFragment.newInstance(position)
    }

    override fun getCount(): Int = 5
}
