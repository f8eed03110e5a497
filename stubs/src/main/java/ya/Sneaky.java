// Part of the ya stand-ins (Gson's stream reader and writer): lets an IOException pass unchecked, as from Kotlin.
package ya;

final class Sneaky {
    private Sneaky() {
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
