/*
 * Builds a light-box gift from JSON without calling Gift.populate. parse3 reads the box's own keys
 * into private fields, then fillBaseFields copies them into the inherited id, price, name and
 * image so the box can be handled like other gifts. Equality and hashing add the box fields to
 * Gift's.
 */
package app.bean.item;

import java.util.Objects;

import org.json.JSONObject;

public class BoxGift extends Gift {

    public int boxType; //灯箱类型
    private int price2; //灯箱价格
    private String name2; //灯箱名
    private String image2; //灯箱图片

    public static BoxGift parse3(JSONObject jGift){
        BoxGift boxGift = new BoxGift();
        boxGift.boxType = jGift.optInt("boxType");
        boxGift.price2 = jGift.optInt("price");
        boxGift.name2 = jGift.optString("name");

        boxGift.image2 = jGift.optString("image");
        boxGift.leftTag = jGift.optString("ltag");
        boxGift.rightTag = jGift.optString("rtag");
        // Must run after price2, name2 and image2 are set, because it copies them.
        fillBaseFields(boxGift);
        return boxGift;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        BoxGift boxGift = (BoxGift) o;
        return boxType == boxGift.boxType &&
                price2 == boxGift.price2 &&
                name2.equals(boxGift.name2) &&
                image2.equals(boxGift.image2);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), boxType, price2, name2, image2);
    }

    private static void fillBaseFields(BoxGift boxGift){
        // The id is derived from type and price, for example boxType 3 and price 100 give -6 + 100
        // = 94.
        boxGift.id = -2 * boxGift.boxType + boxGift.price2;
        boxGift.price = boxGift.price2;
        boxGift.name = boxGift.name2;
        boxGift.image = boxGift.image2;
    }
}
