// Stand-in for Compose runtime's ComposerKt under the shrunk package name g0: the members of o_2.
package g0

class ComposerKt : o_2()
