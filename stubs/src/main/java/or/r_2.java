// Stands for kotlin.jvm.internal.Intrinsics (shrunk name): Kotlin's null checks and equality.
package or;

public final class r_2 {
    private r_2() {
    }

    /** checkNotNullParameter */
    public static void g(Object value, String paramName) {
        if (value == null) {
            throw KotlinChecks.parameterIsNull(paramName, r_2.class.getName());
        }
    }

    /** checkNotNullExpressionValue */
    public static void f(Object value, String expression) {
        if (value == null) {
            throw KotlinChecks.sanitize(new NullPointerException(expression + " must not be null"), r_2.class.getName());
        }
    }

    /** checkNotNull */
    public static void d(Object value) {
        if (value == null) {
            throw KotlinChecks.sanitize(new NullPointerException(), r_2.class.getName());
        }
    }

    /** areEqual */
    public static boolean b(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void x(String propertyName) {
        throw KotlinChecks.sanitize(new kotlin.UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized"), r_2.class.getName());
    }

    /** reifiedOperationMarker */
    public static void l(int id, String typeParameterIdentifier) {
        kotlin.jvm.internal.Intrinsics.reifiedOperationMarker(id, typeParameterIdentifier);
    }
}
