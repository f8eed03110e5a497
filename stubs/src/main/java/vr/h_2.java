// Stands for kotlin.reflect.KProperty (shrunk name): the property a delegate is read for.
package vr;

public interface h_2<V> extends kotlin.reflect.KProperty<V> {
}
