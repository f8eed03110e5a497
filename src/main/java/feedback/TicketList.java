package feedback;

import java.util.List;

/**
 * Represents a list of tickets plus the total count.
 */
public class TicketList {
    /**
     * total is read from the payload, not derived from tickets.size().
     */
    @com.google.gson.annotations.SerializedName("total")
    @com.squareup.moshi.Json(name = "total")
    public int total;

    @com.google.gson.annotations.SerializedName("tickets")
    @com.squareup.moshi.Json(name = "tickets")
    public List<Ticket> tickets;
}
