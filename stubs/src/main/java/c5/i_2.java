// Stands for coil's utils (r = isMainThread).
package c5;

import android.os.Looper;

public final class i_2 {
    private i_2() {
    }

    public static boolean r() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
