package app.evlavia.ui

/** How far the pendant may travel across: from minX to maxX, in px. */
internal class PendantRangeX(private val minX: Float, private val maxX: Float) : () -> Float {
    override fun invoke(): Float = maxX - minX
}

/** How far the pendant may travel down: from minY to maxY, in px. */
internal class PendantRangeY(private val minY: Float, private val maxY: Float) : () -> Float {
    override fun invoke(): Float = maxY - minY
}
