/*
 * Maps each media kind a picker may allow to its mime type, and groups the constants into image,
 * video and audio sets through the three static methods.
 */
package app.picker;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** The media kinds a picker may allow, by mime type. */
public enum MediaType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MP4("video/mp4"),
    MPEG("video/mpeg"),
    QUICKTIME("video/quicktime"),
    MP3("audio/mpeg"),
    AAC("audio/aac"),
    WAV("audio/x-wav");

    private final String mimeType;

    MediaType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Each call builds a new EnumSet and wraps it read-only, so a caller cannot change a group; to
     * combine groups, copy them into a set of its own.
     */
    public static Set<MediaType> imageTypes() {
        return Collections.unmodifiableSet(EnumSet.of(JPEG, PNG, GIF, BMP, WEBP));
    }

    public static Set<MediaType> videoTypes() {
        return Collections.unmodifiableSet(EnumSet.of(MP4, MPEG, QUICKTIME));
    }

    public static Set<MediaType> audioTypes() {
        return Collections.unmodifiableSet(EnumSet.of(MP3, AAC, WAV));
    }
}
