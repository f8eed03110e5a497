// Stand-in for Compose runtime's Applier under the shrunk package name g0: the members of f_2.
package g0

interface Applier<N> : f_2<N>
