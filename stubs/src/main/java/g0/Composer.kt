// Stand-in for Compose runtime's Composer under the shrunk package name g0 (Java callers): the members of m_2.
package g0

interface Composer : m_2
