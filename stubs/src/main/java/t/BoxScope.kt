// Stand-in for Compose foundation's BoxScope under the shrunk package name t: the members of e_2.
package t

interface BoxScope : e_2
