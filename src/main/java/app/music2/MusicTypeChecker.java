/*
 * Classifies an int music type: 5 and 6 count as special, any other value as other, so the two
 * checks always return opposite results.
 */
package app.music2;

public final class MusicTypeChecker {

    public static final MusicTypeChecker INSTANCE = new MusicTypeChecker();

    private MusicTypeChecker() {}

    public final boolean isOtherType(int type) {
        return type != 5 && type != 6;
    }

    public final boolean isSpecialType(int type) {
        return type == 5 || type == 6;
    }
}
