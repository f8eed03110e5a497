// Stand-in for Compose runtime's ComposerKt under the shrunk package name g0: the members of o_2, and the trace hooks under their real names.
package g0

class ComposerKt : o_2() {
    companion object {
        @JvmStatic fun isTraceInProgress(): Boolean = K()
        @JvmStatic fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) = V(key, dirty1, dirty2, info)
        @JvmStatic fun traceEventEnd() = U()
    }
}
