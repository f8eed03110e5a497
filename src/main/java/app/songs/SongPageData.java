package app.songs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A page of accompaniments in the detail form ("list" and "isEnd" of MyMusic.getMoreMusic, and the
 * "musicList" of a songbook section). Each entry becomes an app.music.Song through
 * Song.fromDetailJson, so both forms are read by the same rules.
 */
public class SongPageData {

    @SerializedName("list")
    private List<SongInfo> list;

    /** 1 when this is the last page; 0 when more follow. */
    @SerializedName("isEnd")
    private int isEnd;

    public List<SongInfo> getList() {
        return list;
    }

    public int getIsEnd() {
        return isEnd;
    }

    /** Entries that fail to parse are skipped; a null list gives an empty one. */
    public static List<app.music.Song> toSongItems(List<SongInfo> infos) {
        return toSongs(infos, false);
    }

    /** Each entry through Gson back to JSON, then the list form's parser or the detail form's. */
    static List<app.music.Song> toSongs(List<?> entries, boolean listForm) {
        List<app.music.Song> songs = new ArrayList<>();
        if (entries == null) {
            return songs;
        }
        Gson gson = new Gson();
        for (Object entry : entries) {
            if (entry == null) {
                continue;
            }
            try {
                JSONObject json = new JSONObject(gson.toJson(entry));
                songs.add(listForm ? app.music.Song.fromListJson(json) : app.music.Song.fromDetailJson(json));
            } catch (JSONException e) {
                // skipped
            }
        }
        return songs;
    }

    /** One accompaniment in the detail form: "music" the accompaniment, "music_guide" with the voice. */
    public static class SongInfo {
        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public int type;
        @SerializedName("name")
        public String name;
        @SerializedName("artist")
        public String artist;
        @SerializedName("lyric")
        public String lyric;
        @SerializedName("music")
        public String music;
        @SerializedName("path_backup")
        public List<String> pathBackup;
        @SerializedName("music_size")
        public long musicSize;
        @SerializedName("music_guide")
        public String musicGuide;
        @SerializedName("music_guide_backup")
        public List<String> musicGuideBackup;
        @SerializedName("erlo")
        public int erlo;
        @SerializedName("vip")
        public int vip;
        @SerializedName("tag")
        public String tag;
        @SerializedName("copyright")
        public int copyright;
        @SerializedName("count")
        public int count;
        @SerializedName("music_cover")
        public String musicCover;
        @SerializedName("score_file")
        public String scoreFile;
        @SerializedName("hot")
        public int hot;
    }
}
