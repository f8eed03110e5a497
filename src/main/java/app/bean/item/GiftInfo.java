/*
 * Carries one gift event's data mapped by Gson, with accessors for some fields. When the plain
 * name or image URL is empty, getName and getImage fall back to the lang object. lang is
 * reserialized with Gson and reparsed as a JSONObject, and the entry for the current language, or
 * else the default language, supplies the value.
 */
package app.bean.item;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import app.language.LanguageManager;
import app.util.LogUtil;

import org.json.JSONObject;

public class GiftInfo implements Serializable {
    @SerializedName("session")
    private String session;
    @SerializedName("url")
    private String url;
    @SerializedName("giftId")
    private int giftId;
    @SerializedName("resource_idx")
    private int resourceIdx;
    @SerializedName("type")
    private int type;
    @SerializedName("name")
    private String name;

    @SerializedName("resource_url")
    private String resourceUrl;
    @SerializedName("resource_new")
    private String resourceNew;
    @SerializedName("isGlobalGift")
    private boolean isGlobalGift;
    @SerializedName("special_flag")
    private int specialFlag;
    @SerializedName("lucky_award")
    private int luckyAward;
    /**
     * Read by getName and getImage as a map from language code to an object holding name and image
     * keys.
     */
    @SerializedName("lang")
    private Object lang;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("charm")
    private int charm;
    @SerializedName("waitBigGift")
    private boolean waitBigGift;

    @SerializedName("price")
    private int price;
    @SerializedName("real_price")
    private int realPrice;
    @SerializedName("currency")
    private String currency;
    @SerializedName("charmMultiple")
    private int charmMultiple;

    public int getGiftId() {
        return giftId;
    }

    public int getLuckyAward() {
        return luckyAward;
    }

    public String getName() {
        // Only an empty or null name triggers the lookup; a non-empty name is returned as is.
        if (TextUtils.isEmpty(name)) {
            try {
                // lang is an untyped Object, so it is turned into JSON text before org.json can
                // read it.
                String jsonStr = new Gson().toJson(lang);
                JSONObject jLang = new JSONObject(jsonStr);
                String lang = LanguageManager.getCurrentLanguage();
                // For example, if the current language has no entry, the default language's name
                // is returned; if neither entry exists, getJSONObject throws.
                if (jLang.has(lang)) {
                    return jLang.getJSONObject(lang).getString("name");
                } else {
                    return jLang.getJSONObject(LanguageManager.getDefaultLanguage()).getString("name");
                }
            } catch (Exception ex) {
                // Any failure is logged, and the method returns the empty name below instead of
                // throwing.
                LogUtil.error("mutiLangError", ex.getMessage());
            }
        }
        return name;
    }

    public int getResourceIdx() {
        return resourceIdx;
    }

    public String getResourceNew() {
        return resourceNew;
    }

    public String getSession() {
        return session;
    }

    public int getType() {
        return type;
    }

    public String getImage(){
        // Same lookup as getName, reading the image key when url is empty.
        if (TextUtils.isEmpty(url)) {
            try {
                String jsonStr = new Gson().toJson(lang);
                JSONObject jLang = new JSONObject(jsonStr);
                String lang = LanguageManager.getCurrentLanguage();
                if (jLang.has(lang)) {
                    return jLang.getJSONObject(lang).getString("image");
                } else {
                    return jLang.getJSONObject(LanguageManager.getDefaultLanguage()).getString("image");
                }
            } catch (Exception ex) {
                LogUtil.error("mutiLangError", ex.getMessage());
            }
        }
        return url;
    }

    public boolean isWaitBigGift() {
        return waitBigGift;
    }

    public void setCharmMultiple(int charmMultiple) {
        this.charmMultiple = charmMultiple;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGlobalGift(boolean globalGift) {
        isGlobalGift = globalGift;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceNew(String resourceNew) {
        this.resourceNew = resourceNew;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
