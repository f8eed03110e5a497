/*
 * Holds a gift tag with its description, level and extra text as a serializable value; level and
 * extra have setters but no getters.
 */
package app.bean.item;

import java.io.Serializable;

public class GiftTagInfo implements Serializable {

    private String desc;

    private String tag;

    private int level;

    private String extra;

    public String getDesc() {
        return desc;
    }

    public String getTag() {
        return tag;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
