package app.party.emoji;

public final class RandomNumItem extends PartyItem {
    private final int num;
    private final int imageRes;

    /**
     * num is the number the scroller stops at; imageRes the drawable shown beside it, as
     * PartyBasicsRepo builds them and EmojiPlayView plays them.
     */
    public RandomNumItem(int num, int imageRes) {
        // 4 matches the random-number case in StickerResources and PartyEmojiKt.
        super(4);
        this.num = num;
        this.imageRes = imageRes;
    }

    public final int getNum() {
        return this.num;
    }

    public final int getImageRes() {
        return this.imageRes;
    }
}
