package feedback;

import java.util.List;

/**
 * Describes a feedback ticket and its attachments.
 */
public class Ticket {
    /**
     * Each field repeats one key in both annotations; edit them as a pair.
     */
    @ta.c_2("id")
    @qp.e_2(name = "id")
    public int id;

    @ta.c_2("typeId")
    @qp.e_2(name = "typeId")
    public int typeId;

    @ta.c_2("title")
    @qp.e_2(name = "title")
    public String title;

    @ta.c_2("content")
    @qp.e_2(name = "content")
    public String content;

    @ta.c_2("createTime")
    @qp.e_2(name = "createTime")
    public long createTime;

    @ta.c_2("attachments")
    @qp.e_2(name = "attachments")
    public List<Attachment> attachments;

    /**
     * Attachment is a non-static inner class, so each instance is tied to an enclosing Ticket
     * instance.
     */
    public class Attachment {
        @ta.c_2("type")
        @qp.e_2(name = "type")
        public int type;

        @ta.c_2("url")
        @qp.e_2(name = "url")
        public String url;

        @ta.c_2("name")
        @qp.e_2(name = "name")
        public String name;

        @ta.c_2("size")
        @qp.e_2(name = "size")
        public long size;
    }
}
