package app.party.emoji;

import kotlin.jvm.internal.Intrinsics;

public final class PartyAnimItem extends PartyItem {
    private final String svga;
    private final int resultRes;

    /**
     * svga is the animation's asset path; resultRes the drawable shown when it ends (0 or less for
     * none), as PartyBasicsRepo builds them and EmojiPlayView plays them.
     */
    public PartyAnimItem(int type, String svga, int resultRes) {
        // type is passed through unchanged.
        super(type);
        Intrinsics.checkNotNullParameter(svga, "svga");
        this.svga = svga;
        this.resultRes = resultRes;
    }

    public final String getSvga() {
        return this.svga;
    }

    public final int getResultRes() {
        return this.resultRes;
    }
}
