// Stands for androidx.room.Room (shrunk name).
package o3;

import android.content.Context;

public final class v_2 {
    private v_2() {
    }

    /** databaseBuilder */
    public static <T extends androidx.room.RoomDatabase> w_2.a_2<T> a(Context context, Class<T> klass, String name) {
        return new w_2.a_2<>(androidx.room.Room.databaseBuilder(context, klass, name));
    }
}
