// Stand-in for Tencent IM's V2TIMVideoElem.
package com.tencent.imsdk.v2;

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
}
