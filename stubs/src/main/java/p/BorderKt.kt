// Stand-in for Compose foundation's BorderKt under the shrunk package name p: the members of e_2.
package p

class BorderKt : e_2()
