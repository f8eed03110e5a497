/*
 * Maps audio URLs to files under the MP3 audio directory, and downloads them there through the
 * inherited ResDownloader download routine.
 */
package download;

import com.fensalin.singlite.deprecate.utils.FileUtil;
import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import net.ProgressCallback;
import app.material.UriUtilsKt;

public final class Mp3ResDownloader extends ResDownloader {
    @Override
    public String getName() {
        return "Mp3ResDownloader";
    }

    public final boolean isCached(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // A URL that uriToFile cannot turn into a file counts as not cached.
        File localFile = getLocalFile(url);
        return localFile != null && localFile.exists();
    }

    public final File getLocalFile(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        File uriToFile = UriUtilsKt.uriToFile(url);
        if (uriToFile == null) {
            return null;
        }
        // The whole path of the converted file is nested under mp3AudioPath. A converted path of
        // /a/b.mp3 therefore ends up at mp3AudioPath followed by /a/b.mp3.
        return new File(FileUtil.mp3AudioPath(), uriToFile.getPath());
    }

    public final Object download(String str, ProgressCallback progressCallback, Continuation<? super File> continuation) {
        // The check throws if the directory is null. The returned Object is either the downloaded
        // File or the Kotlin coroutine suspension marker.
        String mp3AudioPath = FileUtil.mp3AudioPath();
        Intrinsics.checkNotNullExpressionValue(mp3AudioPath, "mp3AudioPath()");
        return download(str, mp3AudioPath, progressCallback, continuation);
    }
}
