// Stand-in for Compose UI's AnnotatedString under its shrunk name d_2: holds the real string; h is getStringAnnotations(tag, start, end), each a b_2 (Range, e its item); a_2 is its Builder (l pushStyle, k pushStringAnnotation, f and append append, j pop(index), m toAnnotatedString).
package r1

import androidx.compose.ui.text.AnnotatedString

class d_2(@JvmField val real: AnnotatedString) {
    fun h(tag: String, start: Int, end: Int): List<b_2> = real.getStringAnnotations(tag, start, end).map { b_2(it) }

    override fun equals(other: Any?) = other is d_2 && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.text

    class b_2(@JvmField val real: AnnotatedString.Range<*>) {
        /** getItem */
        fun e(): Any? = real.item

        override fun equals(other: Any?) = other is b_2 && other.real == real
        override fun hashCode() = real.hashCode()
    }

    open class a_2(capacity: Int) : Appendable {
        private val builder = AnnotatedString.Builder(capacity)

        /** The $default constructor: bit 1 of mask defaults capacity (16). */
        constructor(capacity: Int, mask: Int, marker: Any?) : this(if (mask and 1 != 0) 16 else capacity)

        fun l(style: a0_2): Int = builder.pushStyle(style.real)
        fun k(tag: String, annotation: String): Int = builder.pushStringAnnotation(tag, annotation)
        fun f(text: String) = builder.append(text)
        fun j(index: Int) = builder.pop(index)
        fun m(): d_2 = d_2(builder.toAnnotatedString())

        override fun append(text: CharSequence?): a_2 = apply { builder.append(text) }
        override fun append(text: CharSequence?, start: Int, end: Int): a_2 = apply { builder.append(text, start, end) }
        override fun append(char: Char): a_2 = apply { builder.append(char) }
    }
}
