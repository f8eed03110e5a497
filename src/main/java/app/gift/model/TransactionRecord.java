/*
 * Gson model of one transaction record: item identity and type, price, bean and coin amounts
 * consumed, validity in days with created and expiry dates, and an optional target user, family or
 * item pair. The nested ToUser, ToFamily and CpList objects carry their own value equality, and
 * equals and hashCode here build on it. Two records are equal only when all 20 fields match.
 */
package app.gift.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TransactionRecord {


    @SerializedName("amount")
    private int amount;

    @SerializedName("bean_consumed")
    private int beanConsumed;

    @SerializedName("coin_consumed")
    private int coinConsumed;

    /**
     * Dates stay as the raw JSON strings; nothing here parses or checks them.
     */
    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("days")
    private int days;

    @SerializedName("expired_date")
    private String expiredDate;

    @SerializedName("id")
    private int id;

    @SerializedName("item_id")
    private int itemId;

    @SerializedName("item_type")
    private int itemType;

    @SerializedName("item_type_name")
    private String itemTypeName;

    @SerializedName("name")
    private String name;

    /**
     * The elements are untyped, so Gson fills JSON objects in with its own map type. equals
     * compares these lists element by element.
     */
    @SerializedName("package_item_list")
    private List<Object> packageItemList;

    @SerializedName("preview_img")
    private String previewImg;

    @SerializedName("price")
    private int price;

    @SerializedName("store_item_id")
    private int storeItemId;

    /**
     * Null when the JSON has no to_family; equals and hashCode treat null as an ordinary value.
     */
    @SerializedName("to_family")
    private ToFamily toFamily;

    @SerializedName("to_user")
    private ToUser toUser;

    @SerializedName("uid")
    private int uid;

    /**
     * Despite the name, this is a single CpList object holding two items, not a list.
     */
    @SerializedName("cp_item_list")
    private CpList cpItemList;
    @SerializedName("vip_plus")
    private int vipPlus;

    public final int getAmount() {
        return amount;
    }

    public final String getCreatedDate() {
        return createdDate;
    }

    public final int getDays() {
        return days;
    }

    public final String getExpiredDate() {
        return expiredDate;
    }

    public final int getId() {
        return id;
    }

    /**
     * Compares every field in declaration order. Primitives use != and objects use the null-safe
     * Intrinsics.areEqual, which defers to the equals of ToFamily, ToUser and CpList. The first
     * difference returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransactionRecord)) return false;
        TransactionRecord transactionRecord = (TransactionRecord) other;
        if (amount != transactionRecord.amount) return false;
        if (beanConsumed != transactionRecord.beanConsumed) return false;
        if (coinConsumed != transactionRecord.coinConsumed) return false;
        if (!Intrinsics.areEqual(createdDate, transactionRecord.createdDate)) return false;
        if (days != transactionRecord.days) return false;
        if (!Intrinsics.areEqual(expiredDate, transactionRecord.expiredDate)) return false;
        if (id != transactionRecord.id) return false;
        if (itemId != transactionRecord.itemId) return false;
        if (itemType != transactionRecord.itemType) return false;
        if (!Intrinsics.areEqual(itemTypeName, transactionRecord.itemTypeName)) return false;
        if (!Intrinsics.areEqual(name, transactionRecord.name)) return false;
        if (!Intrinsics.areEqual(packageItemList, transactionRecord.packageItemList)) return false;
        if (!Intrinsics.areEqual(previewImg, transactionRecord.previewImg)) return false;
        if (price != transactionRecord.price) return false;
        if (storeItemId != transactionRecord.storeItemId) return false;
        if (!Intrinsics.areEqual(toFamily, transactionRecord.toFamily)) return false;
        if (!Intrinsics.areEqual(toUser, transactionRecord.toUser)) return false;
        if (uid != transactionRecord.uid) return false;
        if (!Intrinsics.areEqual(cpItemList, transactionRecord.cpItemList)) return false;
        if (vipPlus != transactionRecord.vipPlus) return false;

        return true;
    }

    public final int getItemType() {
        return itemType;
    }

    public final String getItemTypeName() {
        return itemTypeName;
    }

    public final String getName() {
        return name;
    }

    /**
     * Folds the same 20 fields in the same order as equals, using 31 as the multiplier and 0 for
     * null objects, so equal records hash alike; int overflow simply wraps. For example, amount 1
     * and beanConsumed 2 give 1*31+2 = 33 after the second step.
     */
    @Override
    public int hashCode() {
        int result = amount;
        result = 31 * result + beanConsumed;
        result = 31 * result + coinConsumed;
        result = 31 * result + (createdDate == null ? 0 : createdDate.hashCode());
        result = 31 * result + days;
        result = 31 * result + (expiredDate == null ? 0 : expiredDate.hashCode());
        result = 31 * result + id;
        result = 31 * result + itemId;
        result = 31 * result + itemType;
        result = 31 * result + (itemTypeName == null ? 0 : itemTypeName.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (packageItemList == null ? 0 : packageItemList.hashCode());
        result = 31 * result + (previewImg == null ? 0 : previewImg.hashCode());
        result = 31 * result + price;
        result = 31 * result + storeItemId;
        result = 31 * result + (toFamily == null ? 0 : toFamily.hashCode());
        result = 31 * result + (toUser == null ? 0 : toUser.hashCode());
        result = 31 * result + uid;
        result = 31 * result + (cpItemList == null ? 0 : cpItemList.hashCode());
        result = 31 * result + vipPlus;
        return result;
    }

    public final String getPreviewImg() {
        return previewImg;
    }

    public final ToFamily getToFamily() {
        return toFamily;
    }

    public final ToUser getToUser() {
        return toUser;
    }

    public final int getVipPlus() {
        return vipPlus;
    }

    /**
     * Labels each value with its JSON key rather than the field name, and nests the toString of
     * the target and pair objects.
     */
    @Override
    public String toString() {
        return "TransactionRecord(amount=" + amount + ", bean_consumed=" + beanConsumed +  ", coin_consumed=" + coinConsumed +
                ", created_date=" + createdDate +
                ", days=" + days +  ", expired_date=" + expiredDate +
                ", id=" + id +  ", item_id=" + itemId +
                ", item_type=" + itemType +  ", item_type_name=" + itemTypeName +
                ", name=" + name +  ", package_item_list=" + packageItemList +
                ", preview_img=" + previewImg +  ", price=" + price +
                ", store_item_id=" + storeItemId +  ", to_family=" + toFamily +
                ", to_user=" + toUser +  ", uid=" + uid +
                ", cp_item_list=" + cpItemList +  ", vip_plus=" + vipPlus + ")";
    }
}
