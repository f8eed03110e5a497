package app.topic.model;

import qp.e_2;

import ta.c_2;

public class TitleTab {

    /**
     * Wire keys keep the m prefix while the fields drop it.
     */
    @c_2("mTitleText")
    @e_2(name = "mTitleText")
    public String titleText;
    @c_2("mTitleTabId")
    @e_2(name = "mTitleTabId")
    public int titleTabId;

    public TitleTab(String titleText, int titleTabId) {
        this.titleText = titleText;
        this.titleTabId = titleTabId;
    }

}
