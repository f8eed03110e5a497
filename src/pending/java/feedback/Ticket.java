package feedback;

import java.util.List;

/**
 * Describes a feedback ticket and its attachments.
 */
public class Ticket {
    /**
     * Each field repeats one key in both annotations; edit them as a pair.
     */
    @com.google.gson.annotations.SerializedName("id")
    @qp.e_2(name = "id")
    public int id;

    @com.google.gson.annotations.SerializedName("typeId")
    @qp.e_2(name = "typeId")
    public int typeId;

    @com.google.gson.annotations.SerializedName("title")
    @qp.e_2(name = "title")
    public String title;

    @com.google.gson.annotations.SerializedName("content")
    @qp.e_2(name = "content")
    public String content;

    @com.google.gson.annotations.SerializedName("createTime")
    @qp.e_2(name = "createTime")
    public long createTime;

    @com.google.gson.annotations.SerializedName("attachments")
    @qp.e_2(name = "attachments")
    public List<Attachment> attachments;

    /**
     * Attachment is a non-static inner class, so each instance is tied to an enclosing Ticket
     * instance.
     */
    public class Attachment {
        @com.google.gson.annotations.SerializedName("type")
        @qp.e_2(name = "type")
        public int type;

        @com.google.gson.annotations.SerializedName("url")
        @qp.e_2(name = "url")
        public String url;

        @com.google.gson.annotations.SerializedName("name")
        @qp.e_2(name = "name")
        public String name;

        @com.google.gson.annotations.SerializedName("size")
        @qp.e_2(name = "size")
        public long size;
    }
}
