package feedback;

/**
 * Wraps ticket details with a status code.
 */
public class TicketResponse {
    /**
     * Uses the same code key as ResultStatus but carries a single Ticket in data.
     */
    @ta.c_2("code")
    @qp.e_2(name = "code")
    public int code;

    @ta.c_2("data")
    @qp.e_2(name = "data")
    public Ticket data;
}
