package media.editor

/**
 * The time window of a track, an item or a layer on the editor's timeline, in milliseconds:
 * active from startTime (inclusive) to endTime (exclusive). basePath is the template folder that
 * a layer's relative resources (masks, images) resolve against.
 */
class RenderContext(var startTime: Long, var endTime: Long) {
    var basePath: String? = null

    /** Set for a single effect that covers the whole duration and the whole canvas. */
    var isFullScreen: Boolean = false

    /** Layers skip their clip animations while this is set. */
    var isAnimationDisabled: Boolean = false

    /** True once a layer has drawn in this window for the first time. */
    var isPrepared: Boolean = false
        private set

    val duration: Long
        get() = endTime - startTime

    /** Marks the window as started; called by a layer when it draws. */
    fun prepare() {
        isPrepared = true
    }

    fun contains(time: Long): Boolean = time >= startTime && time < endTime

    override fun toString(): String = "RenderContext[$startTime, $endTime)"
}
