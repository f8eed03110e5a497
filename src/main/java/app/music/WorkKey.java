package app.music;

import org.json.JSONObject;

/**
 * What identifies a work and what it plays: the recorded song (its title, artist, lyric and file)
 * plus the work's own ids. Read from the same JSON object as the Work.
 */
public class WorkKey extends Song {
    private static final long serialVersionUID = 1L;
    public int workId;
    public int songId;
    public int rid;
    public int uid;
    /** Where the work's file is kept on this device; null until it is downloaded or exported. */
    public String localPath;

    /** Never null: absent keys keep their defaults. */
    public static WorkKey fromJson(JSONObject json) {
        WorkKey key = new WorkKey();
        key.setId(json.optInt("id"));
        key.workId = json.optInt("work_id", key.id);
        key.songId = json.optInt("sid", key.id);
        key.rid = json.optInt("rid");
        key.uid = json.optInt("uid");
        key.setMusicId(json.optInt("music_id"));
        key.setTitle(json.optString("name"));
        key.setArtist(json.optString("artist"));
        key.setLyric(json.optString("lyric"));
        key.setPath(json.optString("path"));
        key.desc = json.optString("desc");
        key.musicCover = json.optString("music_cover", null);
        key.scoreUrl = json.optString("score_url", null);
        key.backupPath = json.optString("backup_path", null);
        return key;
    }

    public int getSongId() {
        return songId;
    }

    /** The recorded song's title. */
    public String getSongName() {
        return getTitle();
    }
}
