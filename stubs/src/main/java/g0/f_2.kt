// Stand-in for Compose runtime's Applier under its shrunk name f_2: the composer's applier, through ApplierShim.
package g0

interface f_2<N> : androidx.compose.runtime.Applier<N>

class ApplierShim<N>(val real: androidx.compose.runtime.Applier<N>) : Applier<N>, androidx.compose.runtime.Applier<N> by real
