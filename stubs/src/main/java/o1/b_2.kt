// Stand-in for Compose UI's ColorResources_androidKt under its shrunk name b_2: a is colorResource, the Color as its packed long (as compiled callers hold a Color).
package o1

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

open class b_2 {
    companion object {
        @JvmStatic @Composable
        fun a(id: Int): Long = colorResource(id).value.toLong()
    }
}
