/*
 * Zips the SDK .log files in the agora log directory into a new agora_<millis>.zip and reports
 * that archive when the remote config allows it. LogUploader is a stateless Function0 singleton
 * whose invoke BaseAgoraEngine runs on a background thread when leaving a channel.
 */
package agora.voice;

import kotlin.Unit;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import java.io.File;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util2.ZipUtil;

import app.diagnostics.ReportUtil;

import kotlin.text.StringsKt;

final class LogUploader extends Lambda implements Function0 {
    public static final LogUploader INSTANCE = new LogUploader();

    LogUploader() {
        super(0);
    }

    private static final boolean isLogFile(File file) {
        Intrinsics.checkNotNullParameter(file, "pathname");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "pathname.name");
        return StringsKt.endsWith(name, ".log", false);
    }

    @Override
    public Object invoke() {
        upload();
        return Unit.INSTANCE;
    }

    public final void upload() {
        try {
            // The millisecond timestamp gives each upload its own archive name.
            File zipFile = new File(FileUtil.agoraLogPath(), "agora_" + System.currentTimeMillis() + ".zip");
            File[] listFiles = new File(FileUtil.agoraLogPath()).listFiles(file -> isLogFile(file));
            // Nothing is zipped or reported when there are no .log files, and any exception ends
            // the attempt silently.
            if (listFiles != null && listFiles.length > 0) {
                ZipUtil.zipFiles(Arrays.asList(Arrays.copyOf(listFiles, listFiles.length)), zipFile.getPath(), true);
                if (zipFile.exists() && ReportUtil.getConfig().agoraLogUploadEnabled) {
                    ReportUtil.reportFile("agorasdk",zipFile);
                }
            }
        } catch (Exception unused) {
        }
    }
}
