// Stands for kotlinx.coroutines.Dispatchers (shrunk name): b() is Dispatchers.IO.
package kotlinx.coroutines;

public final class f1_2 {
    private f1_2() {
    }

    /** getIO */
    public static CoroutineDispatcher b() {
        return Dispatchers.getIO();
    }
}
