// Stand-in for Compose runtime's CompositionLocalMap under its shrunk name w_2: the composer's map, read through CompositionLocalMapShim.
package g0

@Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
interface w_2 : androidx.compose.runtime.CompositionLocalMap
