// Stand-in for Compose runtime's State under the shrunk package name g0: the members of l3_2.
package g0

interface State<T> : l3_2<T>
