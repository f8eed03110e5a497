// Stands for Firebase Performance's AndroidLogger (shrunk name): getInstance() as e, debug(String) as a, writing to logcat under the library's tag.
package ja;

import android.util.Log;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 e() {
        return INSTANCE;
    }

    public void a(String msg) {
        Log.d("FirebasePerformance", msg);
    }
}
