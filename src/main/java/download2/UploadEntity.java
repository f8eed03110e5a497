/*
 * Wraps an HTTP entity so its body is copied in 4096-byte chunks through a counting stream that
 * reports the running byte total to a listener. The copy stops early once the owning FutureTask is
 * cancelled.
 */
package download2;

import android.util.Log;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.FutureTask;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class UploadEntity extends HttpEntityWrapper {

    private final ProgressListener listener;
    private InputStream input;
    private FutureTask task;

    public UploadEntity(FutureTask task, HttpEntity entity, ProgressListener listener) {
        super(entity);
        this.listener = listener;
        this.task = task;
        try {
            // An IOException here leaves input null, and writeTo then tries getContent() instead.
            input = entity.getContent();
        } catch (IOException ignore) {
        }
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        if (input == null) {
            input = getContent();
        }
        ProgressOutputStream progressOutputStream;
        progressOutputStream = new ProgressOutputStream(out, listener);
        try {
            byte[] tmp = new byte[4096];
            int l;
            while ((l = input.read(tmp)) != -1) {
                // Checked after each read and before the write, so a cancel drops the chunk just
                // read and ends the body short.
                if (task.isCancelled()){
                    Log.i("UploadManager", "cancelled when writeTo ");
                    break;
                }

                progressOutputStream.write(tmp, 0, l);
            }
            progressOutputStream.flush();
        } finally {
            // The source stream is closed even when writing throws.
            input.close();
        }
    }

    public interface ProgressListener {
        void onProgress(long transferred);
    }

    public static class ProgressOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private long transferred;

        ProgressOutputStream(OutputStream out, ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            out.write(buffer, offset, length);
            transferred += length;
            // The listener gets the cumulative count, not the size of each write. For example, it
            // gets 4096 and then 8192 after two full chunks.
            listener.onProgress(transferred);
        }

        @Override
        public void write(int oneByte) throws IOException {
            out.write(oneByte);
            transferred++;
            listener.onProgress(transferred);
        }
    }

}
