package feedback;

import java.util.List;

/**
 * Bundles a series of {@link TicketAction} entries with a status code.
 */
public class TicketActionResponse {
    @com.google.gson.annotations.SerializedName("code")
    @com.squareup.moshi.Json(name = "code")
    public int code;

    /**
     * Uses the same code key as TicketResponse, but data holds a list of actions.
     */
    @com.google.gson.annotations.SerializedName("data")
    @com.squareup.moshi.Json(name = "data")
    public List<TicketAction> data;
}
