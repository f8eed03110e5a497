// Stands for kotlinx.collections.immutable.ImmutableList (shrunk name).
package yr

interface b_2<out E> : kotlinx.collections.immutable.ImmutableList<E>
