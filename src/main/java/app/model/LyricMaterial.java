package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A lyric font of the template font list (SongTemplate.getFontList): ttf is the name templates
 * refer to it by, url where its file is downloaded from. Filled only through the SerializedName
 * keys.
 */
public final class LyricMaterial {

    @SerializedName("ttf")
    private String ttf;

    @SerializedName("url")
    private String url;

    public final String getTtf() {
        return this.ttf;
    }

    public final String getUrl() {
        return this.url;
    }
}
