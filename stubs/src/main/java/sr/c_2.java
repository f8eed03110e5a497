// Stands for kotlin.random.Random (shrunk name): b is Random.Default, d(until) is nextInt(until).
package sr;

public abstract class c_2 {
    /** Random.Default */
    public static final c_2 b = new c_2() {
    };

    /** nextInt(until) */
    public int d(int until) {
        return kotlin.random.Random.Default.nextInt(until);
    }
}
