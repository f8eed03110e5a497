// Stand-in for Compose foundation's RoundedCornerShapeKt under the shrunk package name y: the members of g_2.
package y

class RoundedCornerShapeKt : g_2()
