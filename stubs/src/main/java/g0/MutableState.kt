// Stand-in for Compose runtime's MutableState under the shrunk package name g0: the members of n1_2, and getValue_2 for getValue.
package g0

interface MutableState<T> : n1_2<T>, State<T> {
    fun getValue_2(): T = value
}
