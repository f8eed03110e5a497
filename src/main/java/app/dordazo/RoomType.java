/*
 * Lists the three room kinds other code can tell apart.
 */
package app.dordazo;

public enum RoomType {
    /**
     *k歌房
     */
    OBLEREX,
    /**
     *直播间
     */
    LROOM,
    FRIEND_SONG_ACTIVITY,
}
