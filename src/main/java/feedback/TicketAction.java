/*
 * Maps a ticket action from JSON via Gson and Moshi: an integer type, a long time and a list of
 * content entries.
 */
package feedback;

import java.util.List;

/**
 * An action entry of a ticket, with its type, time and info.
 */
public class TicketAction {
    @com.google.gson.annotations.SerializedName("actionType")
    @com.squareup.moshi.Json(name = "actionType")
    public int actionType;

    @com.google.gson.annotations.SerializedName("time")
    @com.squareup.moshi.Json(name = "time")
    public long time;

    @com.google.gson.annotations.SerializedName("info")
    @com.squareup.moshi.Json(name = "info")
    public List<ActionInfo> info;

    /**
     * ActionInfo is an inner, non-static class, so each instance belongs to an enclosing
     * TicketAction.
     */
    public class ActionInfo {
        @com.google.gson.annotations.SerializedName("content")
        @com.squareup.moshi.Json(name = "content")
        public String content;
    }
}
