// Stands for androidx.room.util.CursorUtil under its shrunk name q3.a_2: e() is getColumnIndexOrThrow.
package q3;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class a_2 {
    private a_2() {
    }

    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
