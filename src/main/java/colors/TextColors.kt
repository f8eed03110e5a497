package colors

import androidx.compose.ui.graphics.Color

/** Main text: Colors.colorDark. */
val TextPrimary = Color(0xFF272133)

/** Secondary text, such as a status after the main line. */
val TextSecondary = Color(0xFF8E8593)

/** Hints and counters: Colors.colorSecondary. */
val TextHint = Color(0xFFABA4B7)
