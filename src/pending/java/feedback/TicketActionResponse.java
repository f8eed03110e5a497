package feedback;

import java.util.List;

/**
 * Bundles a series of {@link TicketAction} entries with a status code.
 */
public class TicketActionResponse {
    @com.google.gson.annotations.SerializedName("code")
    @qp.e_2(name = "code")
    public int code;

    /**
     * Uses the same code key as TicketResponse, but data holds a list of actions.
     */
    @com.google.gson.annotations.SerializedName("data")
    @qp.e_2(name = "data")
    public List<TicketAction> data;
}
