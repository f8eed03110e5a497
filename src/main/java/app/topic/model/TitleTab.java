/*
 * Simple tab model whose JSON keys keep the mTitle prefixes while the Java fields drop them; the
 * fields are public and set by the constructor.
 */
package app.topic.model;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public class TitleTab {

    @SerializedName("mTitleText")
    @Json(name = "mTitleText")
    public String titleText;
    @SerializedName("mTitleTabId")
    @Json(name = "mTitleTabId")
    public int titleTabId;

    public TitleTab(String titleText, int titleTabId) {
        this.titleText = titleText;
        this.titleTabId = titleTabId;
    }

}
