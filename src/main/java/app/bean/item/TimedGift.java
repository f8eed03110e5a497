/*
 * Builds a gift that carries a count and a remaining time. parse4 runs Gift.populate and then
 * overlays the timed keys. getRemainingText turns remainingSecs into a localized string in days,
 * hours or minutes.
 */
package app.bean.item;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DateUtil;

public class TimedGift extends Gift {

    public int bidValue;
    public int days;
    public int num;
    public int charm;
    public long endTime; //unix 时间戳，单位毫秒
    public long remainingSecs; //剩余多少秒
    public int scene;
    public boolean flagged;
    public int accompanyLevel;
    public int harm;

    public static TimedGift parse4(JSONObject jGift) throws JSONException {
        TimedGift tGift = new TimedGift();
        populate(tGift, jGift);

        int gid = jGift.optInt("gid");
        // A zero or absent gid keeps the id that populate read from id.
        if (gid != 0) {
            tGift.id = gid;
        }

        tGift.leftTag = jGift.optString("ltag");
        tGift.bidValue = jGift.optInt("bid");
        tGift.days = jGift.optInt("days");
        tGift.num = jGift.optInt("num");
        tGift.charm = jGift.optInt("charm");
        // etime is in seconds, and multiplying by 1000 gives milliseconds, for example 1700
        // becomes 1700000.
        tGift.endTime = jGift.optLong("etime") * 1000;
        tGift.remainingSecs = jGift.optLong("secs");
        tGift.scene = jGift.optInt("scene");
        // True only when flag is exactly 16, so 17 gives false.
        tGift.flagged = jGift.optInt("flag") == 16;
        tGift.accompanyLevel = jGift.optInt("accompany");
        tGift.harm = jGift.optInt("harm");
        return tGift;
    }

    /**
     * Sending exactly num items is allowed.
     */
    public boolean hasEnoughNum(int sendAmount) {
        return num >= sendAmount;
    }

    public String getRemainingText() {
        double days = DateUtil.toDays(remainingSecs * 1000);
        int roundDays = (int) Math.ceil(days);
        // Any remaining time whose day count rounds up above 1 is shown in days.
        if (roundDays > 1) {
            //1天以上的时候，显示的是“剩余xx天”。
            return String.format(Locale.US, App.getLocalizedString(R.string.day_d), roundDays);
        }

        //一天或者更少的时候，显示的是剩余的“xx小时”或者“xx分钟”。
        if (remainingSecs < 0) {
            return String.format(Locale.US, App.getLocalizedString(R.string.day_d), 0);
        }

        // For example 5400 seconds is 1.5 hours, shown as 2 hours. Exactly 3600 seconds is not
        // above 1 hour, so it drops to minutes and shows 61.
        float hours = (float)remainingSecs * 1f / 60 / 60;
        if (hours > 1) {
            return String.format(Locale.US, App.getLocalizedString(R.string.hour_d), (int) hours + 1);
        }

        float minutes = hours * 60;
        // Adds 1 to the truncated count, so 1800 seconds shows 31 minutes and 0 seconds shows 1.
        return String.format(Locale.US, App.getLocalizedString(R.string.minute_d), (int) minutes + 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TimedGift timedGift = (TimedGift) o;
        // Compares these five timed fields on top of Gift's; scene, flagged, remainingSecs,
        // accompanyLevel and harm are not compared.
        return bidValue == timedGift.bidValue &&
                days == timedGift.days &&
                num == timedGift.num &&
                charm == timedGift.charm &&
                endTime == timedGift.endTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), bidValue, days, num, charm, endTime);
    }
}
