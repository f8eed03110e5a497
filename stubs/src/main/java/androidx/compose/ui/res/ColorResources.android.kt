// Stand-in for Compose for Android's colorResource: the colour of the composing ComposeView's context.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
@ReadOnlyComposable
fun colorResource(id: Int): Color = Color(LocalContext.current.getColor(id))
