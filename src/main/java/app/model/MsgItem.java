/*
 * Holds one chat message as a mutable, serializable value: sender and receiver, sub-type and text,
 * optional gift details, and extra fields such as message id, progress, read flag and a PartyItem
 * payload. Instances can be shallow-copied with clone. Equality and hashing cover the same
 * fourteen fields and leave out progress and payload.
 */
package app.model;

import app.party.emoji.PartyItem;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import java.io.Serializable;
import java.util.Objects;

public class MsgItem implements Cloneable, Serializable {

    /**
     * A mutable public static array holding 0 through 13 in order; any code can overwrite its
     * entries, and the change is seen everywhere.
     */
    @Deprecated
    public static int[] indexes = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};

    public UserModel fromUser;  //发送者
    public UserModel toUser;  //接受者
    public int subType;  //消息类型
    public String content;  //消息内容，文本
    public String giftSession;
    public int giftNum;  //礼物数量
    public String giftName;  //礼物名
    public String giftUrl;  //礼物图片
    public int sendType;  //发送类型

    public String note;
    public int msgType;
    public int msgId;
    public float progress;
    public String extra;
    public boolean read = false;
    public PartyItem payload;

    /**
     * Object.clone copies the fields one by one, so the copy shares the same UserModel, PartyItem
     * and other referenced objects with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    public String getContent() {
        return content;
    }

    /**
     * Leaves the gift fields null or 0 and sendType at 0.
     */
    public MsgItem(UserModel fromUser, UserModel toUser, String content, int subType) {
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.subType = subType;
        this.content = content;
    }

    public MsgItem(UserModel fromUser, UserModel toUser, String content, int subType, String giftSession, int giftNum, String giftName, String giftUrl, int sendType) {
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.subType = subType;
        this.content = content;
        this.giftSession = giftSession;
        this.giftNum = giftNum;
        this.giftName = giftName;
        this.giftUrl = giftUrl;
        this.sendType = sendType;
    }

    public int getSubType() {
        return subType;
    }

    public int getMsgId() {
        return msgId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MsgItem)) {
            return false;
        }
        MsgItem msgItem = (MsgItem) obj;
        // Two messages that differ only in progress or payload are equal. Because every compared
        // field is public and mutable, changing one after the item is placed in a hash-based
        // collection changes its hash, and the item may no longer be found.
        return subType == msgItem.subType
                && giftNum == msgItem.giftNum
                && msgType == msgItem.msgType
                && sendType == msgItem.sendType
                && msgId == msgItem.msgId
                && read == msgItem.read
                && Objects.equals(note, msgItem.note)
                && Objects.equals(fromUser, msgItem.fromUser)
                && Objects.equals(toUser, msgItem.toUser)
                && Objects.equals(content, msgItem.content)
                && Objects.equals(giftSession, msgItem.giftSession)
                && Objects.equals(giftName, msgItem.giftName)
                && Objects.equals(giftUrl, msgItem.giftUrl)
                && Objects.equals(extra, msgItem.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fromUser, toUser, subType, content, giftSession, giftNum, giftName, giftUrl, msgType, sendType, msgId, extra, read, note);
    }

    @Override
    public String toString() {
        // Prints only the sender, receiver, type, content and gift fields, so two unequal items
        // can print the same text.
        return "MsgItem{" +
                "fromUser=" + fromUser +
                ", toUser=" + toUser +
                ", subType=" + subType +
                ", content='" + content + '\'' +
                ", giftSession='" + giftSession + '\'' +
                ", giftNum=" + giftNum +
                ", giftName='" + giftName + '\'' +
                ", giftUrl='" + giftUrl + '\'' +
                ", sendType=" + sendType +
                '}';
    }

    // Rethrows a checked exception without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
