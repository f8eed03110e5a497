// Stands for kotlin.jvm.internal.Reflection (shrunk name): the KClass of a Java class.
package or;

public final class i0_2 {
    private i0_2() {
    }

    /** getOrCreateKotlinClass */
    public static kotlin.reflect.KClass b(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
