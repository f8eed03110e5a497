// Stand-in for the COS SDK's upload task: reads the file and stores it on the local app server stand-in
// (server.AppServer), whose URL for it is the result's accessUrl.
package com.tencent.cos.xml.transfer;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentials;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import server.AppServer;

public class COSXMLUploadTask {
    /** The client error codes of the SDK: a bad argument, a local io failure, a cancelled task. */
    public static final int INVALID_ARGUMENT = 10000;
    public static final int IO_ERROR = 10003;
    public static final int USER_CANCELLED = 30000;

    private final CosXmlService service;
    private final PutObjectRequest request;
    private final Object lock = new Object();
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private volatile boolean cancelled;
    private boolean finished;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlService service, PutObjectRequest request) {
        this.service = service;
        this.request = request;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    /** A listener set after the task finished hears the outcome at once. */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean deliver;
        synchronized (lock) {
            this.resultListener = listener;
            deliver = finished;
        }
        if (deliver) {
            deliver(listener);
        }
    }

    /**
     * Only sets a flag, checked once after the file is read, so a later cancel lets the upload
     * finish and succeed, unlike the SDK, which stops a running transfer.
     */
    public void cancel() {
        cancelled = true;
    }

    void start() {
        Thread t = new Thread(this::run, "cos-upload");
        t.setDaemon(true);
        t.start();
    }

    private void run() {
        try {
            QCloudCredentials credentials = service.credentials();
            if (credentials == null || credentials.getSecretId() == null || credentials.getSecretId().isEmpty()) {
                throw new CosXmlClientException(INVALID_ARGUMENT, "no credentials", null);
            }
            byte[] bytes = read(service.getContext(), request.getUri());
            if (cancelled) {
                throw new CosXmlClientException(USER_CANCELLED, "cancelled", null);
            }
            CosXmlProgressListener progress = progressListener;
            if (progress != null) {
                // Progress is reported once, with the full size, before storing; the SDK reports
                // it repeatedly as bytes are sent. An empty file reports 0 of 1.
                progress.onProgress(bytes.length, Math.max(1, bytes.length));
            }
            String url = AppServer.storeFile(request.getBucket() + "/" + request.getCosPath(), bytes);
            if (url == null) {
                throw new CosXmlClientException(IO_ERROR, "storage not reachable", null);
            }
            CosXmlResult r = new CosXmlResult();
            r.httpCode = 200;
            r.accessUrl = url;
            finish(r, null, null);
        } catch (CosXmlClientException e) {
            finish(null, e, null);
        } catch (Exception e) {
            finish(null, new CosXmlClientException(IO_ERROR, String.valueOf(e.getMessage()), e), null);
        }
    }

    private static byte[] read(Context context, Uri uri) throws Exception {
        if (uri == null) {
            throw new CosXmlClientException(INVALID_ARGUMENT, "no file", null);
        }
        try (InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
                ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new CosXmlClientException(IO_ERROR, "cannot open " + uri, null);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private void finish(CosXmlResult r, CosXmlClientException ce, CosXmlServiceException se) {
        CosXmlResultListener listener;
        synchronized (lock) {
            result = r;
            clientException = ce;
            serviceException = se;
            finished = true;
            listener = resultListener;
        }
        if (listener != null) {
            deliver(listener);
        }
    }

    private void deliver(CosXmlResultListener listener) {
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }
}
