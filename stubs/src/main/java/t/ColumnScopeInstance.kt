// Stand-in for Compose foundation's ColumnScopeInstance under the shrunk package name t: a and INSTANCE are the instance (that of l_2).
package t

class ColumnScopeInstance private constructor() : l_2() {
    companion object {
        @JvmField
        val a: ColumnScopeInstance = ColumnScopeInstance()

        @JvmField
        val INSTANCE: ColumnScopeInstance = a
    }
}
