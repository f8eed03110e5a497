// Stands for kotlinx.collections.immutable.PersistentList (shrunk name); PersistentValues hands each call on to the real list. addAll_2 is PersistentList.addAll as Java callers name it (apart from List.addAll).
package yr

interface c_2<E> : kotlinx.collections.immutable.PersistentList<E>, b_2<E> {
    /** PersistentList.addAll(elements): a new list with elements appended. */
    fun addAll_2(elements: Collection<E>): c_2<E> = PersistentValues(addAll(elements))
}

internal class PersistentValues<E>(private val list: kotlinx.collections.immutable.PersistentList<E>) :
    c_2<E>, kotlinx.collections.immutable.PersistentList<E> by list {
    override fun subList(fromIndex: Int, toIndex: Int): kotlinx.collections.immutable.ImmutableList<E> =
        list.subList(fromIndex, toIndex)
    override fun equals(other: Any?): Boolean = list == other
    override fun hashCode(): Int = list.hashCode()
    override fun toString(): String = list.toString()
}
