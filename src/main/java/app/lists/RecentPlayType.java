package app.lists;

/**
 * Kind of recently played entry, GAME or ROOM; RecentlyPlayedBean requires one that is non-null.
 */
public enum RecentPlayType {
    GAME,
    ROOM
}
