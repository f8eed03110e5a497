// Stand-in for Compose runtime's ComposablesKt under the shrunk package name g0: the members of j_2.
package g0

class ComposablesKt : j_2()
