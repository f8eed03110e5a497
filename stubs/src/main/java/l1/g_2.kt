// Stand-in for Compose UI's ComposeUiNode under its shrunk name g_2 (a type argument only): its companion (q0, type a_2) gives the real node constructor (a) and setters (b compositeKeyHash, e measurePolicy, g resolved locals), also under their real getter names.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package l1

import androidx.compose.ui.node.ComposeUiNode as UiNode

interface g_2 {
    open class a_2 {
        fun <T> a(): Function0<T> = object : Function0<T> {
            override fun invoke(): T = (UiNode.Constructor as Function0<Any?>).invoke() as T
        }

        fun <N, V> b(): Function2<N, V, Unit> = setter(UiNode.SetCompositeKeyHash as Function2<Any?, Any?, Unit>)

        fun <N, V> e(): Function2<N, V, Unit> = setter(UiNode.SetMeasurePolicy as Function2<Any?, Any?, Unit>)

        fun <N, V> g(): Function2<N, V, Unit> =
            setter(UiNode.SetResolvedCompositionLocals as Function2<Any?, Any?, Unit>)

        /** The same under ComposeUiNode.Companion's own getter names. */
        fun <T> getConstructor(): Function0<T> = a()

        fun <N, V> getSetCompositeKeyHash(): Function2<N, V, Unit> = b()

        fun <N, V> getSetMeasurePolicy(): Function2<N, V, Unit> = e()

        fun <N, V> getSetResolvedCompositionLocals(): Function2<N, V, Unit> = g()

        private fun <N, V> setter(set: Function2<Any?, Any?, Unit>): Function2<N, V, Unit> = object : Function2<N, V, Unit> {
            override fun invoke(p1: N, p2: V) = set.invoke(p1, p2)
        }
    }

    companion object {
        @JvmField
        val q0: a_2 = a_2()
    }
}
