package app.party.state;

final public class AnonymousUserCardViewModelName {
    /**
     * Fixed qualified class name; renaming that class does not update this string.
     */
    final public static String getViewModelName() {
        return "com.fensalin.singlite.function.party.room.anonymous.AnonymousUserCardViewModel";
    }
}
