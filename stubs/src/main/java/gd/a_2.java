// Stands for OkGo's DownloadListener under its shrunk name: e onStart, c onProgress, a onError, b onFinish, d onRemove.
package gd;

import java.io.File;

public abstract class a_2 extends ProgressCallback {
    public a_2(Object tag) {
        super(tag);
    }

    public abstract void a(g_2 progress);

    public abstract void b(File file, g_2 progress);

    public abstract void c(g_2 progress);

    public abstract void d(g_2 progress);

    public abstract void e(g_2 progress);

    @Override
    public final void onStart(DownloadTask task) {
        e((g_2) task);
    }

    @Override
    public final void onCancel(DownloadTask task) {
        c((g_2) task);
    }

    @Override
    public final void onError(DownloadTask task) {
        a((g_2) task);
    }

    @Override
    public final void onFinish(File file, DownloadTask task) {
        b(file, (g_2) task);
    }

    @Override
    public final void onRemove(DownloadTask task) {
        d((g_2) task);
    }
}
