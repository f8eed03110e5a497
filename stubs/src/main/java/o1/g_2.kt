// Stand-in for Compose UI's StringResources_androidKt under its shrunk name g_2: a is stringResource(id), b stringResource(id, args).
package o1

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

open class g_2 {
    companion object {
        @JvmStatic @Composable
        fun a(id: Int): String = stringResource(id)

        @JvmStatic @Composable
        fun b(id: Int, args: Array<Any>): String = stringResource(id, *args)
    }
}
