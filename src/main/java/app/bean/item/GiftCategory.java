/*
 * Parses one category of gifts, choosing for each array entry the Gift subclass its keys call for.
 */
package app.bean.item;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftCategory implements Serializable{
    private String keyId;
    private String categoryName;
    private ArrayList<Gift> gifts;
    private int orderNum;
    private boolean showTitle;

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<Gift> getGifts() {
        return gifts;
    }

    public String getKeyId() {
        return keyId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public static GiftCategory parse(JSONObject jData){
        GiftCategory giftCategory = new GiftCategory();
        giftCategory.keyId = jData.optString("key_id");
        giftCategory.categoryName = jData.optString("category_name");
        giftCategory.orderNum = jData.optInt("order_num");
        giftCategory.showTitle = jData.optBoolean("show_title");
        JSONArray jGifts = jData.optJSONArray("gifts");
        // When gifts is missing or empty, the list field stays null rather than empty.
        if (jGifts != null && jGifts.length() > 0) {
            ArrayList<Gift> gifts = new ArrayList<>();
            for (int i = 0; i < jGifts.length(); i++) {
                JSONObject jGift = jGifts.optJSONObject(i);
                // Any exception, including one from a null entry that is not an object, drops only
                // that entry and the loop goes on.
                try {
                    // Only a flag of exactly 256, the GIFT_RARE bit alone, selects RareGift, so
                    // 257 falls through. After that, a positive is_activity selects ActivityGift.
                    if (jGift.optInt("flag") == 256) {
                        gifts.add(RareGift.parse5(jGift));
                    } else if (jGift.optInt("is_activity") > 0) {
                        gifts.add(ActivityGift.parse2(jGift));
                    } else {
                        gifts.add(Gift.parse(jGift));
                    }
                } catch (Exception e) {
                    //ignore;
                }
                // Set on each pass, but always to the same list, so after the loop it holds every
                // entry that parsed.
                giftCategory.gifts = gifts;
            }
        }
        return giftCategory;
    }
}
