/*
 * Builds a rare gift, which GiftCategory chooses when flag is exactly 256. parse5 runs
 * Gift.populate, then reads rare_status and rare_new, both 0 when absent. Equality and hashing add
 * those two values to Gift's.
 */
package app.bean.item;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RareGift extends Gift {

    private int rareStatus;
    private int rareNew;

    public static RareGift parse5(JSONObject jGift) throws JSONException {
        RareGift rareGift = new RareGift();
        populate(rareGift, jGift);
        rareGift.rareStatus = jGift.optInt("rare_status");
        rareGift.rareNew = jGift.optInt("rare_new");
        return rareGift;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        RareGift rareGift = (RareGift) o;
        return rareStatus == rareGift.rareStatus
                && rareNew == rareGift.rareNew;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), rareStatus, rareNew);
    }
}
