// Stand-in for Compose runtime's ComposableLambda under its shrunk name a_2: the real lambda, with a block that receives wrapped composers.
package n0

interface a_2 : androidx.compose.runtime.internal.ComposableLambda
