// Stands for kotlin.jvm.internal.Reflection, called by a shrunk member name.
package or;

public final class Reflection {
    private Reflection() {
    }

    /** getOrCreateKotlinClass */
    public static kotlin.reflect.KClass b(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
