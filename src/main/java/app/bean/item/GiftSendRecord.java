package app.bean.item;

import com.fensalin.singlite.deprecate.bean.user.UserModel;

/**
 * A gift send that waits for its result: the receiver and the gift's values at the time of
 * sending, kept by the panel under the send's id.
 */
public class GiftSendRecord {

    public UserModel user;

    public int giftId;

    public int price;

    public String name;

    public String image;

    public int count;

    public int resourceIdx;

    public String resourceUrl;

    public boolean pkFree;

    public int ticket;
}
