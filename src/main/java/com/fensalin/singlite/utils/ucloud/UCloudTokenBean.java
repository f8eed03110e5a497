/*
 * Carries what is needed to upload a group of files: a sequence id, an outTime value and six
 * UploadFileInfo slots. Four slots are for an mv (video, audio, cover, lyric) and two are for a
 * song (audio, lyric), and UCloud picks among them by its stage number. Each UploadFileInfo
 * describes one file: local path and size, target host, bucket and key, upload and server ids,
 * part limits and block size, the parts that succeeded and two eTags. Both classes only store and
 * return values; no upload logic runs here.
 */
package com.fensalin.singlite.utils.ucloud;

import java.util.List;

public class UCloudTokenBean {

    /**
     * seqId and outTime are only stored here; nothing compares outTime with the clock.
     */
    private int seqId;

    /**
     * 超时时间
     */
    private long outTime;

    /* region MV 视频、音频、封面、歌词*/
    private UploadFileInfo ucloud_mv_File;

    /**
     * Every slot stays null until its setter runs, so a getter for a slot never filled returns
     * null to UCloud.
     */
    private UploadFileInfo ucloud_mv_audio_File;

    private UploadFileInfo ucloud_mv_cover_File;

    private UploadFileInfo ucloud_mv_chorus_lyric_File;
    /* endregion */


    /*region 歌曲 音频、歌词*/
    private UploadFileInfo ucloud_audio_File;

    private UploadFileInfo ucloud_chorus_lyric_File;
    /* endregion */


    public long getOutTime() {
        return outTime;
    }

    public int getSeqId() {
        return seqId;
    }

    public UploadFileInfo getUcloud_audio_File() {
        return ucloud_audio_File;
    }

    public UploadFileInfo getUcloud_chorus_lyric_File() {
        return ucloud_chorus_lyric_File;
    }

    public UploadFileInfo getUcloud_mv_File() {
        return ucloud_mv_File;
    }

    public UploadFileInfo getUcloud_mv_audio_File() {
        return ucloud_mv_audio_File;
    }

    public UploadFileInfo getUcloud_mv_chorus_lyric_File() {
        return ucloud_mv_chorus_lyric_File;
    }

    public UploadFileInfo getUcloud_mv_cover_File() {
        return ucloud_mv_cover_File;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    public void setSeqId(int seqId) {
        this.seqId = seqId;
    }

    public void setUcloud_audio_File(UploadFileInfo ucloud_audio_File) {
        this.ucloud_audio_File = ucloud_audio_File;
    }

    public void setUcloud_chorus_lyric_File(UploadFileInfo ucloud_chorus_lyric_File) {
        this.ucloud_chorus_lyric_File = ucloud_chorus_lyric_File;
    }

    public void setUcloud_mv_File(UploadFileInfo ucloud_mv_File) {
        this.ucloud_mv_File = ucloud_mv_File;
    }

    public void setUcloud_mv_audio_File(UploadFileInfo ucloud_mv_audio_File) {
        this.ucloud_mv_audio_File = ucloud_mv_audio_File;
    }

    public void setUcloud_mv_chorus_lyric_File(UploadFileInfo ucloud_mv_chorus_lyric_File) {
        this.ucloud_mv_chorus_lyric_File = ucloud_mv_chorus_lyric_File;
    }

    public void setUcloud_mv_cover_File(UploadFileInfo ucloud_mv_cover_File) {
        this.ucloud_mv_cover_File = ucloud_mv_cover_File;
    }


    /**
     * A non-static inner class: creating one from outside needs an existing bean, as in bean.new
     * UploadFileInfo(), and each instance keeps a reference to that bean.
     */
    public class UploadFileInfo {
        private String filePath;//本地文件路径

        private String key;//上传的目标key

        private long fileSize;// 文件大小

        private String host;//上传的目标地址

        /**
         * part, init and fin are opaque strings; nothing in this class builds or parses them.
         */
        private String part;

        private String init;

        private String fin;

        private String uploadId;//上传任务的id

        private String serverId;//服务器的id

        private String bucket;//目标bucket

        /**
         * partMaxNum, blkSize and partNum are independent fields: nothing computes partNum from
         * fileSize and blkSize or checks it against partMaxNum, so whoever sets them must keep
         * them consistent.
         */
        private int partMaxNum;//分块上传文件最大块数

        private int blkSize;//上传文件的块大小

        private int partNum;//文件分块的数量

        /**
         * eTag and finETag are initialized rather than left null, unlike the other String fields.
         */
        private String eTag = "";//上传文件的eTag

        private String finETag = "";//结束上传文件时的eTag

        /**
         * Null until setPartSuccList runs; the getter and setter pass the list itself, so adding
         * to the list returned by getPartSuccList changes the stored one.
         */
        private List<Integer> partSuccList;// 上传成功的Part

        public int getBlkSize() {
            return blkSize;
        }

        public String getBucket() {
            return bucket;
        }

        public String getFilePath() {
            return filePath;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getFin() {
            return fin;
        }

        public String getFinETag() {
            return finETag;
        }

        public String getHost() {
            return host;
        }

        public String getInit() {
            return init;
        }

        public String getKey() {
            return key;
        }

        public String getPart() {
            return part;
        }

        public int getPartMaxNum() {
            return partMaxNum;
        }

        public int getPartNum() {
            return partNum;
        }

        public List<Integer> getPartSuccList() {
            return partSuccList;
        }

        public String getServerId() {
            return serverId;
        }

        public String getUploadId() {
            return uploadId;
        }

        /**
         * Named geteTag and seteTag after the field eTag; callers must use this exact spelling.
         */
        public String geteTag() {
            return eTag;
        }

        public void setBlkSize(int blkSize) {
            this.blkSize = blkSize;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setFin(String fin) {
            this.fin = fin;
        }

        /**
         * finETag is set separately from eTag; neither setter copies into the other.
         */
        public void setFinETag(String finETag) {
            this.finETag = finETag;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setInit(String init) {
            this.init = init;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public void setPartMaxNum(int partMaxNum) {
            this.partMaxNum = partMaxNum;
        }

        public void setPartNum(int partNum) {
            this.partNum = partNum;
        }

        public void setPartSuccList(List<Integer> partSuccList) {
            this.partSuccList = partSuccList;
        }

        public void setServerId(String serverId) {
            this.serverId = serverId;
        }

        public void setUploadId(String uploadId) {
            this.uploadId = uploadId;
        }

        public void seteTag(String eTag) {
            this.eTag = eTag;
        }
    }

}
