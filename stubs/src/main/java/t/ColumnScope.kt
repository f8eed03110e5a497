// Stand-in for Compose foundation's ColumnScope under the shrunk package name t: the members of k_2.
package t

interface ColumnScope : k_2
