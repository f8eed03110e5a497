package app.party.emoji;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.random.Random;
import kotlin.jvm.internal.Intrinsics;

public final class PartyEmojiKt {

    // Picks a random result for the emoji with this id; emojis without a random result give null.
    public static final Pair<String, Integer> toResourcePair(PartyEmoji partyEmoji) {
        Intrinsics.checkNotNullParameter(partyEmoji, "<this>");
        // Ids 1-3 pair "res_index" with the sizes of sieveRes, fingerGuessingRes and coinRes. Id 4
        // pairs "res_random_num" with 999.
        switch (partyEmoji.getId()) {
            case 1:
                return TuplesKt.to("res_index", Random.Default.nextInt(6));
            case 2:
                return TuplesKt.to("res_index", Random.Default.nextInt(3));
            case 3:
                return TuplesKt.to("res_index", Random.Default.nextInt(2));
            case 4:
                return TuplesKt.to("res_random_num", Random.Default.nextInt(999));
            default:
                return null;
        }
    }
}
