/*
 * Opens and hands out two SQLite databases through one lazily built manager: a shared sing_lite.db
 * with user_works and user_album, and a per-user sd_<uid>.db with my_song, named from the
 * signed-in user id. Each helper's onCreate builds its tables and then calls its own onUpgrade
 * from version 1, so a new file falls through every ALTER TABLE step, each guarded by hasColumn so
 * that existing columns are skipped. The getters open a database on first use under the
 * singleton's lock; ensureSingLiteDb reopens a closed shared database, and release resets the song
 * DAO and then closes the per-user one.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.fensalin.singlite.App;

import app.util.LogUtil;

/**
 * Only one manager exists per process, and all lazy opening and reopening of both databases is
 * serialized on that one object, so the getters may be called from several threads.
 */
public class SingLiteDbManager {
    /**
     * Filled by getInstance through the private constructor; the instance methods synchronize on
     * it, so every open and reopen below shares this one monitor.
     */
    public static SingLiteDbManager instance;
    /**
     * Context passed on the first getInstance call; it builds the shared helper and is handed to
     * SongDao in clearCaches.
     */
    private Context context;
    /**
     * Wraps the context and is passed to SongDbHelper in place of the plain context, so the
     * per-user file is created through it while sing_lite.db uses the plain context.
     */
    private DatabaseContext userDbHelper;

    /**
     * Handles stay null until first use; reopenSingLiteDb sets singLiteDb back to null when it
     * finds it closed, and closeLoginedDb does the same for loginedDb after closing it.
     */
    private SQLiteDatabase singLiteDb = null;
    private SQLiteDatabase loginedDb = null;
    private SingLiteDbHelper singLiteHelper = null;
    private SongDbHelper songHelper = null;

    private SingLiteDbManager(Context context) {
        this.context = context;
        this.userDbHelper = new DatabaseContext(context);
    }

    /**
     * Double-checked creation: the context argument is used only by the call that builds the
     * manager, and later calls return the same object and ignore what they pass.
     */
    public static SingLiteDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SingLiteDbManager.class) {
                if (instance == null) {
                    instance = new SingLiteDbManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Owns the per-user database and its my_song table; openLoginedDb creates it with the
     * user-specific file name and version 1.
     */
    private static class SongDbHelper extends SQLiteOpenHelper {
        public SongDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Creates my_song with its full column list, then adds seven more columns if missing, and
         * ends with onUpgrade(db, 1, 1); that call is how record_type, data_type, music_orig and
         * music_id, which the CREATE statement lacks, get into a new table.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // 这里建立库表
            String createSongTable = "CREATE TABLE IF NOT EXISTS my_song(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "song_id INTEGER," +
                    "is_up INTEGER," +
                    "time_span INTEGER," +
                    "song_time INTEGER," +
                    "upload_id INTEGER," +
                    "song_name VARCHAR(100)," +
                    "chorus_uid INTEGER," +
                    "music_cover VARCHAR(100)," +
                    "score VARCHAR(100)," +
                    "sound_effect INTEGER," +
                    "voice_offset INTEGER," +
                    "human_volumn FLOAT," +
                    "music_volumn FLOAT," +
                    "size_type VARCHAR(100)," +
                    "tid INTEGER," +
                    "start_ms INTEGER," +
                    "end_ms INTEGER," +
                    "accompany_duration INTEGER," +
                    "game_scene_id INTEGER," +
                    "game_score INTEGER," +
                    "unlock_game_tool VARCHAR(100)," +
                    "circle_id INTEGER," +
                    "circle_name VARCHAR(100)," +
                    "unlock_game_tool_idx INTEGER," +
                    "is_ai_sound_repair INTEGER," +
                    "from_quicksing_main INTEGER," +
                    "is_whole_song_refinement INTEGER," +
                    "lyric_url VARCHAR(100)," +
                    "type INTEGER," +
                    "singer VARCHAR(100)" +
                    ")";
            // IF NOT EXISTS lets this statement run against a file that already holds the table
            // without failing.
            db.execSQL(createSongTable);
            // Each ALTER is guarded because SQLite rejects adding a column name that already
            // exists; if hasColumn wrongly answered false, execSQL would throw out of onCreate.
            if (!hasColumn(db, "my_song", "headset")) {
                String insertSql = "ALTER TABLE my_song ADD COLUMN headset INTEGER";
                db.execSQL(insertSql);
            }
            if (!hasColumn(db, "my_song", "volume")) {
                String insertSql = "ALTER TABLE my_song ADD COLUMN volume INTEGER";
                db.execSQL(insertSql);
            }
            if (!hasColumn(db, "my_song", "mode")) {
                String insertSql = "ALTER TABLE my_song ADD COLUMN mode INTEGER";
                db.execSQL(insertSql);
            }
            if (!hasColumn(db, "my_song", "chorus_id")) {
                String insertSql = "ALTER TABLE my_song ADD COLUMN chorus_id INTEGER";
                db.execSQL(insertSql);
            }
            if (!hasColumn(db, "my_song", "song_desc")) {
                String insertSql = "ALTER TABLE my_song ADD COLUMN song_desc TEXT";
                db.execSQL(insertSql);
            }
            if (!hasColumn(db, "my_song", "upload_progress")) {
                String insertSql = "ALTER TABLE my_song ADD COLUMN upload_progress INTEGER";
                db.execSQL(insertSql);
            }
            if (!hasColumn(db, "my_song", "mv_offset")) {
                String insertSql = "ALTER TABLE my_song ADD COLUMN mv_offset INTEGER";
                db.execSQL(insertSql);
            }

            // Starts the version chain from the bottom; columns that the CREATE statement already
            // made are found by hasColumn and skipped, so only the missing ones are added.
            onUpgrade(db, 1, 1);
        }

        /**
         * Maps the stored version onto a case label, then falls through from that label to the
         * single break, adding every later column that hasColumn does not find.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int old, int newV) {
            LogUtil.info("RcDbHelperManager", "song onUpgrade  old " + old + " , new " + newV);

            // Example: old 1 or 47 becomes 47 and runs every step; old 50 becomes 56, so
            // record_type is skipped; old 57 is left as is and starts at music_cover. Values above
            // 56 pass unchanged and must match a label to run anything.
            if (old <= 47) {
                old = 47;
            } else if (old <= 56) {
                old = 56;
            }
            // 不加 break，从旧版本开始逐级向下执行后续的升级
            switch (old) {
                // Reached by every version up to 47, including the call from onCreate, so
                // record_type is added here for new files.
                case 47:
                    if (!hasColumn(sqLiteDatabase, "my_song", "record_type")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN record_type INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                // Versions 48 to 56 all enter here after the mapping above.
                case 56:
                    if (!hasColumn(sqLiteDatabase, "my_song", "chorus_uid")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN chorus_uid INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 57:
                    if (!hasColumn(sqLiteDatabase, "my_song", "music_cover")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN music_cover VARCHAR(100)";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 58:
                case 59:
                    if (!hasColumn(sqLiteDatabase, "my_song", "score")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN score VARCHAR(100)";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 60:
                case 61:
                    if (!hasColumn(sqLiteDatabase, "my_song", "music_orig")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN music_orig VARCHAR(100)";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "music_id")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN music_id INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                // Repeats the checks from cases 56 to 61; thanks to the guards each of these
                // columns is added once, whichever label the run started at.
                case 62:
                    if (!hasColumn(sqLiteDatabase, "my_song", "chorus_uid")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN chorus_uid INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "music_cover")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN music_cover VARCHAR(100)";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "score")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN score VARCHAR(100)";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "music_orig")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN music_orig VARCHAR(100)";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "music_id")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN music_id INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 63:
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                    // The two volume columns are typed FLOAT, while most other numeric columns
                    // here are INTEGER.
                    if (!hasColumn(sqLiteDatabase, "my_song", "sound_effect")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN sound_effect INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "voice_offset")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN voice_offset INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "human_volumn")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN human_volumn FLOAT";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "music_volumn")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN music_volumn FLOAT";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 69:
                case 70:
                case 71:
                    if (!hasColumn(sqLiteDatabase, "my_song", "size_type")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN size_type VARCHAR(100)";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 72:
                case 73:
                case 74:
                case 75:
                case 76:
                case 77:
                case 78:
                    if (!hasColumn(sqLiteDatabase, "my_song", "tid")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN tid INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 84:
                    if (!hasColumn(sqLiteDatabase, "my_song", "start_ms")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN start_ms INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "end_ms")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN end_ms INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "accompany_duration")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN accompany_duration INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                case 90:
                case 91:
                    if (!hasColumn(sqLiteDatabase, "my_song", "game_scene_id")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN game_scene_id INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "game_score")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN game_score INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "unlock_game_tool")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN unlock_game_tool VARCHAR(100)";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 92:
                    if (!hasColumn(sqLiteDatabase, "my_song", "data_type")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN data_type INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 93:
                    if (!hasColumn(sqLiteDatabase, "my_song", "unlock_game_tool_idx")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN unlock_game_tool_idx INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 95:
                    if (!hasColumn(sqLiteDatabase, "my_song", "circle_id")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN circle_id INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "circle_name")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN circle_name VARCHAR(100)";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 96:
                case 97:
                    if (!hasColumn(sqLiteDatabase, "my_song", "is_ai_sound_repair")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN is_ai_sound_repair INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "my_song", "is_whole_song_refinement")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN is_whole_song_refinement INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 98:
                case 99:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                    if (!hasColumn(sqLiteDatabase, "my_song", "from_quicksing_main")) {
                        String insertSql = "ALTER TABLE my_song ADD COLUMN from_quicksing_main INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    // The only break in the chain, so every case above runs down to here; a
                    // version with no label, such as 108, goes to default and changes nothing.
                    break;
                default:
                    break;
            }
        }

        /**
         * The empty body replaces the platform default, which throws when the stored version is
         * higher than the requested one, so such a file opens with its schema as is.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }


    /**
     * Owns the shared database with user_works and user_album; openSingLiteDb builds it with the
     * plain context and version 1.
     */
    private static class SingLiteDbHelper extends SQLiteOpenHelper {
        public SingLiteDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Creates both tables, then runs onUpgrade from 1, which falls through every step;
         * tag_name, tag_url, tag_aid, tag_type and stick reach a new table only through that call,
         * while score, level, wh, tag_app_name and tag_app_url are already in the CREATE statement
         * and are skipped.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // 这里建立库表
            String createSongTable = "CREATE TABLE IF NOT EXISTS user_works(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "id INTEGER," +
                    "path VARCHAR," +
                    "lyric VARCHAR," +
                    "name VARCHAR," +
                    "desc VARCHAR," +
                    "uid INTEGER," +
                    "delete_at VARCHAR," +
                    "createAt VARCHAR," +
                    "listenCount INTEGER," +
                    "giftCount INTEGER," +
                    "commentCount INTEGER," +
                    "praiseCount INTEGER," +
                    "accompany_id INTEGER," +
                    "coins_count INTEGER," +
                    "flowers_count INTEGER," +
                    "type INTEGER," +
                    "chorus_count INTEGER," +
                    "partner_uid INTEGER," +
                    "type_song INTEGER," +
                    "privacy INTEGER," +
                    "chorus_id INTEGER," +
                    "song_music_id INTEGER," +
                    "song_chorus_id INTEGER," +
                    "mv_offset INTEGER," +
                    "device_info TEXT," +
                    "chorus_lyric TEXT," +
                    "mv_cover TEXT," +
                    "song_path_backup TEXT," +
                    "score INTEGER," +
                    "level VARCHAR(100)," +
                    "modify VARCHAR(100)," +
                    "wh VARCHAR(20)," +
                    "tag_app_name TEXT," +
                    "tag_app_url TEXT" +
                    ")";
            db.execSQL(createSongTable);
            String createAlbumTable = "CREATE TABLE IF NOT EXISTS user_album(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "id INTEGER," +
                    "uid INTEGER," +
                    "path VARCHAR," +
                    "delete_at VARCHAR," +
                    "create_at VARCHAR," +
                    "modify VARCHAR(100)" +
                    ")";
            // user_album has no step in onUpgrade, so any change to it must go into this CREATE
            // statement or a new case.
            db.execSQL(createAlbumTable);
            // Old version 1 matches the first label, so the whole chain runs for a new file.
            onUpgrade(db, 1, 1);
        }

        /**
         * Unlike the song helper, uses the stored version directly as the label: 1 to 41 start at
         * the tag columns, 42 at tag_type and stick, and so on up to 84; 0 or anything above 84
         * goes to default and changes nothing.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int old, int newV) {
            LogUtil.info("RcDbHelperManager", "public onUpgrade  old " + old + " , new " + newV);
            // 不加 break，从旧版本开始逐级向下执行后续的升级
            switch (old) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                    if (!hasColumn(sqLiteDatabase, "user_works", "tag_name")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN tag_name TEXT";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "user_works", "tag_url")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN tag_url TEXT";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "user_works", "tag_aid")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN tag_aid TEXT";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 42:
                    if (!hasColumn(sqLiteDatabase, "user_works", "tag_type")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN tag_type INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "user_works", "stick")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN stick INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 59:
                    if (!hasColumn(sqLiteDatabase, "user_works", "score")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN score INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "user_works", "level")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN level VARCHAR(100)";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 60:
                case 61:
                case 62:
                    // Same checks as cases 43 to 59; a run that started earlier finds both columns
                    // present and adds nothing here.
                    if (!hasColumn(sqLiteDatabase, "user_works", "score")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN score INTEGER";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "user_works", "level")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN level VARCHAR(100)";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 63:
                    // This step has no hasColumn guard; IF NOT EXISTS makes a repeat run a no-op,
                    // so it is safe to reach from any earlier label.
                    String indexSql = "CREATE INDEX IF NOT EXISTS index_song_id ON user_works(id)";
                    sqLiteDatabase.execSQL(indexSql);
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 70:
                case 71:
                case 72:
                    if (!hasColumn(sqLiteDatabase, "user_works", "wh")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN wh VARCHAR(20) ";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                case 73:
                case 74:
                case 75:
                case 76:
                case 77:
                case 78:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 84:
                    if (!hasColumn(sqLiteDatabase, "user_works", "tag_app_name")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN tag_app_name TEXT ";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    if (!hasColumn(sqLiteDatabase, "user_works", "tag_app_url")) {
                        String insertSql = "ALTER TABLE user_works ADD COLUMN tag_app_url TEXT ";
                        sqLiteDatabase.execSQL(insertSql);
                    }
                    // The only break; every label above falls through to here.
                    break;
                default:
                    break;
            }
        }

        /**
         * Empty so that a stored version higher than 1 opens without the platform's default
         * downgrade exception.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * to judge if the column exists in specified db table
     */
    public static boolean hasColumn(SQLiteDatabase db, String table,
                                    String column) {
        // Stays false unless a matching row is read, so a missing table, an empty result or any
        // exception swallowed below all yield false.
        boolean ret = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String columnName = cursor.getString(cursor
                            .getColumnIndex("name"));
                    // Exact, case-sensitive comparison with the requested name; the loop stops at
                    // the first match.
                    if (column.equals(columnName)) {
                        ret = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            // Closes the cursor on every path, including after an exception or an early break.
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Drops a handle that is no longer open so that getSingLiteDb, which tests only for null,
     * builds a new helper and opens again; a handle still open is kept and returned unchanged.
     */
    private void reopenSingLiteDb() {
        synchronized (instance) {
            if (singLiteDb != null && !singLiteDb.isOpen()) {
                singLiteDb = null;
            }
        }
        getSingLiteDb();
    }

    /**
     * Reached from getLoginedDb while it holds the instance lock; it returns without a result, and
     * callers read loginedDb afterwards.
     */
    private void openLoginedDb(int uid) {
        LogUtil.info("RcDbHelperManager", "open logined db, uid " + uid);
        // With uid 0 loginedDb stays null, so getLoginedDb returns null and the next call tries to
        // open again.
        if (uid == 0) {
            LogUtil.error("RcDbHelperManager", "uid is 0, can not open logined database.");
            return;
        }
        // Example: uid 1234 gives the file name sd_1234.db, opened through userDbHelper.
        String dbName = uid + ".db";
        LogUtil.info("RcDbHelperManager", "DATABASE_NAME=" + dbName + ",DATABASE_VERSION=1");
        if (loginedDb == null) {
            // With version fixed at 1, the platform calls onCreate for a new file and never calls
            // onUpgrade on later opens, so the schema steps run only through onCreate.
            songHelper = new SongDbHelper(userDbHelper, "sd_" + dbName, null, 1);
            try {
                loginedDb = songHelper.getWritableDatabase();
            } catch (SQLiteException e) {
                LogUtil.error("RcDbHelperManager", "open logined db failed: " + e.getMessage());
            }
        }
    }

    /**
     * Unlike openLoginedDb, an exception from getWritableDatabase is not caught and reaches the
     * caller of getSingLiteDb.
     */
    private void openSingLiteDb() {
        LogUtil.info("RcDbHelperManager", "DATABASE_NAME=sing_lite.db,DATABASE_VERSION=1");
        singLiteHelper = new SingLiteDbHelper(context, "sing_lite.db", null, 1);
        singLiteDb = singLiteHelper.getWritableDatabase();
    }

    /**
     * SongDao is reached through its own singleton with the stored context, and its resetInstance
     * is called on that object.
     */
    private void clearCaches() {
        SongDao songDao = SongDao.getInstance(context);
        songDao.resetInstance();
    }

    /**
     * Resets the song DAO before closing the per-user database; the shared sing_lite.db stays
     * open.
     */
    public void release() {
        clearCaches();
        closeLoginedDb();
    }

    /**
     * Setting the handle to null right after close lets getLoginedDb open again, possibly for
     * another user id; if close throws, the handle stays set and songHelper is not closed.
     */
    public void closeLoginedDb() {
        if (loginedDb != null) {
            LogUtil.debug("RcDbHelperManager", "close sdlogined db.");
            try {
                loginedDb.close();
                loginedDb = null;
                songHelper.close();
            } catch (Exception e) {
                LogUtil.error("RcDbHelperManager", "Exception when closing MYsd db");
            }
        }
    }

    /**
     * Double-checked open under the instance lock; it checks only for null, so a handle closed
     * elsewhere is returned as is, which is the case ensureSingLiteDb covers.
     */
    public SQLiteDatabase getSingLiteDb() {
        if (singLiteDb == null) {
            synchronized (instance) {
                if (singLiteDb == null) {
                    openSingLiteDb();
                }
            }
        }
        return singLiteDb;
    }

    /**
     * Reads the user id only when no database is open, so an open file stays tied to the user it
     * was opened for until closeLoginedDb; it returns null when uid is 0 or the open failed.
     */
    public SQLiteDatabase getLoginedDb() {
        if (loginedDb == null) {
            synchronized (instance) {
                if (loginedDb == null) {
                    openLoginedDb(App.getInstance().getUserId());
                }
            }
        }
        return loginedDb;
    }

    /**
     * Covers both a handle never opened and one that was closed, then opens through
     * reopenSingLiteDb and getSingLiteDb; callers that need the handle still call getSingLiteDb.
     */
    public void ensureSingLiteDb() {
        if (singLiteDb == null || !singLiteDb.isOpen()) {
            reopenSingLiteDb();
        }
    }
}
