/*
 * Holds one song's catalogue data, filled from server JSON by two factories, fromDetailJson for a
 * detail payload and fromListJson for a list entry, which read some fields from different keys.
 * Most fields are copied only when their key is present, leaving Java defaults otherwise, while
 * the opt reads default to 0 or "". A present value that cannot be read as the wanted type throws
 * JSONException to the caller, except inside the backup-path arrays. Identity runs through
 * getId(): equals, hashCode and buildCacheKey all use it, and it returns the number in mvid
 * instead of id whenever youtubeId is non-empty.
 */
package app.music;

import android.text.TextUtils;

import com.fensalin.singlite.App;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Song implements Serializable, Cloneable {

    /**
     * Raw server id; getId() returns it only when youtubeId is empty.
     */
    public int id;
    /**
     * fromDetailJson copies "id" here too, while fromListJson reads the separate "music_id" key.
     */
    private int musicId;
    public String title;
    protected String artist;
    public String lyric;
    private int level;
    private long musicSize;
    private int musicType;
    /**
     * Read from "music" by fromDetailJson (as "" when absent) and from "path" by fromListJson
     * (left null when absent).
     */
    private String path;
    private int downloadState;
    public int playCount;

    private int sampleRate;

    private int rank;
    public boolean isNewSong;
    private Map<String, Map<String, Double>> scoreMap;
    public int copyright;
    public int reqType;
    public int reqNum;
    public int area;
    public int chorusVer;
    public int hot;

    public int joinStatus;
    /**
     * Kept as the raw string; isHq() treats only "1" as true.
     */
    public String isHq;
    public String qGuidePath;

    public String musicGuide;

    /**
     * First entry of the "music_guide_backup" array, or musicGuide when that is missing or empty;
     * only fromDetailJson fills it.
     */
    public String musicGuideBackup;

    /**
     * First entry of the "path_backup" array, or path when none was read.
     */
    public String backupPath;

    public boolean isLocal;
    public boolean isDownloaded;
    public int aiRepairFlag;
    public String mp3Encrypt;
    public int sortIndex;
    public int isMyImport;
    public int erlo;
    public String desc;
    public String tag;
    public String tagUrl;
    public String tagName;
    public long qStart;
    public long qEnd;
    public long qDuration;
    /**
     * A non-empty value switches getId() to the number in mvid.
     */
    public String youtubeId;
    /**
     * From "vip" via optInt, so 0 when absent; isVip() is true only for 1.
     */
    public int vipFlag;
    public String cover;
    public String mvid;
    public String channel;
    public boolean isNewUgc;
    public String editUrl;
    public int showTag;
    public int count;
    /**
     * Overwritten by buildCacheKey each time it runs.
     */
    public String keyId;
    /**
     * fromListJson copies "id" here as well as into id.
     */
    public int serverId;
    public int position;
    public int volume;

    public int pageSize;
    public int sortType;
    public int sortOrder;
    public long createTime;
    public String addDate;
    public String scoreUrl;
    /**
     * Kept as the server's string, not parsed into a number.
     */
    public String duration;
    public long lastUsed;
    public long fileSize;
    public int hasGuide;
    public String scoreFile;
    public String musicCover;
    public long lastModified;


    /**
     * Reads a song detail payload: "id" feeds both id and musicId, the audio path comes from
     * "music", tag name and URL come from "mTagName" and "mTagUrl", and type, size, erlo, guide
     * backup, area, request fields, youtube_id, mvid and cover are read here only.
     */
    public static Song fromDetailJson(JSONObject json) throws JSONException {
        Song song = new Song();
        if (json.has("type")) {
            song.setMusicType(json.getInt("type"));
        }
        if (json.has("id")) {
            song.setId(json.getInt("id"));
            song.setMusicId(song.id);
        }
        if (json.has("lyric")) {
            song.setLyric(json.getString("lyric"));
        }
        if (json.has("name")) {
            song.setTitle(json.getString("name"));
        }
        if (json.has("artist")) {
            song.setArtist(json.getString("artist"));
        }

        if (json.has("music_size")) {
            song.setMusicSize(json.getLong("music_size"));
        }
        if (json.has("erlo")) {
            song.erlo = json.getInt("erlo");
        }
        // optString returns "" for a missing key, so musicGuide and path are never null after
        // this; hasMusicGuide() then reports false.
        song.musicGuide = json.optString("music_guide");
        song.path = json.optString("music");
        if (json.has("music_guide_backup")) {
            // A value that is not an array, or an empty array, throws inside the try and leaves
            // the backup null, which the fallback below then replaces.
            try {
                song.musicGuideBackup = json.getJSONArray("music_guide_backup").getString(0);
            } catch (JSONException e) {
            }
        }
        if (json.has("path_backup")) {
            try {
                song.backupPath = json.getJSONArray("path_backup").getString(0);
            } catch (JSONException e) {
            }

        }
        // Runs after both the main path and the backup are read, so the fallback sees the final
        // main value; e.g. no path_backup and "music":"a.mp3" gives backupPath "a.mp3".
        if (TextUtils.isEmpty(song.backupPath)) {
            song.backupPath = song.path;
        }

        if (TextUtils.isEmpty(song.musicGuideBackup)) {
            song.musicGuideBackup = song.musicGuide;
        }
        song.vipFlag = json.optInt("vip");
        if (json.has("tag")) {
            song.tag = json.getString("tag");
        }
        if (json.has("copyright")) {
            song.copyright = json.getInt("copyright");
        }

        if (json.has("showTag")) {
            song.showTag = json.getInt("showTag");
        }

        if (json.has("mTagName")) {
            song.tagName = json.getString("mTagName");
        }

        if (json.has("mTagUrl")) {
            song.tagUrl = json.getString("mTagUrl");
        }

        if (json.has("count")) {
            song.count = json.getInt("count");
        }
        song.area = json.optInt("area");
        song.reqNum = json.optInt("reqNum");
        song.reqType = json.optInt("reqType");
        if (json.has("music_cover")) {
            song.musicCover = json.getString("music_cover");
        }
        if (json.has("score_file")) {
            song.scoreFile = json.getString("score_file");
        }
        if (json.has("chorusVer")) {
            song.chorusVer = json.getInt("chorusVer");
        }
        if (json.has("hot")) {
            song.hot = json.getInt("hot");
        }

        if (json.has("qDuration")) {
            song.qDuration = json.getLong("qDuration");
        }

        if (json.has("qEnd")) {
            song.qEnd = json.getLong("qEnd");
        }

        if (json.has("qStart")) {
            song.qStart = json.getLong("qStart");
        }

        if (json.has("join_status")) {
            song.joinStatus = json.getInt("join_status");
        }

        if (json.has("is_hq")) {
            song.isHq = json.getString("is_hq");
        }

        if (json.has("addDate")) {
            song.addDate = json.getString("addDate");
        }

        if (json.has("is_my_import")) {
            song.isMyImport = json.getInt("is_my_import");
        }

        if (json.has("hasGuide")) {
            song.hasGuide = json.getInt("hasGuide");
        }

        if (json.has("ai_repair_flag")) {
            song.aiRepairFlag = json.getInt("ai_repair_flag");
        }
        if (json.has("mp3_encrypt")) {
            song.mp3Encrypt = json.getString("mp3_encrypt");
        }
        if (json.has("youtube_id")) {
            song.youtubeId = json.getString("youtube_id");
        }
        if (json.has("cover")) {
            song.cover = json.getString("cover");
        }
        if (json.has("mvid")) {
            song.mvid = json.getString("mvid");
        }

        if (json.has("channel")) {
            song.channel = json.getString("channel");
        }

        if (json.has("duration")) {
            song.duration = json.getString("duration");
        }

        if (json.has("isNewUgc")) {
            song.isNewUgc = json.getBoolean("isNewUgc");
        }
        if (json.has("edit_url")) {
            song.editUrl = json.getString("edit_url");
        }
        return song;
    }

    /**
     * Reads a song list entry: "id" also fills serverId, musicId comes from "music_id", and
     * downloadState is always set to 1; youtubeId and mvid are not read, so getId() on the result
     * returns id.
     */
    public static Song fromListJson(JSONObject json) throws JSONException {
        Song song = new Song();
        if (json.has("id")) {
            song.id = json.getInt("id");

            song.serverId = song.id;
        }
        if (json.has("music_id")) {
            song.setMusicId(json.getInt("music_id"));
        }

        if (json.has("path")) {
            song.path = json.getString("path");
        }
        if (json.has("path_backup")) {
            try {
                song.backupPath = json.getJSONArray("path_backup").getString(0);
            } catch (JSONException e) {
            }

        }
        // When neither "path" nor a readable "path_backup" is present, both stay null.
        if (TextUtils.isEmpty(song.backupPath)) {
            song.backupPath = song.path;
        }
        if (json.has("lyric")) {
            song.lyric = json.getString("lyric");
        }
        if (json.has("name")) {
            song.title = json.getString("name");
        }

        if (json.has("desc")) {
            song.desc = json.getString("desc");
        }

        song.musicGuide = json.optString("music_guide");

        song.vipFlag = json.optInt("vip");
        song.downloadState = 1;

        if (json.has("tag")) {
            song.tag = json.getString("tag");
        }
        if (json.has("copyright")) {
            song.copyright = json.getInt("copyright");
        }

        if (json.has("showTag")) {
            song.showTag = json.getInt("showTag");
        }

        if (json.has("tagUrl")) {
            song.tagUrl = json.getString("tagUrl");
        }


        if (json.has("count")) {
            song.count = json.getInt("count");
        }
        if (json.has("music_cover")) {
            song.musicCover = json.getString("music_cover");
        }
        // These three cover reads run in order, so the last key present wins: with both
        // "music_cover" and "mv_cover" given, mv_cover is kept.
        if (json.has("song_cover")) {
            song.musicCover = json.getString("song_cover");
        }
        if (json.has("mv_cover")) {
            song.musicCover = json.getString("mv_cover");
        }
        if (json.has("score_file")) {
            song.scoreFile = json.getString("score_file");
        }

        if (json.has("is_hq")) {
            song.isHq = json.getString("is_hq");
        }
        if (json.has("chorusVer")) {
            song.chorusVer = json.getInt("chorusVer");
        }
        if (json.has("hot")) {
            song.hot = json.getInt("hot");
        }

        if (json.has("qGuidePath")) {
            song.qGuidePath = json.getString("qGuidePath");
        }

        if (json.has("qDuration")) {
            song.qDuration = json.getLong("qDuration");
        }

        if (json.has("qEnd")) {
            song.qEnd = json.getLong("qEnd");
        }

        if (json.has("qStart")) {
            song.qStart = json.getLong("qStart");
        }

        if (json.has("join_status")) {
            song.joinStatus = json.getInt("join_status");
        }

        if (json.has("addDate")) {
            song.addDate = json.getString("addDate");
        }

        if (json.has("is_my_import")) {
            song.isMyImport = json.getInt("is_my_import");
        }
        if (json.has("ai_repair_flag")) {
            song.aiRepairFlag = json.getInt("ai_repair_flag");
        }
        if (json.has("artist")) {
            song.artist = json.getString("artist");
        }

        if (json.has("isNewUgc")) {
            song.isNewUgc = json.getBoolean("isNewUgc");
        }
        if (json.has("edit_url")) {
            song.editUrl = json.getString("edit_url");
        }
        return song;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScoreMap(Map<String, Map<String, Double>> scoreMap) {
        this.scoreMap = scoreMap;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }


    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMusicSize(long musicSize) {
        this.musicSize = musicSize;
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    /**
     * The key has the form "userId#id"; for example, user 7 and song 42 give "7#42". As a side
     * effect, it overwrites keyId.
     */
    public String buildCacheKey() {
        // Reads the current user from the App singleton, so the key depends on who is logged in
        // when this runs.
        int userId = App.getInstance().getUserId();
        // Uses getId() rather than id, so a song with a youtubeId keys on its mvid number.
        String songId = getId() + "";
        keyId = userId + "#" + songId;
        return keyId;
    }

    /**
     * Shallow copy through Object.clone, so the copy shares scoreMap and other object fields with
     * this song; null is returned only if cloning is refused.
     */
    @Override
    public Object clone() {
        Song o = null;
        try {
            o = (Song) super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public int getRank() {
        return rank;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Compares getId() only, so songs with different titles but the same id are equal, and songs
     * with a youtubeId whose mvid fails to parse all compare as id 0.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof Song) && (getId() == ((Song) o).getId());
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Based on getId() to stay consistent with equals; id 5 gives 25 - 5 = 20, ids 0 and 1 both
     * give 0, and large ids wrap in int arithmetic without error.
     */
    @Override
    public int hashCode() {
        return getId() * getId() - getId();
    }

    public int getMusicId() {
        return musicId;
    }

    public String getMusicCover() {
        return musicCover;
    }

    public String getScoreFile() {
        return scoreFile;
    }

    public String getArtist() {
        return artist;
    }

    /**
     * With a non-empty youtubeId the id is parsed from mvid, and a null, non-numeric or
     * out-of-range mvid gives 0; e.g. youtubeId "x", mvid "123" and id 7 return 123.
     */
    public int getId() {

        if (hasYoutubeId()) {
            try {
                return Integer.parseInt(mvid);
            } catch (Exception e) {
                return 0;
            }

        } else {
            return id;
        }

    }

    public String getLyric() {
        return lyric;
    }

    public long getMusicSize() {
        return musicSize;
    }

    public int getMusicType() {
        return musicType;
    }

    public String getPath() {
        return path;
    }

    public int getDownloadState() {
        return downloadState;
    }

    /**
     * Any non-zero hasGuide counts, so 2 or -1 are true.
     */
    public boolean hasGuide() {
        return hasGuide != 0;
    }

    public boolean hasMusicGuide() {
        return !TextUtils.isEmpty(musicGuide);
    }

    /**
     * A null isHq gives false, since the comparison is called on the "1" literal.
     */
    public boolean isHq() {
        return "1".equalsIgnoreCase(isHq);
    }

    /**
     * Only exactly 1 is VIP; 2 returns false.
     */
    public boolean isVip() {
        return vipFlag == 1;
    }

    public boolean hasYoutubeId() {
        return !TextUtils.isEmpty(youtubeId);
    }


    public String getMp3Encrypt() {
        return mp3Encrypt;
    }

}
