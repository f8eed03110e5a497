/*
 * Gson model for one animation job, carrying an id, a task id, a type, a resource-type code and
 * three alternative resource URLs. Two tasks are equal only when all seven fields match, which
 * lets hash-based collections treat identical tasks as one.
 */
package app.gift.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AnimationTask {
    @SerializedName("animation_type")
    private int animationType;
    @SerializedName("id")
    private int id;
    @SerializedName("taskId")
    private long taskId;
    @SerializedName("url")
    private String url;
    @SerializedName("svga_url")
    private String svgaUrl;
    @SerializedName("mp4_url")
    private String mp4Url;
    /**
     * Gson keeps this default of 1 when the JSON has no mResType, because the class has a
     * no-argument constructor that runs field initializers.
     */
    @SerializedName("mResType")
    private int resType = 1;

    public int getAnimationType() {
        return animationType;
    }



    public int getId() {
        return id;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }



    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    /**
     * Uses getClass, so an instance of a subclass never equals a plain AnimationTask. Primitives
     * are compared before the null-safe string checks.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnimationTask that = (AnimationTask) o;
        return taskId == that.taskId &&
                id == that.id &&
                animationType == that.animationType &&
                resType == that.resType &&
                Objects.equals(url, that.url) &&
                Objects.equals(svgaUrl, that.svgaUrl) &&
                Objects.equals(mp4Url, that.mp4Url);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }


    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    /**
     * Hashes the same seven fields that equals compares, so equal tasks always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(taskId, id, url, animationType, svgaUrl, mp4Url, resType);
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setUrl(String url) {

        this.url = url;
    }
}
