// Stand-in for Compose UI's Size under the shrunk package name v0: i is the width, g the height of a packed size.
package v0

class Size private constructor() {
    companion object {
        @JvmStatic fun i(packed: Long): Float = androidx.compose.ui.geometry.Size(packed).width
        @JvmStatic fun g(packed: Long): Float = androidx.compose.ui.geometry.Size(packed).height
    }
}
