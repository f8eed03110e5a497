// Stands for kotlinx.collections.immutable's AbstractListIterator (f/h: index, g/i: size).
package immutable.trie

abstract class a_2<out E>(private var index: Int, private var size: Int) : ListIterator<E> {
    fun f(): Int = index
    fun h(value: Int) { index = value }
    fun g(): Int = size
    fun i(value: Int) { size = value }

    override fun hasNext(): Boolean = index < size
    override fun hasPrevious(): Boolean = index > 0
    override fun nextIndex(): Int = index
    override fun previousIndex(): Int = index - 1
}
