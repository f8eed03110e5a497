/*
 * Gson target whose only field takes the JSON "cover" array as untyped elements.
 */
package app.data;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CoverHolder {
    @SerializedName("cover")
    private ArrayList<Object> cover;

    public ArrayList<Object> getCover() {
        return cover;
    }
}
