/*
 * Maps the JSON key qiyu_response to one string field for Gson and Moshi.
 */
package feedback;

/**
 * Holds the qiyu_response payload.
 */
public class QiyuResponse {
    @com.google.gson.annotations.SerializedName("qiyu_response")
    @com.squareup.moshi.Json(name = "qiyu_response")
    public String qiyuResponse;
}
