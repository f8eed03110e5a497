// Stand-in for Compose foundation's LazyGridScope under the shrunk package name v: the members of c0_2 (d is items).
package v

interface LazyGridScope {
    fun d(count: Int, key: Function1<*, *>?, span: Function2<*, *, *>?, contentType: Function1<*, *>?, itemContent: Function4<*, *, *, *, *>)
}
