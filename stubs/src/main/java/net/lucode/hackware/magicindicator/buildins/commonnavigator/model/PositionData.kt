// Stand-in for MagicIndicator's PositionData: where a title and its content sit.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData {
    var mLeft = 0
    var mTop = 0
    var mRight = 0
    var mBottom = 0
    var mContentLeft = 0
    var mContentTop = 0
    var mContentRight = 0
    var mContentBottom = 0

    fun width(): Int = mRight - mLeft

    fun horizontalCenter(): Int = mLeft + width() / 2
}
