// Stands for a Toast-compat helper's makeText (shrunk as bo.DatabaseHelper); hands on to android.widget.Toast.
package bo;

import android.content.Context;
import android.widget.Toast;

public final class DatabaseHelper {
    private DatabaseHelper() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
