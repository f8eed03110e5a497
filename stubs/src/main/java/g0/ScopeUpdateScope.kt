// Stand-in for Compose runtime's ScopeUpdateScope under the shrunk package name g0: the members of k2_2.
package g0

interface ScopeUpdateScope : k2_2
