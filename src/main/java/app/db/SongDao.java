/*
 * Persists DownloadRecord objects in the my_song table of the database returned by getLoginedDb,
 * using the time_span column (filled from songId) as the lookup key. toContentValues and
 * cursorToSong are paired mappings: full-row writes go through the first and reads through the
 * second, so a column changed in one must change in the other. The url field is stored encrypted
 * under a key built from songId, so reading time_span must come before decrypting. One shared
 * instance is handed out by getInstance until resetInstance clears it.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.music.DownloadRecord;
import app.util.DesCipher;
import codec.Base64Util;

public class SongDao {
    /**
     * Bound once in the constructor; a different handle is only picked up after resetInstance and
     * a fresh getInstance call.
     */
    private SQLiteDatabase db;
    private static SongDao instance;

    private static final String[] songColumns = {
            "song_id",
            "singer",
            "",
            "song_name",
            "time_span",
            "type",
            "lyric_url",
            "song_time"
    };

    /**
     * Takes whatever getLoginedDb returns at construction time and keeps it for the life of this
     * object.
     */
    private SongDao(Context context) {
        db = SingLiteDbManager.getInstance(context).getLoginedDb();
    }

    /**
     * Double-checked creation: the outer null test skips the lock on later calls, and the inner
     * one stops two threads that both saw null from each building an instance. The context is used
     * only by the call that creates the instance.
     */
    public static SongDao getInstance(Context context) {
        if (instance == null) {
            synchronized (SongDao.class){
                if (instance == null)
                    instance = new SongDao(context);
            }
        }
        return instance;
    }

    /**
     * Maps fields to columns whose names often differ from the field names (songId goes to
     * time_span, audioPath to singer, savedName to song_name); cursorToSong reads the same columns
     * back into the same fields, so both lists must stay in step.
     */
    private ContentValues toContentValues(DownloadRecord song){
        ContentValues values = new ContentValues();
        values.put("song_id", song.getState());
        values.put("song_name", song.savedName);
        values.put("singer", song.audioPath);
        values.put("", song.status);
        values.put("time_span", song.songId);
        values.put("song_time", song.lastModified);
        values.put("type", song.retryCount);
        values.put("lyric_url", song.description);
        values.put("upload_id", song.quality);
        values.put("song_desc", song.artist);
        values.put("", song.playCount);
        values.put("headset", song.copyright);
        values.put("volume", song.showTag);
        values.put("mode", song.hot);
        values.put("chorus_id", song.chorusVer);
        values.put("upload_progress", song.joinStatus);
        values.put("mv_offset", song.duration);
        values.put("record_type", song.isMyImport);
        values.put("chorus_uid", song.bitrate);
        values.put("music_cover", song.channel);
        values.put("music_orig", song.priority);
        values.put("music_id", song.errorCode);
        // score 以 time_span 为密钥加密后存储
        values.put("score",
                Base64Util.encode(DesCipher.encryptDes(song.url.getBytes(), song.songId+"")));
        values.put("sound_effect", song.count);
        values.put("voice_offset", song.musicId);
        values.put("human_volumn", song.progress);
        values.put("music_volumn", song.speed);
        values.put("size_type", song.name);
        values.put("start_ms", song.startPos);
        values.put("end_ms", song.endPos);
        values.put("accompany_duration", song.lastPlayPos);
        values.put("game_scene_id", song.reqType);
        values.put("game_score", song.reqNum);
        values.put("unlock_game_tool", song.musicCover);
        values.put("unlock_game_tool_idx", song.scoreVersion);
        values.put("data_type", song.area);
        values.put("circle_id", song.circleId);
        values.put("circle_name", song.tag);
        // Booleans are stored as 1 or 0; cursorToSong treats only 1 as true, so any other stored
        // value reads back as false.
        values.put("is_ai_sound_repair", song.isFavorite ? 1 : 0);
        values.put("is_whole_song_refinement", song.isCached ? 1 : 0);
        values.put("from_quicksing_main", song.isPlayed ? 1 : 0);
        return values;
    }

    /**
     * Reads the row the cursor is currently on, so the caller must move it to a row first; returns
     * null only when the cursor is closed. upload_id is read only when needUploadId is true,
     * otherwise quality stays 0.
     */
    private DownloadRecord cursorToSong(Cursor cursor, boolean needUploadId){
        if(cursor.isClosed())
            return null;
        int song_id = cursor.getInt(cursor.getColumnIndex("song_id"));
        int uploadid = 0;
        if(needUploadId)
            uploadid = cursor.getInt(cursor.getColumnIndex("upload_id"));
        String music_name = cursor.getString(cursor.getColumnIndex("song_name"));
        int lrc_path = cursor.getInt(cursor.getColumnIndex(""));
        String mp3_path = cursor.getString(cursor.getColumnIndex("singer"));
        int category = cursor.getInt(cursor.getColumnIndex("type"));
        long time_span = cursor.getLong(cursor.getColumnIndex("time_span"));
        long datetime = cursor.getLong(cursor.getColumnIndex("song_time"));
        String lrc_url = cursor.getString(cursor.getColumnIndex("lyric_url"));
        String singer = cursor.getString(cursor.getColumnIndex("song_desc"));

        int headset = cursor.getInt(cursor.getColumnIndex("headset"));
        int volume = cursor.getInt(cursor.getColumnIndex("volume"));
        int mode = cursor.getInt(cursor.getColumnIndex("mode"));
        int chorus_id = cursor.getInt(cursor.getColumnIndex("chorus_id"));

        DownloadRecord song = new DownloadRecord();
        song.setState(song_id);
        song.savedName = music_name;
        song.audioPath = mp3_path;
        song.quality = uploadid;
        song.retryCount = category;
        // songId must be set here, before the score column is decrypted below, because its decimal
        // string is the key: for time_span 1500 the key is "1500", the same key toContentValues
        // used when writing.
        song.songId = time_span;
        song.lastModified = datetime;
        song.artist = singer;
        song.status = lrc_path;

        song.description = lrc_url;
        song.playCount = cursor.getInt(cursor.getColumnIndex(""));
        song.copyright = headset;
        song.showTag = volume;
        song.hot = mode;
        song.chorusVer = chorus_id;

        song.joinStatus = cursor.getInt(cursor.getColumnIndex("upload_progress"));
        song.duration = cursor.getLong(cursor.getColumnIndex("mv_offset"));
        song.isMyImport = cursor.getInt(cursor.getColumnIndex("record_type"));
        song.bitrate = cursor.getInt(cursor.getColumnIndex("chorus_uid"));

        song.channel = cursor.getString(cursor.getColumnIndex("music_cover"));
        song.priority = cursor.getString(cursor.getColumnIndex("music_orig"));
        song.errorCode = cursor.getInt(cursor.getColumnIndex("music_id"));
        // Any exception while reading, decoding or decrypting score leaves url as "-1" instead of
        // failing the whole row.
        try {
            song.url = new String(DesCipher.decryptDes(Base64Util.decode(cursor.getString(cursor.getColumnIndex("score"))),(song.songId+"")));
        }catch (Exception e){
            song.url = "-1";
        }
        song.count = cursor.getInt(cursor.getColumnIndex("sound_effect"));
        song.musicId = cursor.getInt(cursor.getColumnIndex("voice_offset"));
        song.progress = cursor.getFloat(cursor.getColumnIndex("human_volumn"));
        song.speed = cursor.getFloat(cursor.getColumnIndex("music_volumn"));
        song.name = cursor.getString(cursor.getColumnIndex("size_type"));
        song.startPos = cursor.getLong(cursor.getColumnIndex("start_ms"));
        song.endPos = cursor.getLong(cursor.getColumnIndex("end_ms"));
        song.lastPlayPos = cursor.getLong(cursor.getColumnIndex("accompany_duration"));
        song.reqType = cursor.getInt(cursor.getColumnIndex("game_scene_id"));
        song.reqNum = cursor.getInt(cursor.getColumnIndex("game_score"));
        song.musicCover = cursor.getString(cursor.getColumnIndex("unlock_game_tool"));
        song.scoreVersion = cursor.getInt(cursor.getColumnIndex("unlock_game_tool_idx"));
        song.area = cursor.getInt(cursor.getColumnIndex("data_type"));
        song.circleId = cursor.getInt(cursor.getColumnIndex("circle_id"));
        song.tag = cursor.getString(cursor.getColumnIndex("circle_name"));

        song.isFavorite = cursor.getInt(cursor.getColumnIndex("is_ai_sound_repair")) == 1;
        song.isCached = cursor.getInt(cursor.getColumnIndex("is_whole_song_refinement")) == 1;
        song.isPlayed = cursor.getInt(cursor.getColumnIndex("from_quicksing_main")) == 1;
        return song;
    }

    /**
     * Returns the first my_song row whose time_span equals timeSpan, or null when no row matches
     * or the query throws. The row is read without upload_id, so the returned record's quality is
     * 0.
     */
    public DownloadRecord findByTimeSpan(long timeSpan){
        StringBuffer strSQL = null;
        Cursor cursor = null;
        try
        {
            strSQL = new StringBuffer("select * from ")
                    .append("my_song")
                    .append(" where ")
                    .append("time_span")
                    .append(" =?");
            cursor = db.rawQuery(strSQL.toString(),new String[]{String.valueOf(timeSpan)});
            // Only the first row is used if several rows share the same time_span.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                DownloadRecord ms = cursorToSong(cursor,false);
                cursor.close();
                return ms;
            } else {
                if(cursor!=null && !cursor.isClosed())
                    cursor.close();
                return null;
            }
        }
        catch (Exception e)
        {
            if(cursor!=null && !cursor.isClosed())
                cursor.close();
        }
        finally{
            // Runs after both returns and after a swallowed exception; the isClosed test skips
            // cursors the branches above already closed.
            if(cursor!=null && !cursor.isClosed())
                cursor.close();
        }
        return null;
    }

    /**
     * Clears the shared reference so the next getInstance builds a new DAO and fetches the
     * database again; objects already holding this DAO keep its old handle.
     */
    public void resetInstance(){
        instance=null;
    }

    /**
     * 按 time_span 更新数据库中已存在的歌曲记录
     */
    public int updateSong(DownloadRecord record) {
        if(db == null)
            return 0;
        if (record == null)
            return 0;
        ContentValues value = toContentValues(record);
        // time_span is the match key, so it is dropped from the values and the update leaves that
        // column as it is; every other mapped column is overwritten from the record.
        value.remove("time_span");
        // Returns the number of rows updated, 0 when no row has time_span equal to the record's
        // songId; for songId 1500 the where argument is "1500".
        return db.update("my_song",value,
                "time_span=?", new String[]{String.valueOf(record.songId)});
    }

    //只更新 status 字段
    public int updateSongField(DownloadRecord song) {
        if(db == null)
            return 0;
        if (song == null)
            return 0;
        // A fresh ContentValues holding one column, so no other column of the matched rows is
        // touched.
        ContentValues value = new ContentValues();
        value.put("", song.status);
        return db.update("my_song",value,
                "time_span=?", new String[]{String.valueOf(song.songId)});
    }

}
