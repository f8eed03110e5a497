package theme

import androidx.compose.ui.graphics.Color

/** Names, titles: Colors.colorDark. */
val TitleTextColor = Color(0xFF272133)

/** Body text; its 0.7 alpha is the secondary text of comments and times. */
val BodyTextColor = Color(0xFF2F2231)
