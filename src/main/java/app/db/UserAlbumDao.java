/*
 * Stores MediaFile entries in the user_album table, filtered by user id, and purges entries whose
 * modify time is seven or more days old. Most methods are synchronized on the shared instance, so
 * insertMissing runs its exists check and insert for each file without another synchronized call
 * interleaving. Inserts stamp modify with the current time, and the purge runs when the instance
 * is first built and whenever deleteExpired is called.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.model.MediaFile;
import app.util.LogUtil;

public class UserAlbumDao{
    private SQLiteDatabase db;
    private static UserAlbumDao instance;

    /**
     * Expired rows are purged right away, so the call that creates the instance also pays for one
     * delete.
     */
    private UserAlbumDao(Context context) {
        db = SingLiteDbManager.getInstance(context).getSingLiteDb();
        deleteExpired();
    }

    public static UserAlbumDao getInstance(Context context){
        if (instance == null) {
            synchronized (UserAlbumDao.class){
                if(instance == null)
                    instance = new UserAlbumDao(context);
            }
        }
        return instance;
    }

    /**
     * Inverse of cursorToAlbum; both must use the same columns.
     */
    private ContentValues toContentValues(MediaFile albumItem){
        ContentValues values = new ContentValues();
        values.put("", albumItem.mediaId);
        values.put("uid", albumItem.userId);
        values.put("path", albumItem.filePath);
        values.put("delete_at", albumItem.deleteAt);
        values.put("create_at", albumItem.createAt);
        values.put("modify", albumItem.modifyTime);
        return values;
    }

    /**
     * Returns null for a null or closed cursor; otherwise reads the current row, so the caller
     * must have positioned the cursor.
     */
    private MediaFile cursorToAlbum(Cursor cursor){
        if(cursor == null || cursor.isClosed())
            return null;
        int id = cursor.getInt(cursor.getColumnIndex(""));
        int userId = cursor.getInt(cursor.getColumnIndex("uid"));
        String path = cursor.getString(cursor.getColumnIndex("path"));
        long deleteAt = cursor.getLong(cursor.getColumnIndex("delete_at"));
        long createAt = cursor.getLong(cursor.getColumnIndex("create_at"));
        long modify = cursor.getLong(cursor.getColumnIndex("modify"));
        MediaFile albumItem = new MediaFile();
        albumItem.mediaId = id;
        albumItem.userId = userId;
        albumItem.filePath = path;
        albumItem.deleteAt = deleteAt;
        albumItem.createAt = createAt;
        albumItem.modifyTime = modify;
        return albumItem;
    }

    public synchronized void deleteByUid(int uid){
        if(db == null || !db.isOpen())
            return;
        db.delete("user_album",
                "uid=?",
                new String[]{String.valueOf(uid)});
    }

    /**
     * Returns -1 when the database is unavailable, otherwise the number of rows deleted, which is
     * 0 when no row matches both uid and id.
     */
    public synchronized int deleteByUidAndId(int uid, int mediaId){
        if(db == null || !db.isOpen())
            return -1;
        return db.delete("user_album",
                "uid=? and id=?",
                new String[]{String.valueOf(uid), String.valueOf(mediaId)});
    }

    /**
     * True when at least one row matches; a closed database or a query error gives false, so a
     * failure reads the same as absent.
     */
    public synchronized boolean exists(int uid, int mediaId){
        Cursor cursor = null;
        if(db == null || !db.isOpen())
            return false;
        try {
            cursor = db.query("user_album", null,
                    "uid=? and id=?",
                    new String[]{String.valueOf(uid), String.valueOf(mediaId)}, null, null, null);
            if(cursor != null && cursor.moveToFirst())
                return true;
        } catch (Exception e) {
            LogUtil.logWarning("", e.toString());
        } finally {
            if(cursor != null)
                cursor.close();
        }
        return false;
    }

    /**
     * Rows come newest create_at first. Returns null instead of an empty list when the database is
     * closed or nothing was collected; rows added before an exception are still returned.
     */
    public synchronized ArrayList<MediaFile> listByUid(int uid){
        Cursor cursor = null;
        if(db == null || !db.isOpen())
            return null;
        ArrayList<MediaFile> albumList = new ArrayList<>();
        try {
            cursor = db.query("user_album", null, "uid=?",
                    new String[]{String.valueOf(uid)}, null, null, "create_at desc");
            if(cursor == null)
                return albumList.size() == 0 ? null : albumList;
            while (cursor.moveToNext()) {
                MediaFile albumItem = cursorToAlbum(cursor);
                if(albumItem != null)
                    albumList.add(albumItem);
            }
        } catch (Exception e) {
            LogUtil.logWarning("", e.toString());
        } finally {
            if(cursor != null)
                cursor.close();
        }
        return albumList.size() == 0 ? null : albumList;
    }

    public synchronized long insert(MediaFile albumItem){
        if(db == null || !db.isOpen())
            return -1;
        if(albumItem == null)
            return -1;
        // Overwrites whatever modifyTime the caller set, so each insert restarts the seven-day
        // expiry for that row.
        albumItem.modifyTime = System.currentTimeMillis();
        ContentValues value = toContentValues(albumItem);
        return db.insert("user_album", null, value);
    }

    /**
     * Each file is checked by its own userId and mediaId. The nested exists and insert calls
     * re-enter this instance's lock, which Java monitors allow. A null list throws from the loop.
     */
    public synchronized void insertMissing(int uid, ArrayList<MediaFile> remoteFiles){
        if(db == null || !db.isOpen())
            return;
        for (MediaFile mediaFile: remoteFiles) {
            if (!exists(mediaFile.userId, mediaFile.mediaId))
                insert(mediaFile);
        }
    }

    /**
     * Not synchronized, and any error is logged rather than thrown.
     */
    public void deleteExpired(){
        if(db == null || !db.isOpen())
            return;
        try {
            // The cutoff is now minus 604800000 ms (7*24*3600*1000, which fits in an int); because
            // of <=, a row modified exactly at the cutoff is deleted too.
            int result = db.delete("user_album",
                    "modify <= ?",
                    new String[]{String.valueOf(System.currentTimeMillis() - 7 * 24 * 3600 * 1000)});
            LogUtil.info("TEST", "delete useralbum over 7 days, count " + result);
        } catch (Exception e) {
            LogUtil.logWarning("", e.toString());
        }
    }

}
