// Stand-in for Compose foundation's ColumnScopeInstance under the shrunk package name t: a and INSTANCE are the instance (that of l_2), seen as ColumnScope.
package t

class ColumnScopeInstance private constructor() : l_2(), ColumnScope {
    companion object {
        @JvmField
        val a: ColumnScopeInstance = ColumnScopeInstance()

        @JvmField
        val INSTANCE: ColumnScopeInstance = a
    }
}
