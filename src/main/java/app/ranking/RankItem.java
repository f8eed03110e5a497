/*
 * Holds one ranking entry, mapped by Gson with JSON keys equal to the field names.
 */
package app.ranking;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RankItem implements Serializable {

    @SerializedName("itemId")
    public int itemId = 0;

    @SerializedName("itemUid")
    public int itemUid = 0;

    @SerializedName("totalScore")
    public float totalScore = 0.0f;

    @SerializedName("charmScore")
    public int charmScore = 0;

    /**
     * Stays null when the JSON lacks this key, while the numeric fields keep their zero initial
     * values.
     */
    @SerializedName("scoreInfos")
    public List<Object> scoreInfos;
}
