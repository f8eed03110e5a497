// Stand-in for Compose UI's StringResources_androidKt under the shrunk package name o1: the members of g_2, and stringResource.
package o1

import androidx.compose.runtime.Composable

class StringResources_androidKt : g_2() {
    companion object {
        @JvmStatic @Composable
        fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
    }
}
