package app.topic.model;

import qp.e_2;

import com.google.gson.annotations.SerializedName;

public class TitleTab {

    /**
     * Wire keys keep the m prefix while the fields drop it.
     */
    @SerializedName("mTitleText")
    @e_2(name = "mTitleText")
    public String titleText;
    @SerializedName("mTitleTabId")
    @e_2(name = "mTitleTabId")
    public int titleTabId;

    public TitleTab(String titleText, int titleTabId) {
        this.titleText = titleText;
        this.titleTabId = titleTabId;
    }

}
