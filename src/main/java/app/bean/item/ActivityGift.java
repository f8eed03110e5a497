/*
 * Builds a gift that also records whether it is an activity gift. It reads every shared field
 * through Gift.populate, then reads the is_activity key, and counts that value in equality and
 * hashing.
 */
package app.bean.item;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityGift extends Gift {

    /**
     * Set from is_activity with optInt, so an absent or non-numeric key leaves 0.
     */
    public int activity; //0 : 普通礼物，1 : 活动礼物

    public static ActivityGift parse2(JSONObject jGift) throws JSONException {
        ActivityGift gift = new ActivityGift();
        populate(gift, jGift);
        gift.activity = jGift.optInt("is_activity");
        return gift;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ActivityGift that = (ActivityGift) o;
        return activity == that.activity;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), activity);
    }
}
