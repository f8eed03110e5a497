// Stand-in for Compose material's TextKt in the renamed package app.compose.buttonelevation: the members of i0_2 (b is Text).
package app.compose.buttonelevation

class TextKt : i0_2()
