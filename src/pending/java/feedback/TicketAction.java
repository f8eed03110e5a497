package feedback;

import java.util.List;

/**
 * An action entry of a ticket, with its type, time and info.
 */
public class TicketAction {
    @ta.c_2("actionType")
    @qp.e_2(name = "actionType")
    public int actionType;

    @ta.c_2("time")
    @qp.e_2(name = "time")
    public long time;

    @ta.c_2("info")
    @qp.e_2(name = "info")
    public List<ActionInfo> info;

    /**
     * ActionInfo is a non-static inner class, so every instance needs an enclosing TicketAction.
     */
    public class ActionInfo {
        @ta.c_2("content")
        @qp.e_2(name = "content")
        public String content;
    }
}
