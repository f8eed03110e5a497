// Stand-in for Compose foundation's ImageKt under the shrunk package name p: the members of q_2 (a is Image).
package p

class ImageKt : q_2()
