/*
 * Groups static report methods that take a GiftManager.GiftListener plus gift lists, codes or a
 * JSON object. As shown, every body is empty, so a call returns at once without reading its
 * arguments or calling the listener.
 */
package app.gift4;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class GiftReport {
    public static void reportList(GiftManager.GiftListener listener, ArrayList gifts, ArrayList priceGift, ArrayList big, ArrayList package_gift, ArrayList experiencegift, ArrayList booths, ArrayList popcoins, int status) {

    }

    public static void reportBundle(GiftManager.GiftListener listener, ArrayList bundle) {

    }

    public static void reportGift(GiftManager.GiftListener listener, int code, JSONObject localJson, int i, int from, int j, int cg) {

    }

    public static void reportItems(GiftManager.GiftListener listener, List mainGiftItems) {

    }


    public static void reportAll(GiftManager.GiftListener listener, ArrayList gifts, ArrayList priceGift, ArrayList big, ArrayList package_gift, ArrayList bundles, ArrayList experiencegift, ArrayList booths, ArrayList popcoins, ArrayList buttons, ArrayList types, ArrayList others, int persTypeVer, boolean addBooth) {

    }
}
