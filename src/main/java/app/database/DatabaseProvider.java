package app.database;

import android.app.Application;

import com.fensalin.singlite.datacenter.widget.room.SingLiteDB;

import lq.d_2;

public final class DatabaseProvider implements yq.Provider {
    public static SingLiteDB provideDatabase(Application application) {
        // Delegates to the single module instance; nothing is cached here between calls.
        return d_2.d(DatabaseModule.instance.provideDatabase(application));
    }
}
