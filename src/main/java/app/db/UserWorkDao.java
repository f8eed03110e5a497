/*
 * Keeps user work records in a local SQLite table, user_works, keyed by the id of each work's song
 * key. A lazily created singleton takes the shared database from SingLiteDbManager and, when first
 * built, deletes rows whose modify time is seven or more days old. save stamps the work with the
 * current time, maps it to columns through toContentValues, then updates or inserts depending on
 * exists. getById reads a row back through fromCursor, which also attaches partner and user
 * objects from UserInfoManager. deleteById, exists, save and getById each check first that the
 * database is non-null and open.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.billing.UserInfoManager;

import app.music.DeviceInfo2;
import app.music.Song;
import app.music.Work;
import app.music.WorkKey;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserWorkDao{
    private static UserWorkDao instance;
    /**
     * Shared database handle from SingLiteDbManager; it may be null or closed, which is why each
     * data method checks it before use.
     */
    private SQLiteDatabase db;

    /**
     * Runs once, when getInstance first builds the singleton, so the expiry purge happens at that
     * point only and not on later accesses.
     */
    private UserWorkDao(Context context) {
        db = SingLiteDbManager.getInstance(context).getSingLiteDb();
        deleteExpiredWorks();
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each building an instance. The context is used only on the
     * first call and ignored afterwards.
     */
    public static UserWorkDao getInstance(Context context) {
        if (instance == null) {
            synchronized (UserWorkDao.class) {
                if (instance == null) {
                    instance = new UserWorkDao(context);
                }
            }
        }
        return instance;
    }

    private void deleteExpiredWorks(){
        if (db != null && db.isOpen()) {
            try {
                // 7 days in milliseconds
                long time = System.currentTimeMillis() - 604800000L;
                int count = db.delete("user_works", "modify <= ?", new String[]{String.valueOf(time)});
                LogUtil.info("TEST","delete user_work over 7 days, count "+count);
            }catch (Exception e){
                LogUtil.logWarning("DB",e.toString());
            }
        }
    }

    /**
     * Maps a work to column values. Device and song columns are added only when those objects are
     * non-null, so an update made without them leaves the stored values in those columns
     * unchanged.
     */
    private ContentValues toContentValues(Work item){
        ContentValues cv = new ContentValues();

        cv.put("uid", item.uid);
        cv.put("desc", item.desc);

        cv.put("delete_at", item.deleteAt);
        cv.put("createAt", item.createAt);
        cv.put("listenCount", item.listenCount);
        cv.put("giftCount", item.giftCount);
        cv.put("commentCount", item.commentCount);
        cv.put("praiseCount", item.praiseCount);
        cv.put("accompany_id", item.musicId);

        cv.put("coins_count", item.charm);
        cv.put("flowers_count", item.flower);

        cv.put("type", item.type);
        cv.put("type_song", item.typeFlag);

        /*chorus work*/
        cv.put("chorus_lyric", item.chorusLyric);
        cv.put("chorus_count", item.chorusCount);
        cv.put("partner_uid", item.partnerId);
        cv.put("chorus_id", item.chorusId);
        cv.put("privacy",item.privacy);

        cv.put("mv_cover",item.mvCover);
        cv.put("mv_offset",item.startMillisecond);

        cv.put("tag_name",item.tagName);
        cv.put("tag_url",item.tagUrl);
        cv.put("tag_aid", item.aid);
        cv.put("tag_type", item.tagType);
        cv.put("tag_app_name", item.tagAppName);
        cv.put("tag_app_url", item.tagAppUrl);
        cv.put("stick", item.stick);

        if(item.device != null){
            cv.put("device_info", item.device.getJson());
        }

        // The song key supplies the row's id column, which exists, save and deleteById all match
        // on.
        if (item.workKey != null){
            Song song = item.workKey;

            cv.put("id", song.id);
            cv.put("path", song.getPath());
            cv.put("song_path_backup", song.backupPath);
            cv.put("lyric", song.lyric);
            cv.put("name", song.title);
            cv.put("song_music_id", song.getMusicId());
            cv.put("song_chorus_id", song.serverId);
        }

        cv.put("score", item.score);
        cv.put("level", item.level);
        cv.put("wh", item.wh);

        // modify holds extraTime, which save sets to the current time just before mapping, so
        // every save restarts the seven-day expiry window.
        cv.put("modify", item.extraTime);

        return cv;
    }

    /**
     * Reads the row the cursor currently points at, so the caller must move the cursor onto a row
     * first. A WorkKey is always built and attached, whatever the song columns hold.
     */
    private Work fromCursor(Cursor cursor){
        if (cursor == null || cursor.isClosed()){
            return null;
        }

        Work item = new Work();

        WorkKey workSong = new WorkKey();
        workSong.id = cursor.getInt(cursor.getColumnIndex("id"));
        workSong.setPath(cursor.getString(cursor
                .getColumnIndex("path")));
        workSong.backupPath = cursor.getString(cursor
                .getColumnIndex("song_path_backup"));
        workSong.lyric = cursor.getString(cursor.getColumnIndex("lyric"));
        workSong.title = cursor.getString(cursor.getColumnIndex("name"));
        workSong.setMusicId(cursor
                .getInt(cursor.getColumnIndex("song_music_id")));
        workSong.serverId = cursor.getInt(cursor
                .getColumnIndex("song_chorus_id"));
        item.workKey = workSong;

        item.uid = cursor.getInt(cursor.getColumnIndex("uid"));
        item.desc = cursor.getString(cursor.getColumnIndex("desc"));

        item.deleteAt = cursor.getLong(cursor.getColumnIndex("delete_at"));
        item.createAt = cursor.getLong(cursor.getColumnIndex("createAt"));
        item.listenCount = cursor.getInt(cursor.getColumnIndex("listenCount"));
        item.giftCount = cursor.getInt(cursor.getColumnIndex("giftCount"));
        item.commentCount = cursor.getInt(cursor.getColumnIndex("commentCount"));
        item.praiseCount = cursor.getInt(cursor.getColumnIndex("praiseCount"));
        item.musicId = cursor.getInt(cursor.getColumnIndex("accompany_id"));
        item.charm = cursor.getInt(cursor.getColumnIndex("coins_count"));
        item.flower = cursor.getInt(cursor.getColumnIndex("flowers_count"));
        item.type = cursor.getInt(cursor.getColumnIndex("type"));
        item.typeFlag = cursor.getInt(cursor.getColumnIndex("type_song"));

        /*chorus work*/
        item.chorusLyric = cursor.getString(cursor.getColumnIndex("chorus_lyric"));
        item.chorusCount = cursor.getInt(cursor.getColumnIndex("chorus_count"));
        item.partnerId = cursor.getInt(cursor.getColumnIndex("partner_uid"));
        item.chorusId = cursor.getInt(cursor.getColumnIndex("chorus_id"));
        item.privacy = cursor.getInt(cursor.getColumnIndex("privacy"));

        item.mvCover = cursor.getString(cursor.getColumnIndex("mv_cover"));
        item.startMillisecond = cursor.getLong(cursor.getColumnIndex("mv_offset"));

        item.tagName = cursor.getString(cursor.getColumnIndex("tag_name"));
        item.tagUrl = cursor.getString(cursor.getColumnIndex("tag_url"));
        item.aid = cursor.getInt(cursor.getColumnIndex("tag_aid"));
        item.tagType = cursor.getInt(cursor.getColumnIndex("tag_type"));
        item.stick = cursor.getInt(cursor.getColumnIndex("stick"));
        item.wh = cursor.getString(cursor.getColumnIndex("wh"));

        item.score = cursor.getInt(cursor.getColumnIndex("score"));
        item.level = cursor.getString(cursor.getColumnIndex("level"));

        // Device info is stored as JSON text. A null value or malformed JSON leaves device unset
        // instead of failing the whole read.
        try{
            String jsonString = cursor.getString(cursor.getColumnIndex("device_info"));
            if (jsonString != null) {
                JSONObject info = new JSONObject(jsonString);

                item.device = DeviceInfo2.fromJson(info);
            }
        }catch (JSONException e){

        }
        // partner and user are not stored in the table; they are looked up by id each time a row
        // is read.
        item.partner = UserInfoManager.getInstance().getUser(item.partnerId, null, null);
        item.user = UserInfoManager.getInstance().getUser(item.uid, null, null);

        item.extraTime = cursor.getLong(cursor.getColumnIndex("modify"));
        item.tagAppName = cursor.getString(cursor.getColumnIndex("tag_app_name"));
        item.tagAppUrl = cursor.getString(cursor.getColumnIndex("tag_app_url"));
        return item;
    }

    /**
     * Returns the number of rows deleted, or -1 when the database is unavailable. A result of 0
     * therefore means the database was open but no row matched.
     */
    public int deleteById(int id){
        int delete = -1;

        if(db != null && db.isOpen()){
            delete = db.delete("user_works",
            "id=?",
            new String[]{String.valueOf(id)});
        }

        return delete;
    }

    /**
     * Matches on item.workKey.id. If workKey is null, the dereference throws inside the try, the
     * exception is logged, and the method returns false.
     */
    public boolean exists(Work item){
        if (db == null || !db.isOpen()){
            return false;
        }

        if(item == null){
            return false;
        }

        Cursor cursor = null;
        try{
            cursor = db.query("user_works",
                    new String[]{"id"}, "id = ?",
                    new String[]{String.valueOf(item.workKey.id)}, null, null, null);
            // True when at least one row has that id. The finally block closes the cursor before
            // the result reaches the caller.
            return (cursor != null && cursor.moveToFirst());

        }catch (Exception e){
            LogUtil.logWarning("DB",e.toString());
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }

        return false;
    }

    public void save(Work item){
        if (db == null || !db.isOpen()){
            return;
        }

        if(item == null){
            return;
        }
        // This also changes the caller's object. It must come before toContentValues so that the
        // new time lands in the modify column.
        item.extraTime = System.currentTimeMillis();

        ContentValues cv = toContentValues(item);

        // The existence check and the write are separate statements. A work whose id is already
        // stored is overwritten instead of duplicated.
        if (exists(item)){
            db.update("user_works", cv, "id = ?", new String[]{String.valueOf(item.workKey.id)});
        }else {
            db.insert("user_works", null, cv);
        }
    }

    public Work getById(int id) {
        if (db == null || !db.isOpen()) {
            return null;
        }

        Cursor cursor = null;
        Work work = null;

        try {
            // id is an int, so the concatenation always yields a numeric literal in the WHERE
            // clause.
            cursor = db.rawQuery("SELECT * FROM user_works WHERE id=" + id, null);

            // Only the first matching row is converted. With no match, work stays null, as it does
            // on any exception.
            if (cursor != null && cursor.moveToFirst()) {
                work = fromCursor(cursor);
            }

        } catch (Exception e) {
            LogUtil.logWarning("DB", e.toString());
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return work;
    }
}
