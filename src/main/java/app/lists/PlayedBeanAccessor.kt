package app.lists

/**
 * Maps a list index to the value [mapper] gives for the item at that index.
 */
class PlayedBeanAccessor(
    private val mapper: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until items.size.
     */
    override fun invoke(index: Int) = mapper(items[index])
}
