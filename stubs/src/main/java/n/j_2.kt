// Stand-in for Compose animation's AnimatedVisibilityScope under its shrunk name j_2 (the receiver of AnimatedVisibility's content).
package n

import androidx.compose.animation.AnimatedVisibilityScope

interface j_2 : AnimatedVisibilityScope
