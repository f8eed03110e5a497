package app.lists

/**
 * Singleton that maps any input value to null.
 */
object NullItemMapper : (Any?) -> Nothing? {
    /**
     * The Nothing? return type allows only null; the argument is ignored.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") index: Any?) = null
}
