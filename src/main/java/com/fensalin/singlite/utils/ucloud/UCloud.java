/*
 * Keeps a UCloudTokenBean, a stage starting at 1 and a percent starting at 0. The stage picks the
 * current UploadFileInfo through two mappings, over the bean's four mv entries and over its two
 * song entries; nothing here advances stage or percent.
 */
package com.fensalin.singlite.utils.ucloud;

public class UCloud {

    public UCloudTokenBean bean;

    private int stage = 1;// 1为分享视频文件，2为分享音频文件，3为分享动态封面，4，歌词文件


    private int percent = 0;

    /**
     * Stages 1 to 4 need bean set first, or a NullPointerException follows; other stages return
     * null.
     */
    public UCloudTokenBean.UploadFileInfo currFileInfo() {
        switch (stage) {
            case 1:
                return bean.getUcloud_mv_File();
            case 2:
                return bean.getUcloud_mv_audio_File();
            case 3:
                return bean.getUcloud_mv_cover_File();
            case 4:
                return bean.getUcloud_mv_chorus_lyric_File();
            default:
                return null;
        }
    }

    /**
     * Reads the same stage but maps only 1 and 2, so stages 3 and 4 give null here while
     * currFileInfo still answers them.
     */
    public UCloudTokenBean.UploadFileInfo currSongFileInfo() {
        switch (stage) {
            case 1:
                return bean.getUcloud_audio_File();
            case 2:
                return bean.getUcloud_chorus_lyric_File();
            default:
                return null;
        }
    }

    public UCloudTokenBean getBean() {
        return bean;
    }

    public int getPercent() {
        return percent;
    }

    public int getStage() {
        return stage;
    }

    public void setBean(UCloudTokenBean bean) {
        this.bean = bean;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
