package feedback;

import java.util.List;

/**
 * Represents a list of tickets plus the total count.
 */
public class TicketList {
    /**
     * total is read from the payload, not derived from tickets.size().
     */
    @ta.c_2("total")
    @qp.e_2(name = "total")
    public int total;

    @ta.c_2("tickets")
    @qp.e_2(name = "tickets")
    public List<Ticket> tickets;
}
