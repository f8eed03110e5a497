package weakref

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that holds its value weakly: once the value is only reachable through it, it may be
 * collected, and the property then reads [initial] again.
 */
fun <T> weakRefOf(initial: () -> T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    private var ref: WeakReference<T & Any>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = ref?.get() ?: initial()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        ref = value?.let { WeakReference(it) }
    }
}
