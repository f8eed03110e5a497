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
    @qp.e_2(name = "total")
    public int total;

    @com.google.gson.annotations.SerializedName("tickets")
    @qp.e_2(name = "tickets")
    public List<Ticket> tickets;
}
