// Stand-in for Compose foundation's InteractionSourceKt under the shrunk package name s: the members of m_2, and MutableInteractionSource.
package s

class InteractionSourceKt : m_2() {
    companion object {
        @JvmStatic fun MutableInteractionSource(): n_2 = a()
    }
}
