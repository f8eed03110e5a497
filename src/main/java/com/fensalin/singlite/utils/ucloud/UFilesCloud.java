/*
 * Tracks the progress of a multi-file upload: a UCloudFilesBean holds the file list, currFileIndex
 * points at the file being sent, and percent holds a progress value. Callers set the bean and move
 * the index forward with setCurrFileIndex. getCurrentFile, isLastFile and getUploadedSize all read
 * that index against the bean's list, so the index has to stay inside the list. getUploadedSize
 * adds the full sizes of earlier files to the block size of the current one. equals, hashCode and
 * toString cover all three fields.
 */
package com.fensalin.singlite.utils.ucloud;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UFilesCloud {
    private UCloudFilesBean bean;
    private int currFileIndex;
    /**
     * Written only through setPercent and the constructors, and read by no getter, but it still
     * counts in equals, hashCode and toString.
     */
    private int percent;

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three arguments take their defaults: a null bean, index
     * 0 and percent 0.
     */
    public UFilesCloud() {
        this(null, 0, 0, 7, null);
    }

    /**
     * Returns null when there is no bean or its list is null. Otherwise currFileIndex must be a
     * valid index of the list, because List.get throws for any other value.
     */
    public final UCloudTokenBean.UploadFileInfo getCurrentFile() {
        UCloudFilesBean bean = this.bean;
        if (bean != null) {
            List<UCloudTokenBean.UploadFileInfo> fileList = bean.getFiles();
            if (fileList != null) {
                final UCloudTokenBean.UploadFileInfo uploadFileInfo = fileList.get(this.currFileIndex);
                return uploadFileInfo;
            }
        }
        return null;
    }

    public final UCloudFilesBean getBean() {
        return this.bean;
    }

    public final int getCurrFileIndex() {
        return this.currFileIndex;
    }

    /**
     * Always reads index 0, whatever currFileIndex is. An empty list makes get(0) throw, while a
     * null first entry gives null.
     */
    public final String getFirstFilePath() {
        UCloudFilesBean bean = this.bean;
        if (bean != null) {
            List<UCloudTokenBean.UploadFileInfo> fileList = bean.getFiles();
            if (fileList != null) {
                UCloudTokenBean.UploadFileInfo uploadFileInfo = fileList.get(0);
                if (uploadFileInfo != null) {
                    return uploadFileInfo.getFilePath();
                }
            }
        }
        return null;
    }

    /**
     * True once the index is at or past the last position: with 3 files, index 2 and above give
     * true. With no bean or no list the count is null, and checkNotNull throws a
     * NullPointerException instead of returning.
     */
    public final boolean isLastFile() {
        int i = this.currFileIndex + 1;
        UCloudFilesBean bean = this.bean;
        List<UCloudTokenBean.UploadFileInfo> files;
        Integer fileCount = bean != null && (files = bean.getFiles()) != null ? files.size() : null;
        Intrinsics.checkNotNull(fileCount);
        return i >= fileCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this==obj)return true;
        if (!(obj instanceof UFilesCloud )){
            return false;
        }
        UFilesCloud uFilesCloud = (UFilesCloud)obj;
        if (!Intrinsics.areEqual(this.bean,uFilesCloud.bean)){
            return false;
        }
        if (this.currFileIndex!=uFilesCloud.currFileIndex){
            return false;
        }
        return this.percent==uFilesCloud.percent;
    }

    public final void setBean(UCloudFilesBean uCloudFilesBean) {
        this.bean = uCloudFilesBean;
    }

    public final void setCurrFileIndex(int i) {
        this.currFileIndex = i;
    }

    public final void setPercent(int i) {
        this.percent = i;
    }

    public int hashCode() {
        return ((this.bean == null ? 0 : this.bean.hashCode()) * 31 + this.currFileIndex) * 31 + this.percent;
    }

    // finished files count with their full size, the current one with its uploaded block size
    public final long getUploadedSize() {
        List<UCloudTokenBean.UploadFileInfo> files;
        int currFileIndex = this.currFileIndex;
        long sum = 0;
        // A negative index means nothing has been uploaded yet, so the sum stays 0.
        if(currFileIndex < 0){
            return sum;
        }
        int indexCount = 0;
        while(true){
            int i = indexCount + 1;
            UCloudFilesBean bean = this.bean;
            UCloudTokenBean.UploadFileInfo uploadFileInfo = (bean == null || (files = bean.getFiles()) == null)? null : files.get(indexCount);
            // Example: file sizes 100, 200 and 300 with currFileIndex 2 and a current blkSize of
            // 40 give 100 + 200 + 40 = 340. A missing bean, list or entry adds 0.
            int blkSize = indexCount < this.currFileIndex ? uploadFileInfo == null? 0 :(int)uploadFileInfo.getFileSize() : uploadFileInfo == null? 0 : uploadFileInfo.getBlkSize();
            sum += blkSize;
            // The loop stops after adding the current file, so it visits indexes 0 through
            // currFileIndex inclusive, and each of them must exist in the list.
            if(indexCount == currFileIndex){
                return sum;
            }else {
                indexCount =i;
            }
        }
    }

    public String toString() {
        return "UFilesCloud(bean=" + this.bean + ", currFileIndex=" + this.currFileIndex + ", percent=" + this.percent + ")";
    }

    public UFilesCloud(UCloudFilesBean uCloudFilesBean,int currFileIndex, int percent) {
        this.bean=uCloudFilesBean;
        this.currFileIndex = currFileIndex;
        this.percent = percent;
    }

    // each set bit of mask replaces the matching argument with its default value
    public UFilesCloud(UCloudFilesBean uCloudFilesBean, int currFileIndex,int percent, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : uCloudFilesBean, (mask & 2) != 0 ? 0 : currFileIndex,(mask&4)!=0?0 : percent);
    }
}
