/*
 * Builds file paths for a song's audio files and reads a song's duration into its lastModified
 * field. The static methods delegate to the nested Companion. loadDuration first takes the song's
 * plain path from getSongFilePath. For a known build flavor and a song with serverId 0 it asks
 * AudioProcessor for the duration; otherwise it opens the file with MediaPlayer. It returns true
 * only when it stored a value.
 */
package analytics;

import android.media.MediaPlayer;
import android.net.Uri;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.jniuse.AudioProcessor;

import app.build.BuildFlavor;
import app.build.UrlConfig;
import app.music.Song;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class SongFiles {

    /**
     * Single holder of the real implementations, reached by the static wrappers below.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /** The static forms of Companion's paths for Kotlin callers. */
    public static String getSongFilePath(int songId, boolean noOrig) {
        return Companion.getSongFilePath(songId, noOrig);
    }

    public static String getAccompanyFilePath(int songId) {
        return Companion.getAccompanyFilePath(songId);
    }

    public static boolean loadDuration(Song song) {
        return Companion.loadDuration(song);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getAccompanyFilePath(int songId) {
            // For songId 42 this is the file "org_42.mp3" inside FileUtil.accompanyPath(),
            // returned as an absolute path.
            File mAccompanyFile = new File(FileUtil.accompanyPath(), "org_" + songId + ".mp3");

            String file = mAccompanyFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(file, "File(FileUtil.accompanyP\u2026songId.mp3\").absolutePath");

            return file;
        }

        public final boolean loadDuration(Song song) {
            Intrinsics.checkNotNullParameter(song, "song");

            int songId = song.getId();
            String path = this.getSongFilePath(songId, false);
            // This branch does not check whether the file exists; it relies on getOrgDuration
            // returning zero or less for an unusable path, in which case the method returns false.
            if (BuildFlavor.isKnownFlavor() && song.serverId == 0) {
                int duration = AudioProcessor.INSTANCE.getOrgDuration(path, App.getContext());
                if (duration > 0) {
                    song.lastModified = duration;
                    return true;
                }

            } else {
                File file = new File(path);
                if (file.exists()) {
                    // MediaPlayer.create returns null when the file cannot be opened, and then the
                    // method returns false.
                    MediaPlayer player = MediaPlayer.create(App.getContext(), Uri.parse(path));
                    if (player != null) {

                        int duration = player.getDuration();
                        boolean result = false;
                        // Any nonzero value, negative included, is stored and reported as success.
                        if (duration != 0) {
                            song.lastModified = duration;
                            result = true;
                        }
                        // Released before returning, so each call frees the player it created.
                        player.release();

                        return result;
                    }
                }
            }

            return false;
        }

        public final String getSongFilePath(int songId, boolean noOrig) {
            // With songId 42 this gives accompanyDirPath + "norig_42.hsing" when noOrig is true,
            // and accompanyDirPath + "42.hsing" otherwise. Both names are joined to the directory
            // string without adding a separator.
            return noOrig ? UrlConfig.accompanyDirPath + "norig_" + songId + ".hsing" : UrlConfig.accompanyDirPath + songId + ".hsing";
        }
    }
}
