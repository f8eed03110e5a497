// Stand-in for Compose UI's AnnotatedString under the shrunk package name r1: its Builder (the real builder is final), taking r1 span styles and building the real AnnotatedString.
package r1

import androidx.compose.ui.text.AnnotatedString as UiAnnotatedString

class AnnotatedString private constructor() {
    class Builder(capacity: Int) {
        private val real = UiAnnotatedString.Builder(capacity)

        /** Builder's $default constructor: mask bit 1 takes the default capacity (16). */
        constructor(capacity: Int, mask: Int, marker: Any?) : this(if (mask and 1 != 0) 16 else capacity)

        fun pushStyle(style: SpanStyle): Int = real.pushStyle(style.real)

        fun pop(index: Int) = real.pop(index)

        fun append(text: String) = real.append(text)

        fun toAnnotatedString(): UiAnnotatedString = real.toAnnotatedString()
    }
}
