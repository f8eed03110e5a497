package media.clock

import android.os.SystemClock

/**
 * A wall clock: the position advances with real time while playing and holds while paused. It
 * has no end unless a duration is given.
 */
class DefaultClock(private val duration: Long = Long.MAX_VALUE) : PlaybackClock {
    private var basePosition = 0L
    private var startedAt = 0L
    private var playing = false

    @Synchronized
    override fun getPosition(): Long =
        if (playing) basePosition + (SystemClock.elapsedRealtime() - startedAt) else basePosition

    override fun getDuration(): Long = duration

    @Synchronized
    override fun seekTo(position: Long) {
        basePosition = position
        startedAt = SystemClock.elapsedRealtime()
    }

    @Synchronized
    override fun play() {
        if (playing) return
        startedAt = SystemClock.elapsedRealtime()
        playing = true
    }

    @Synchronized
    override fun pause() {
        if (!playing) return
        basePosition = getPosition()
        playing = false
    }
}
