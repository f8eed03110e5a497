// Stand-in for Compose material's TextKt under its shrunk name i0_2 in the renamed package app.compose.buttonelevation: the members of c0.i0_2 (b is Text).
package app.compose.buttonelevation

open class i0_2 : c0.i0_2()
