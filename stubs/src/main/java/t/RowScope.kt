// Stand-in for Compose foundation's RowScope under the shrunk package name t: the members of p0_2.
package t

interface RowScope : p0_2
