package feedback;

/**
 * Generic response wrapper exposing status code and message.
 */
public class ResultStatus {
    /**
     * Both annotations must name the same JSON key; rename them together.
     */
    @com.google.gson.annotations.SerializedName("code")
    @com.squareup.moshi.Json(name = "code")
    public int code;

    @com.google.gson.annotations.SerializedName("message")
    @com.squareup.moshi.Json(name = "message")
    public String message;
}
