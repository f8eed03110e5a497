package party;

/**
 * The room id as the share texts show it (the share title's argument): its decimal digits, the
 * same in every locale.
 */
public final class RoomIdFormatter {
    public static final RoomIdFormatter INSTANCE = new RoomIdFormatter();

    private RoomIdFormatter() {
    }

    public final String format(int roomId) {
        return Integer.toString(roomId);
    }
}
