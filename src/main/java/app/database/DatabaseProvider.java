/*
 * Static entry point that gets the database from DatabaseModule.instance and throws if the module
 * returns null.
 */
package app.database;

import android.app.Application;

import com.fensalin.singlite.datacenter.widget.room.SingLiteDB;

import dagger.internal.Preconditions;

public final class DatabaseProvider {
    public static SingLiteDB provideDatabase(Application application) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideDatabase(application));
    }
}
