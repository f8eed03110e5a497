// Stand-in for Compose UI's AnnotatedString under the shrunk package name r1: its Builder, that of d_2.a_2 under the real names, building the real AnnotatedString.
package r1

import androidx.compose.ui.text.AnnotatedString as UiAnnotatedString

class AnnotatedString private constructor() {
    class Builder(capacity: Int) : d_2.a_2(capacity) {
        /** Builder's $default constructor: mask bit 1 takes the default capacity (16). */
        constructor(capacity: Int, mask: Int, marker: Any?) : this(if (mask and 1 != 0) 16 else capacity)

        fun pushStyle(style: a0_2): Int = l(style)

        fun pop(index: Int) = j(index)

        fun append(text: String) = f(text)

        fun toAnnotatedString(): UiAnnotatedString = m().real
    }
}
