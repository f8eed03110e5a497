package feedback;

/**
 * Wraps ticket details with a status code.
 */
public class TicketResponse {
    /**
     * Uses the same code key as ResultStatus but carries a single Ticket in data.
     */
    @com.google.gson.annotations.SerializedName("code")
    @com.squareup.moshi.Json(name = "code")
    public int code;

    @com.google.gson.annotations.SerializedName("data")
    @com.squareup.moshi.Json(name = "data")
    public Ticket data;
}
