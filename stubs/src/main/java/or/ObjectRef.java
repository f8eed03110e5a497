// Stands for kotlin.jvm.internal.Ref.ObjectRef with its field element under the shrunk name b.
package or;

public final class ObjectRef<T> implements java.io.Serializable {
    public T b;

    @Override
    public String toString() {
        return String.valueOf(b);
    }
}
