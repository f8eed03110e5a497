// Stand-in for Compose runtime's SkippableUpdater under the shrunk package name g0: the members of m2_2.
package g0

class SkippableUpdater<T>(composer: androidx.compose.runtime.Composer) : m2_2<T>(composer)
