// Stand-in for Compose for Android's rememberNestedScrollInteropConnection: a nested-scroll connection that hands no scroll to the Android parent (none takes part in nested scrolling here).
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

@Composable
fun rememberNestedScrollInteropConnection(hostView: View = LocalView.current): NestedScrollConnection =
    remember(hostView) { object : NestedScrollConnection {} }
