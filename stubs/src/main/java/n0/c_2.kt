// Stand-in for Compose runtime's ComposableLambdaKt under its shrunk name c_2: b is composableLambda, c composableLambdaInstance; the block gets g0 composers.
package n0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import g0.ComposerShim

open class c_2 {
    companion object {
        @JvmStatic fun b(composer: Composer, key: Int, tracked: Boolean, block: Any): a_2 =
            Lambda(androidx.compose.runtime.internal.composableLambda(composer, key, tracked, BlockShim(block)), arityOf(block))

        @JvmStatic fun c(key: Int, tracked: Boolean, block: Any): a_2 =
            Lambda(androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, BlockShim(block)), arityOf(block))
    }

    /** The real lambda; it reports its block's arity, so that Kotlin's casts to that function type (in stand-ins taking Java's content lambdas) hold. */
    private class Lambda(val real: ComposableLambda, arity: Int) :
        kotlin.jvm.internal.Lambda<Any?>(arity), a_2, ComposableLambda by real {
        override fun invoke(p1: Any?, p2: Composer, p3: Int): Any? = real.invoke(p1, p2, p3)
        override fun invoke(p1: Any?, p2: Any?, p3: Composer, p4: Int): Any? = real.invoke(p1, p2, p3, p4)
    }

    /**
     * The block as the runtime calls it: the composer (second to last but one argument) is wrapped first.
     * It reports the block's arity: the runtime casts it to the function type of its argument count,
     * and Kotlin's cast reads an object of several function types as the smallest of them.
     */
    @Suppress("UNCHECKED_CAST")
    private class BlockShim(val block: Any) : kotlin.jvm.internal.Lambda<Any?>(arityOf(block)),
        Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>,
        Function5<Any?, Any?, Any?, Any?, Any?, Any?>, Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
        Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
        private fun w(c: Any?) = if (c is Composer) ComposerShim.of(c) else c
        override fun invoke(p1: Any?, p2: Any?) = (block as Function2<Any?, Any?, Any?>)(w(p1), p2)
        override fun invoke(p1: Any?, p2: Any?, p3: Any?) = (block as Function3<Any?, Any?, Any?, Any?>)(p1, w(p2), p3)
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) =
            (block as Function4<Any?, Any?, Any?, Any?, Any?>)(p1, p2, w(p3), p4)
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) =
            (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, w(p4), p5)
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?) =
            (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, p4, w(p5), p6)
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?) =
            (block as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, p4, p5, w(p6), p7)
    }
}

/** The block's arity: a Kotlin lambda's own, else the largest function type (2 to 7) it implements. */
private fun arityOf(block: Any): Int =
    (block as? kotlin.jvm.internal.FunctionBase<*>)?.arity
        ?: (7 downTo 2).firstOrNull { Class.forName("kotlin.jvm.functions.Function$it").isInstance(block) }
        ?: 2
