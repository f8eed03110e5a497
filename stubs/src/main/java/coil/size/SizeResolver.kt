// Stand-in for Coil's SizeResolver: supplies the size to load an image at, suspending until it is known.
package coil.size

fun interface SizeResolver {
    suspend fun size(): Size
}
