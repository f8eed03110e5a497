/*
 * Tracks a two-step video upload held in a VideoUploadBean. The bean's file list puts the cover at
 * position 0 and the video at position 1, and stage is the position being sent. getCurrentFile,
 * isLastStage and getUploadedSize read stage against that list, and getKeys gathers the upload
 * keys of the entries that are present. Callers move through the upload with setStage, and percent
 * is stored alongside for equality and display. The index-based methods return normally only while
 * stage is a valid list position.
 */
package com.fensalin.singlite.utils.ucloud;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UVideoCloud {
    private VideoUploadBean bean;

    private int stage;
    /**
     * Written only through setPercent and the constructors, and read by no getter, but it still
     * counts in equals, hashCode and toString.
     */
    private int percent;

    /**
     * Mask 7 sets all three bits, so the bean defaults to null and both stage and percent to 0.
     */
    public UVideoCloud() {
        this(null, 0, 0, 7, null);
    }

    public final VideoUploadBean getBean() {
        return this.bean;
    }

    /**
     * Stage 0 yields the cover entry and stage 1 the video entry, and any other stage makes
     * List.get throw. The result is null when there is no bean or when the selected entry is
     * itself null.
     */
    public final  UCloudTokenBean.UploadFileInfo getCurrentFile() {
        VideoUploadBean bean = this.bean;
        if(bean != null){
            List<UCloudTokenBean.UploadFileInfo> fileList = bean.getFileList();
            if(fileList != null){
                UCloudTokenBean.UploadFileInfo uploadFileInfo=fileList.get(this.stage);
                return uploadFileInfo;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, in list order, that skips null entries and entries with a
     * null key. With no bean the result is empty, never null.
     */
    public final List<String> getKeys() {
        List<String> arrayList = new ArrayList<>();
        VideoUploadBean bean = this.bean;
        if(bean != null){
            Iterable<UCloudTokenBean.UploadFileInfo> fileList = bean.getFileList();
            if (fileList != null){
                Iterator<UCloudTokenBean.UploadFileInfo> iterator = fileList.iterator();
                while (iterator.hasNext()) {
                    UCloudTokenBean.UploadFileInfo uploadFileInfo = iterator.next();
                    if(uploadFileInfo != null){
                        String key = uploadFileInfo.getKey();
                        if(key != null){
                            // The null test just above means this check always passes here.
                            Intrinsics.checkNotNullExpressionValue(key, "key");
                            arrayList.add(key);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Index 0 of the list is the cover file, so this returns the cover's path, or null when the
     * bean or the cover is missing.
     */
    public final String getFirstFilePath() {
        VideoUploadBean bean = this.bean;
        if(bean != null){
            List<UCloudTokenBean.UploadFileInfo> fileList = bean.getFileList();
            if(fileList != null){
                UCloudTokenBean.UploadFileInfo uploadFileInfo = fileList.get(0);
                if(uploadFileInfo != null){
                    return uploadFileInfo.getFilePath();
                }
            }
        }
        return null;
    }

    public final int getStage() {
        return this.stage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UVideoCloud)) {
            return false;
        }
        UVideoCloud uVideoCloud = (UVideoCloud)obj;
        if (!Intrinsics.areEqual(this.bean, uVideoCloud.bean)) {
            return false;
        }
        if (this.stage != uVideoCloud.stage) {
            return false;
        }
        return this.percent == uVideoCloud.percent;
    }

    /**
     * The list always has two entries, so this is true for stage 1 and above and false for stage 0
     * or below. A null bean leaves the count null, and checkNotNull then throws.
     */
    public final boolean isLastStage() {
        int i = this.stage;
        int nextStage = i + 1;
        VideoUploadBean bean = this.bean;
        List<UCloudTokenBean.UploadFileInfo> fileList;
        Integer fileCount = bean != null && (fileList = bean.getFileList()) != null ? fileList.size() : null;
        Intrinsics.checkNotNull(fileCount);
        if(nextStage >= fileCount){
            return true;
        }else {
            return false;
        }
    }

    public final void setBean(VideoUploadBean videoUploadBean) {
        this.bean = videoUploadBean;
    }

    public final void setPercent(int i) {
        this.percent = i;
    }

    public final void setStage(int i) {
        this.stage = i;
    }

    @Override
    public int hashCode() {
        VideoUploadBean videoUploadBean = this.bean;
        return ((videoUploadBean == null ? 0 : videoUploadBean.hashCode()) * 31 + this.stage) * 31 + this.percent;
    }

    // finished stages count with their full size, the current one with its uploaded block size
    public final long getUploadedSize() {
        int currentStage = this.stage;
        long sum = 0;
        // A negative stage means nothing has been uploaded yet, so the result is 0.
        if (currentStage < 0) {
            return sum;
        }
        int index = 0;
        while (true) {
            int next = index + 1;
            VideoUploadBean bean = this.bean;
            List<UCloudTokenBean.UploadFileInfo> fileList;
            UCloudTokenBean.UploadFileInfo uploadFileInfo = (bean != null && (fileList = bean.getFileList()) != null) ? fileList.get(index) : null;
            // Example: a cover fileSize of 50 and a video blkSize of 300 at stage 1 give 50 + 300
            // = 350. At stage 0 only the cover's blkSize counts. A null entry adds 0.
            int size = index < this.stage ? (uploadFileInfo != null ? (int)uploadFileInfo.getFileSize() : 0) : (uploadFileInfo != null ? uploadFileInfo.getBlkSize() : 0);
            sum += size;
            // The loop covers indexes 0 through stage inclusive, so a stage above 1 reaches get(2)
            // on the two-entry list and throws.
            if (index == currentStage) break;
            index = next;
        }
        return sum;
    }

    @Override
    public String toString() {
        return "UVideoCloud(bean=" + this.bean + ", stage=" + this.stage + ", percent=" + this.percent + ")";
    }

    public UVideoCloud(VideoUploadBean videoUploadBean,int stage,int percent){
        this.bean=videoUploadBean;
        this.stage=stage;
        this.percent=percent;
    }

    // each set bit of mask replaces the matching argument with its default value
    public UVideoCloud(VideoUploadBean videoUploadBean,int stage,int percent,int mask,DefaultConstructorMarker defaultConstructorMarker){
        this((mask&1)!=0?null : videoUploadBean,(mask&2)!=0?0 : stage,(mask&4)!=0 ? 0: percent);
    }
}
