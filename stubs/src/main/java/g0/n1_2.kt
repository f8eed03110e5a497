// Stand-in for Compose runtime's MutableState under its shrunk name n1_2: a state of the real runtime, read and written through StateShim.
package g0

interface n1_2<T> : androidx.compose.runtime.MutableState<T>, l3_2<T>
