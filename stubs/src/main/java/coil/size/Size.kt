// Stand-in for Coil's Size: the pixel size a request is decoded at.
package coil.size

data class Size(val width: Int, val height: Int)
