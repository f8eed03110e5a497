/*
 * Declares the JSON shape of a feedback ticket for both Gson and Moshi. Each public field carries
 * SerializedName and Json annotations with the same key, so either library maps it identically.
 * attachments holds a list of the nested Attachment type.
 */
package feedback;

import java.util.List;

/**
 * Describes a feedback ticket and its attachments.
 */
public class Ticket {
    @com.google.gson.annotations.SerializedName("id")
    @com.squareup.moshi.Json(name = "id")
    public int id;

    @com.google.gson.annotations.SerializedName("typeId")
    @com.squareup.moshi.Json(name = "typeId")
    public int typeId;

    @com.google.gson.annotations.SerializedName("title")
    @com.squareup.moshi.Json(name = "title")
    public String title;

    @com.google.gson.annotations.SerializedName("content")
    @com.squareup.moshi.Json(name = "content")
    public String content;

    @com.google.gson.annotations.SerializedName("createTime")
    @com.squareup.moshi.Json(name = "createTime")
    public long createTime;

    @com.google.gson.annotations.SerializedName("attachments")
    @com.squareup.moshi.Json(name = "attachments")
    public List<Attachment> attachments;

    /**
     * Attachment is a static nested class, so its instances do not need an enclosing Ticket
     * instance.
     */
    public static class Attachment {
        @com.google.gson.annotations.SerializedName("type")
        @com.squareup.moshi.Json(name = "type")
        public int type;

        @com.google.gson.annotations.SerializedName("url")
        @com.squareup.moshi.Json(name = "url")
        public String url;

        @com.google.gson.annotations.SerializedName("name")
        @com.squareup.moshi.Json(name = "name")
        public String name;

        /**
         * Declared as long, so sizes beyond the int range parse without overflow.
         */
        @com.google.gson.annotations.SerializedName("size")
        @com.squareup.moshi.Json(name = "size")
        public long size;
    }
}
