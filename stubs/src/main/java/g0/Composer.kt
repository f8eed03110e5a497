// Stand-in for Compose runtime's Composer under the shrunk package name g0 (Java callers): the members of m_2.
package g0

interface Composer : m_2 {
    /** Composer.Companion: a() is the empty slot marker. */
    companion object : m_2.a_2() {
        @JvmField
        val a: Companion = this
    }
}
