package app.songs;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Accompaniments in the list form ("songs" of MyMusic.getMoreMusic for type 3, and the "songList"
 * of a type 3 songbook section). Each entry becomes an app.music.Song through Song.fromListJson.
 */
public class SongListData {

    @SerializedName("songs")
    private List<Song> songs;

    public List<Song> getSongs() {
        return songs;
    }

    /** Entries that fail to parse are skipped; a null list gives an empty one. */
    public static List<app.music.Song> toSongItems(List<Song> items) {
        return SongPageData.toSongs(items, true);
    }

    /** One accompaniment in the list form: "path" the accompaniment, "name" its title. */
    public static class Song {
        @SerializedName("id")
        public int id;
        @SerializedName("music_id")
        public int musicId;
        @SerializedName("name")
        public String name;
        @SerializedName("path")
        public String path;
        @SerializedName("path_backup")
        public List<String> pathBackup;
        @SerializedName("lyric")
        public String lyric;
        @SerializedName("desc")
        public String desc;
        @SerializedName("music_guide")
        public String musicGuide;
        @SerializedName("vip")
        public int vip;
        @SerializedName("tag")
        public String tag;
        @SerializedName("copyright")
        public int copyright;
        @SerializedName("count")
        public int count;
        @SerializedName("song_cover")
        public String songCover;
    }
}
