// Stand-in for Compose UI's Modifier under its shrunk name e_2: a Modifier; a_5 (type a_2) is the empty Modifier, c is then, of wraps a real one.
package androidx.compose.ui

interface e_2 : Modifier {
    /** then */
    fun c(other: Modifier): e_2 = of(then(other))

    /** Modifier.Companion's type: the empty modifier. */
    open class a_2 : e_2 {
        override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = initial
        override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = initial
        override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = false
        override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = true
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }

    /** A real modifier seen as e_2. */
    class Of(val real: Modifier) : e_2, Modifier by real {
        override fun equals(other: Any?) = other is Of && other.real == real
        override fun hashCode() = real.hashCode()
        override fun toString() = real.toString()
    }

    companion object {
        @JvmField
        val a_5: a_2 = a_2()

        @JvmStatic
        fun of(modifier: Modifier): e_2 = modifier as? e_2 ?: if (modifier === Modifier) a_5 else Of(modifier)
    }
}
