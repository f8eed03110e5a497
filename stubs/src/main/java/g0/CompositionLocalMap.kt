// Stand-in for Compose runtime's CompositionLocalMap under the shrunk package name g0, and the wrapper of the real map.
package g0

interface CompositionLocalMap : w_2

@Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
class CompositionLocalMapShim(val real: androidx.compose.runtime.CompositionLocalMap) :
    CompositionLocalMap, androidx.compose.runtime.CompositionLocalMap by real
