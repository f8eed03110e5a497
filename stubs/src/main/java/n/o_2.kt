// Stand-in for Compose animation's ContentTransform under its shrunk name o_2 (the real class is final): the real transform it carries.
package n

import androidx.compose.animation.ContentTransform

class o_2(val real: ContentTransform)
