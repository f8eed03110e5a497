package app.lists

import androidx.compose.ui.text.AnnotatedString

/**
 * Click handler for annotated text: runs [onClick] when the clicked offset
 * carries a "Click" annotation.
 */
class ItemClickHandler(
    private val target: AnnotatedString,
    private val onClick: () -> Unit
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // singleOrNull gives null both when no "Click" annotation covers the offset and when two
        // or more overlap it, so either way nothing runs.
        val result = target.getStringAnnotations("Click", position, position).singleOrNull()
        if (result != null) {
            onClick()
        }
    }
}
