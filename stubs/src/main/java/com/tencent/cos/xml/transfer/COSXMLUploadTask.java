// Stand-in for Tencent COS's COSXMLUploadTask: copies the request's Uri into the local COS folder on a background thread,
// reporting progress as it goes and then the stored file's URL (or the failure), on the main thread.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask {
    /** Client error codes, as COS numbers them. */
    static final int INVALID_ARGUMENT = 10000;
    static final int IO_ERROR = 10005;
    static final int USER_CANCELLED = 20000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CosXmlService service;
    private final PutObjectRequest request;
    private volatile boolean cancelled;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    // what happened before a listener was set is kept and handed over when one is
    private CosXmlResult result;
    private CosXmlClientException failure;

    COSXMLUploadTask(CosXmlService service, PutObjectRequest request) {
        this.service = service;
        this.request = request;
    }

    void start() {
        Thread thread = new Thread(this::run, "cos-upload");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        File target = service.objectFile(request.getBucket(), request.getPath());
        if (request.getUri() == null) {
            finish(null, new CosXmlClientException(INVALID_ARGUMENT, "no source", null));
            return;
        }
        try (InputStream in = service.getContext().getContentResolver().openInputStream(request.getUri())) {
            if (in == null) {
                throw new IOException("cannot open " + request.getUri());
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot make " + parent);
            }
            long total = Math.max(in.available(), 1);
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            try (OutputStream out = new FileOutputStream(target)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (cancelled) {
                        throw new InterruptedIOException();
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    total = Math.max(total, done);
                    long complete = done;
                    long all = total;
                    main.post(() -> {
                        CosXmlProgressListener listener = progressListener;
                        if (listener != null) {
                            listener.onProgress(complete, all);
                        }
                    });
                }
            }
            finish(new CosXmlResult(200, target.toURI().toString()), null);
        } catch (InterruptedIOException e) {
            target.delete();
            finish(null, new CosXmlClientException(USER_CANCELLED, "cancelled", e));
        } catch (IOException | SecurityException e) {
            finish(null, new CosXmlClientException(IO_ERROR, e.getMessage(), e));
        }
    }

    private static final class InterruptedIOException extends IOException {
    }

    private void finish(CosXmlResult ok, CosXmlClientException error) {
        main.post(() -> {
            result = ok;
            failure = error;
            deliver();
        });
    }

    private void deliver() {
        CosXmlResultListener listener = resultListener;
        if (listener == null || (result == null && failure == null)) {
            return;
        }
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, failure, null);
        }
        result = null;
        failure = null;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        main.post(() -> {
            resultListener = listener;
            deliver();
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
