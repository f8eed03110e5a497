// Stands for androidx.multidex.MultiDex (shrunk name): install(Context) as k; on a VM with native multidex (every API 21+ runtime) it loads nothing, as the library does there.
package k3;

import android.content.Context;
import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void k(Context context) {
        Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
    }
}
