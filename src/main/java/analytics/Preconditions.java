/*
 * Returns its argument unchanged, or throws NullPointerException with the given message when it is
 * null.
 */
package analytics;

public class Preconditions {

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }

        return obj;
    }
}
