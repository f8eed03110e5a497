package feedback;

import java.util.List;

/**
 * An action entry of a ticket, with its type, time and info.
 */
public class TicketAction {
    @com.google.gson.annotations.SerializedName("actionType")
    @qp.e_2(name = "actionType")
    public int actionType;

    @com.google.gson.annotations.SerializedName("time")
    @qp.e_2(name = "time")
    public long time;

    @com.google.gson.annotations.SerializedName("info")
    @qp.e_2(name = "info")
    public List<ActionInfo> info;

    /**
     * ActionInfo is a non-static inner class, so every instance needs an enclosing TicketAction.
     */
    public class ActionInfo {
        @com.google.gson.annotations.SerializedName("content")
        @qp.e_2(name = "content")
        public String content;
    }
}
