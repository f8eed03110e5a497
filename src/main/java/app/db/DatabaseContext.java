/*
 * Redirects this context's database files to the directory returned by FileUtil.dataDbPath().
 * getDatabasePath joins that directory with the given name, and both openOrCreateDatabase
 * overloads open or create the database at that joined path instead of the wrapped context's usual
 * location.
 */
package app.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import java.io.File;

public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context context) {
        super(context);
    }

    @Override
    public File getDatabasePath(String name) {
        return new File(FileUtil.dataDbPath(), name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // Passes a null error handler, so the path logic lives only in the four-argument overload.
        return openOrCreateDatabase(name, mode, factory, null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler handler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), null, handler);
    }
}
