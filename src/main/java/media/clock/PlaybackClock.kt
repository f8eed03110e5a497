package media.clock

/** The time source a render engine draws its tracks at, in milliseconds. */
interface PlaybackClock {
    fun getPosition(): Long
    fun getDuration(): Long
    fun seekTo(position: Long)
    fun play()
    fun pause()
}
