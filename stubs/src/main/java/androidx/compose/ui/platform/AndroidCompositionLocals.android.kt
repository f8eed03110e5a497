// Stand-in for Compose for Android's AndroidCompositionLocals: the Android context, view and lifecycle owner of the ComposeView that composes.
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }

val LocalLifecycleOwner = staticCompositionLocalOf<LifecycleOwner> { error("CompositionLocal LocalLifecycleOwner not present") }
