/*
 * Builds the app's Room database from one shared module instance; on a schema version change Room
 * wipes and recreates the stored data instead of migrating it.
 */
package app.database;

import android.app.Application;

import com.fensalin.singlite.datacenter.widget.room.SingLiteDB;

import androidx.room.Room;

public final class DatabaseModule {
    public static final DatabaseModule instance;

    public final SingLiteDB provideDatabase(Application application) {
        return Room.databaseBuilder(application, SingLiteDB.class, "sing_lite-database")
            .fallbackToDestructiveMigration()
            .build();
    }

    static {
        instance = new DatabaseModule();
    }

    private DatabaseModule() {}
}
