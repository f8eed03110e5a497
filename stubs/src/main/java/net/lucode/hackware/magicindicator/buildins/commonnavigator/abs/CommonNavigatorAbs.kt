// Stand-in for MagicIndicator's CommonNavigatorAdapter, IPagerIndicator and IPagerTitleView, joined to their shrunk forms (is.a_2, is.c_2, is.d_2).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import `is`.a_2
import `is`.c_2
import `is`.d_2

interface IPagerIndicator : c_2

interface IPagerTitleView : d_2

abstract class CommonNavigatorAdapter : a_2() {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?

    final override fun a(): Int = getCount()

    final override fun b(context: Context): c_2? = getIndicator(context)

    final override fun c(context: Context, index: Int): d_2 = getTitleView(context, index)
}
