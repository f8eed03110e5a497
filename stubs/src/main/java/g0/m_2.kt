// Stand-in for Compose runtime's Composer under its shrunk name m_2: the shrunk members hand on to the real composer that ComposerShim wraps.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package g0

import androidx.compose.runtime.CompositionLocal

@Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
interface m_2 : androidx.compose.runtime.Composer {
    fun e(key: Int) = startReplaceableGroup(key)
    fun N() = endReplaceableGroup()
    fun r(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
    fun M() = endMovableGroup()
    fun q(key: Int): Composer
    fun y(): ScopeUpdateScope?
    override fun startRestartGroup(key: Int): Composer
    override fun endRestartGroup(): ScopeUpdateScope?
    override val currentCompositionLocalMap: g0.CompositionLocalMap
    fun Q(value: Any?): Boolean = changed(value)
    fun m(value: Any?): Boolean = changedInstance(value)
    fun i(value: Int): Boolean = changed(value)
    fun c(value: Boolean): Boolean = changed(value)
    fun g(value: Float): Boolean = changed(value)
    fun j(value: Long): Boolean = changed(value)
    fun f(): Any? = rememberedValue()
    fun H(value: Any?) = updateRememberedValue(value)
    fun t(): Boolean = skipping
    fun B() = skipToGroupEnd()
    fun n(): Boolean = inserting
    fun w(): g0.Applier<*> = applier.let { it as? g0.Applier<*> ?: ApplierShim(it) }
    fun s() = startReusableNode()
    fun <T> S(factory: () -> T) = createNode(factory)
    fun G() = useNode()
    fun O() = endNode()
    fun E(): g0.CompositionLocalMap = currentCompositionLocalMap
    fun <T> I(key: CompositionLocal<T>): T = consume(key)
    fun <V, T> A(value: V, block: T.(V) -> Unit) = apply(value, block)
    fun F(): Boolean = defaultsInvalid
    fun p() = startDefaults()
    fun P() = endDefaults()

    /** Composer.Companion's type: a() (getEmpty()) is the empty slot marker. */
    open class a_2 {
        fun a(): Any = androidx.compose.runtime.Composer.Empty
        fun getEmpty(): Any = androidx.compose.runtime.Composer.Empty
    }

    companion object {
        @JvmField
        val a: a_2 = a_2()
    }
}
