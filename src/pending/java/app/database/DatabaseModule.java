package app.database;

import android.app.Application;

import com.fensalin.singlite.datacenter.widget.room.SingLiteDB;

import o3.v_2;

public final class DatabaseModule {
    public static final DatabaseModule instance;

    public final SingLiteDB provideDatabase(Application application) {
        // Each call runs the whole chain again, so a caller that needs one shared database must
        // keep the returned object.
        return v_2.a(application, SingLiteDB.class, "sing_lite-database")
            .e()
            .d();
    }

    static {
        instance = new DatabaseModule();
    }

    private DatabaseModule() {}
}
