// Stands for kotlinx.collections.immutable.ExtensionsKt (shrunk name): persistent lists made by the real library.
@file:JvmName("a_2")
package yr

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/** persistentListOf() */
fun <E> a(): c_2<E> = PersistentValues(persistentListOf())

/** persistentListOf(vararg) */
fun <E> b(elements: Array<out E>): c_2<E> = PersistentValues(persistentListOf(*elements))

/** toImmutableList */
fun <E> d(elements: Iterable<E>): b_2<E> = PersistentValues(elements.toPersistentList())
