// Stand-in for Compose runtime's ScopeUpdateScope under its shrunk name k2_2: a() is updateScope.
package g0

interface k2_2 : androidx.compose.runtime.ScopeUpdateScope {
    @Suppress("UNCHECKED_CAST")
    fun a(block: Function2<*, *, *>) = updateScope(block as (androidx.compose.runtime.Composer, Int) -> Unit)
}
