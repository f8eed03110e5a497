// Stand-in for Compose runtime's State under its shrunk name l3_2: a state of the real runtime, read through StateShim.
package g0

interface l3_2<T> : androidx.compose.runtime.State<T>
