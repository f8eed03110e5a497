// Stand-in for Compose runtime's RecomposeScopeImplKt under the shrunk package name g0: the members of d2_2.
package g0

class RecomposeScopeImplKt : d2_2()
