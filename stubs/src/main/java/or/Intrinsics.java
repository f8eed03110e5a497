// Stands for kotlin.jvm.internal.Intrinsics, called both by its real member names and by its shrunk ones.
package or;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void g(Object value, String paramName) {
        if (value == null) {
            throw KotlinChecks.parameterIsNull(paramName, Intrinsics.class.getName());
        }
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw KotlinChecks.parameterIsNull(paramName, Intrinsics.class.getName());
        }
    }

    public static void f(Object value, String expression) {
        if (value == null) {
            throw KotlinChecks.sanitize(new NullPointerException(expression + " must not be null"), Intrinsics.class.getName());
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        f(value, expression);
    }

    public static void d(Object value) {
        if (value == null) {
            throw KotlinChecks.sanitize(new NullPointerException(), Intrinsics.class.getName());
        }
    }

    public static void checkNotNull(Object value) {
        d(value);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw KotlinChecks.sanitize(new NullPointerException(message), Intrinsics.class.getName());
        }
    }

    /** areEqual */
    public static boolean b(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void x(String propertyName) {
        throw KotlinChecks.sanitize(new kotlin.UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized"), Intrinsics.class.getName());
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        x(propertyName);
    }

    public static int compare(int thisVal, int anotherVal) {
        return kotlin.jvm.internal.Intrinsics.compare(thisVal, anotherVal);
    }
}
