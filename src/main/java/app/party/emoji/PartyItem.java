/*
 * Abstract base that stores an int type, fixed once in the constructor.
 */
package app.party.emoji;

public abstract class PartyItem {

    private final int type;

    public PartyItem(int type) {
        this.type = type;
    }
}
