// Stand-in for Compose material's MaterialTheme object under its shrunk name z_2: a is the instance, b its $stable; a() the current colors, b() the current shapes.
package c0

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable

class z_2 private constructor() {
    @Composable
    fun a(): Colors = MaterialTheme.colors

    @Composable
    fun b(): Shapes = MaterialTheme.shapes

    companion object {
        @JvmField
        val a: z_2 = z_2()

        @JvmField
        val b: Int = 0
    }
}
