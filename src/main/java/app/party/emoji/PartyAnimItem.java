package app.party.emoji;

import or.Intrinsics;

public final class PartyAnimItem extends PartyItem {
    private final String animPath;
    private final int loopCount;

    public PartyAnimItem(int type, String animPath, int loopCount) {
        // type is passed through unchanged. loopCount is stored without a range check, so 0 and
        // negatives are accepted.
        super(type);
        Intrinsics.g(animPath, "animPath");
        this.animPath = animPath;
        this.loopCount = loopCount;
    }

    public final String getAnimPath() {
        return this.animPath;
    }

    public final int getLoopCount() {
        return this.loopCount;
    }
}
