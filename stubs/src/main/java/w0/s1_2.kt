// Stand-in for Compose UI's ColorKt under its shrunk name s1_2: c is Color(argb) (a Color is its long).
package w0

open class s1_2 {
    companion object {
        @JvmStatic fun c(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
    }
}
