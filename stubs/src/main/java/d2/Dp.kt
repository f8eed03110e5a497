// Stand-in for Compose UI's Dp under the shrunk package name d2: the members of h_2.
package d2

class Dp(value: Float) : h_2(value)
