/*
 * Models one gift from the server and parses it from JSON. parse and the subclass parsers run
 * populate. Keys read with has and getInt or getString keep their current value when absent but
 * throw JSONException on an unconvertible value, while keys read with opt methods fall back to 0
 * or an empty string. The Moshi Json annotations give each field's key name for Moshi mapping.
 * equals, hashCode and compareTo give value comparison and a descending price order, and GiftFlag
 * supplies the bit masks that flag values are tested against.
 */
package app.bean.item;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.moshi.Json;
import app.util.CurrencyTypes;

public class Gift implements Serializable, Comparable<Gift> {

    private static final long serialVersionUID = 560757436768710821L;

    @Json(name = "id")
    public int id;

    @Json(name = "name")
    public String name;

    @Json(name = "price")
    public int price;

    @Json(name = "image")
    public String image;

    @Json(name = "amount")
    public int amount;

    @Json(name = "vip")
    public int vip;

    @Json(name = "type")
    public int type;

    @Json(name = "resource_idx")
    public int resourceIdx;

    @Json(name = "global")
    public int global;

    @Json(name = "mChallengeSwift")
    public int challengeSwift;

    @Json(name = "nobleid")
    public int nobleId;

    @Json(name = "first_discount")
    public int firstDiscount;

    @Json(name = "double_num")
    public int doubleNum;

    @Json(name = "bid")
    public int bid;

    @Json(name = "accompany")
    public int accompany;

    @Json(name = "discount")
    public int discount;

    @Json(name = "challenge")
    public int challenge;

    @Json(name = "discount_tag")
    public int discountTag;

    @Json(name = "discount_price")
    public int discountPrice;

    @Json(name = "currency")
    public String currency;

    @Json(name = "proper")
    public String proper;

    @Json(name = "flag")
    public int flag;

    @Json(name = "left_display_scale")
    public float leftDisplayScale;

    @Json(name = "right_display_scale")
    public float rightDisplayScale;

    @Json(name = "ticket")
    public int ticket;

    @Json(name = "ltag")
    public String leftTag;

    @Json(name = "rtag")
    public String rightTag;

    @Json(name = "left_desc")
    public String leftDesc;

    @Json(name = "left_link")
    public String leftLink;

    @Json(name = "right_desc")
    public String rightDesc;

    @Json(name = "right_link")
    public String rightLink;

    @Json(name = "charmMultiple")
    public int charmMultiple;

    @Json(name = "extra_charm")
    public int extraCharm;

    @Json(name = "resource_url")
    public String resourceUrl;

    @Json(name = "preview_url")
    public String previewUrl;

    @Json(name = "resource_new")
    public String resourceNew;

    @Json(name = "seq")
    public int seq;

    /**
     * After populate this holds milliseconds, since the expire_sec value is multiplied by 1000.
     */
    @Json(name = "expire_sec")
    public long expireSec;

    @Json(name = "coin_price")
    public int coinPrice;

    @Json(name = "diamond_price")
    public int diamondPrice;

    @Json(name = "category")
    public int category;

    @Json(name = "icon")
    public String icon;

    @Json(name = "anim_url")
    public String animUrl;

    @Json(name = "desc")
    public String desc;

    @Json(name = "tag")
    public int tag;

    @Json(name = "res_url")
    public String resUrl;

    /**
     * Mutates the given gift in place, so subclasses call it first and then read their own keys.
     */
    protected static void populate(Gift gift, JSONObject jGift) throws JSONException {
        if (jGift.has("id")) {
            gift.id = jGift.getInt("id");
        }

        if (jGift.has("name")) {
            gift.name = jGift.getString("name");
        }

        if (jGift.has("price")) {
            gift.price = jGift.getInt("price");
        }

        if (jGift.has("image")) {
            gift.image = jGift.getString("image");
        }

        if (jGift.has("amount")) {
            gift.amount = jGift.getInt("amount");
        }

        if (jGift.has("vip")) {
            gift.vip = jGift.getInt("vip");
        }

        if (jGift.has("type")) {
            gift.type = jGift.getInt("type");
        }

        if (jGift.has("resource_idx")) {
            gift.resourceIdx = jGift.getInt("resource_idx");
        }

        if (jGift.has("global")) {
            gift.global = jGift.getInt("global");
        }

        if (jGift.has("resource_url")) {
            gift.resourceUrl = jGift.getString("resource_url");
        }

        if (jGift.has("preview_url")) {
            gift.previewUrl = jGift.getString("preview_url");
        }

        if (jGift.has("currency")) {
            gift.currency = jGift.getString("currency");
        }

        if (jGift.has("nobleid")) {
            gift.nobleId = jGift.getInt("nobleid");
        }

        // From here each opt call overwrites its field, with 0 or an empty string when the key is
        // missing.
        gift.proper = jGift.optString("proper");
        gift.ticket = jGift.optInt("ticket");
        gift.leftTag = jGift.optString("ltag");
        gift.rightTag = jGift.optString("rtag");
        gift.resourceNew = jGift.optString("resource_new");
        gift.extraCharm = jGift.optInt("extra_charm");
        gift.seq = jGift.optInt("seq");
        gift.discount = jGift.optInt("discount");
        gift.challenge = jGift.optInt("challenge");
        gift.challengeSwift = jGift.optInt("challenge_swift");
        gift.discountTag = jGift.optInt("discount_tag");
        gift.discountPrice = jGift.optInt("discount_price");
        // For example expire_sec 90 becomes 90000 milliseconds; a missing key gives 0.
        gift.expireSec = jGift.optLong("expire_sec") * 1000;

        if (jGift.has("flag")){
            gift.flag = jGift.optInt("flag");
        }
        if (jGift.has("accompany")) {
            gift.accompany = jGift.optInt("accompany");
        }
        gift.firstDiscount = jGift.optInt("first_discount");
        gift.charmMultiple = jGift.optInt("charmMultiple");
        gift.doubleNum = jGift.optInt("double_num");

        gift.leftLink = jGift.optString("left_link");
        gift.leftDesc = jGift.optString("left_desc");
        gift.rightLink = jGift.optString("right_link");
        gift.rightDesc = jGift.optString("right_desc");
        gift.bid = jGift.optInt("bid");
        // optDouble yields NaN when the value is not a number, and the float cast keeps NaN.
        if (jGift.has("left_display_scale")) {
            gift.leftDisplayScale = (float) jGift.optDouble("left_display_scale");
        }
        if (jGift.has("right_display_scale")) {
            gift.rightDisplayScale = (float) jGift.optDouble("right_display_scale");
        }
    }

    /**
     * Integer.MIN_VALUE is the only id treated as invalid; 0 and negative ids pass.
     */
    public static boolean isValidId(int id){
        return id != Integer.MIN_VALUE;
    }

    /**
     * GIFT_LUCKY is 4, so flag 5 gives 5 & 4 = 4 and true, while flag 3 gives 0 and false.
     */
    public static boolean hasLuckyFlag(int flag){
        return (flag & Gift.GiftFlag.GIFT_LUCKY.flag) > 0;
    }

    public static Gift parse(JSONObject jGift) throws JSONException {
        Gift gift = new Gift();
        populate(gift, jGift);
        return gift;
    }

    /**
     * Comparing from the literal side returns false rather than throwing when currency is null.
     */
    public boolean isBeanCurrency() {
        return "bean".equals(currency);
    }

    public boolean isCoinCurrency() {
        return CurrencyTypes.isCoin(currency);
    }

    public boolean isDiamondCurrency() {
        return CurrencyTypes.isDiamond(currency);
    }

    /**
     * True only when proper is exactly pk and price is 0.
     */
    public boolean isPkFree() {
        return "pk".equals(proper) && price == 0;
    }

    public boolean isSpecial() {
        return false;
    }

    // With swift set the id is compared against bid, otherwise against the gift id
    public boolean matches(int id, int coins, boolean swift){
        // A coins value of 0 or less makes the result false in either branch.
        if (swift) {
            return coins > 0 && bid == id;
        }
        return coins > 0 && this.id == id;
    }

    @Override
    public int compareTo(Gift other) {
        // Orders higher prices first: this at 50 and other at 100 gives 50, so this sorts after
        // other.
        return other.price - this.price;
    }

    /**
     * Compares only the listed fields, so flag, bid, the display scales, links, descriptions and
     * the coin and diamond prices are ignored. The getClass test keeps a Gift from equaling any
     * subclass instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Gift gift = (Gift) o;
        return id == gift.id &&
                price == gift.price &&
                amount == gift.amount &&
                vip == gift.vip &&
                type == gift.type &&
                resourceIdx == gift.resourceIdx &&
                global == gift.global &&
                ticket == gift.ticket &&
                nobleId == gift.nobleId &&
                extraCharm == gift.extraCharm &&
                seq == gift.seq &&
                challenge == gift.challenge &&
                challengeSwift == gift.challengeSwift &&
                discountTag == gift.discountTag &&
                discountPrice == gift.discountPrice &&
                Objects.equals(name, gift.name) &&
                Objects.equals(image, gift.image) &&
                Objects.equals(currency, gift.currency) &&
                Objects.equals(proper, gift.proper) &&
                Objects.equals(leftTag, gift.leftTag) &&
                Objects.equals(rightTag, gift.rightTag) &&
                Objects.equals(resourceUrl, gift.resourceUrl) &&
                Objects.equals(previewUrl, gift.previewUrl) &&
                Objects.equals(resourceNew, gift.resourceNew) &&
                firstDiscount == gift.firstDiscount;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares; a field added to one must be added to the
        // other so equal gifts hash alike.
        return Objects.hash(id, name, price, image, amount, vip, type, resourceIdx, global, currency, proper, ticket, leftTag,
                rightTag, nobleId, extraCharm, seq, resourceUrl, previewUrl, resourceNew, challenge, challengeSwift,
                discountTag, discountPrice, firstDiscount);
    }

    /**
     * Each constant is a single bit, so several can be OR-ed into one flag value and tested with
     * AND, as hasLuckyFlag does.
     */
    public enum GiftFlag{
        GIFT_FACE(1),
        GIFT_NEON(2),
        GIFT_LUCKY(1 << 2),
        GIFT_CHERISH(1 << 3),
        GIFT_SUPPORT(1 << 4),
        GIFT_TREASURE(1 << 7),
        GIFT_RARE(1 << 8),
        GIFT_SPOOF(1 << 9),
        GIFT_CP(1 << 11),
        GIFT_DESTINY(1 << 14),
        GIFT_IMPRESSION(1 << 15),
        GIFT_UPGRADE(1<< 16),
        GIFT_TRAVEL(1<< 17),
        GIFT_GUARD(1<< 18);


        @Json(name = "flag")
        private int flag;

        GiftFlag(int flag) {
            this.flag = flag;
        }
    }
}
