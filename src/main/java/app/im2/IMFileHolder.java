/*
 * Mutable holder that keeps an IMFileView together with its MediaBean message and two upload ints,
 * state and progress, through plain getters and setters.
 */
package app.im2;

import app.data2.MediaBean;

import com.fensalin.singlite.function.im.view.IMFileView;

public class IMFileHolder {

    private IMFileView fileView;
    private MediaBean message;
    /**
     * No setter checks its argument: both upload ints start at 0 and accept any value, and the
     * references may stay null.
     */
    private int uploadState;
    private int uploadProgress;

    public IMFileView getFileView() {
        return fileView;
    }

    public MediaBean getMessage() {
        return message;
    }

    public int getUploadState() {
        return uploadState;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setFileView(IMFileView fileView) {
        this.fileView = fileView;
    }

    public void setMessage(MediaBean message) {
        this.message = message;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }
}
