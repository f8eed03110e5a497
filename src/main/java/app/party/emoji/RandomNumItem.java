package app.party.emoji;

public final class RandomNumItem extends PartyItem {
    private final int max;
    private final int min;

    public RandomNumItem(int min, int max) {
        // 4 matches the random-number case in StickerResources and PartyEmojiKt. min and max are
        // stored without any ordering or range check.
        super(4);
        this.min = min;
        this.max = max;
    }

    public final int getMax() {
        return this.max;
    }

    public final int getMin() {
        return this.min;
    }
}
