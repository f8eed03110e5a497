// Stand-in for Tencent IM's V2TIMVideoElem: the local paths, and the video "uploaded" as a file URL.
package com.tencent.imsdk.v2;

import java.io.File;

public class V2TIMVideoElem {
    final String videoPath;
    final String type;
    final int duration;
    final String snapshotPath;

    V2TIMVideoElem(String videoPath, String type, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.type = type;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getDuration() {
        return duration;
    }

    /** The uploaded video's address, answered at once as the SDK does for an uploaded video. */
    public void getVideoUrl(V2TIMValueCallback<String> callback) {
        callback.onSuccess(videoPath == null ? null : new File(videoPath).toURI().toString());
    }
}
