// Stands for MagicIndicator's CommonNavigatorAdapter (a_2), IPagerIndicator (c_2) and IPagerTitleView (d_2) under their shrunk names.
package `is`

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/** CommonNavigatorAdapter: a() count, b() indicator, c() title view at an index. */
abstract class a_2 {
    private val observers = mutableListOf<() -> Unit>()

    abstract fun a(): Int

    abstract fun b(context: Context): c_2?

    abstract fun c(context: Context, index: Int): d_2

    fun registerObserver(observer: () -> Unit) {
        observers.add(observer)
    }

    fun unregisterObserver(observer: () -> Unit) {
        observers.remove(observer)
    }

    fun notifyDataSetChanged() {
        observers.toList().forEach { it() }
    }
}

/** IPagerIndicator: follows the pager and is told where the titles are. */
interface c_2 {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    fun onPositionDataProvide(dataList: List<PositionData>)
}

/** IPagerTitleView: a() deselected, b() entering, c() selected, d() leaving. */
interface d_2 {
    fun a(index: Int, totalCount: Int)

    fun b(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)

    fun c(index: Int, totalCount: Int)

    fun d(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)
}
