// Stand-in for Compose runtime's ComposableLambdaKt under the shrunk package name n0: the members of c_2, and its real names.
package n0

import androidx.compose.runtime.Composer

class ComposableLambdaKt : c_2() {
    companion object {
        @JvmStatic fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): a_2 = b(composer, key, tracked, block)
        @JvmStatic fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): a_2 = c(key, tracked, block)
    }
}
