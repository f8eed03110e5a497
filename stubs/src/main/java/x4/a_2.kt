// Stand-in for Coil's CachePolicy under its shrunk name a_2 (the constants called), mapped to the coil.request one.
package x4

import coil.request.CachePolicy

enum class a_2(val policy: CachePolicy) {
    ENABLED(CachePolicy.ENABLED)
}
