/*
 * Turns a sticker type and result index into a drawable id. The three lists are ordered so that
 * index i picks the (i+1)th image. Their sizes of 6, 3 and 2 match the nextInt bounds PartyEmojiKt
 * uses for ids 1, 2 and 3. Types 1 to 3 read their list by index. Types 4 and 6 to 8 ignore the
 * index and map to a fixed drawable. Every other type keeps the default.
 */
package app.party.emoji;

import com.fensalin.joyparty.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StickerResources {
    /**
     * Order is significant: index 0 maps to sieve_1, and so on up to index 5 for sieve_6.
     */
    private static final ArrayList<Integer> sieveRes = CollectionsKt.arrayListOf(Integer.valueOf(R.drawable.sieve_1), Integer.valueOf(R.drawable.sieve_2), Integer.valueOf(R.drawable.sieve_3), Integer.valueOf(R.drawable.sieve_4), Integer.valueOf(R.drawable.sieve_5), Integer.valueOf(R.drawable.sieve_6));
    private static final ArrayList<Integer> fingerGuessingRes = CollectionsKt.arrayListOf(Integer.valueOf(R.drawable.sticker_finger_guess_res1), Integer.valueOf(R.drawable.sticker_finger_guess_res2), Integer.valueOf(R.drawable.sticker_finger_guess_res3));
    private static final ArrayList<Integer> coinRes = CollectionsKt.arrayListOf(Integer.valueOf(R.drawable.sticker_coin_res1), Integer.valueOf(R.drawable.sticker_coin_res2));

    // Maps a sticker type and its result index to a drawable; unknown types fall back to the light sticker.
    public static final int resolveStickerRes(int type, int index) {
        // Starting from the default means types 0, 5 and anything above 8 return this drawable
        // unchanged.
        int res = R.drawable.sticker_light_res;
        switch (type) {
            case 1: {
                // An index outside 0 to 5 makes ArrayList.get throw IndexOutOfBoundsException
                // instead of falling back to the default.
                Object value = sieveRes.get(index);
                Intrinsics.checkNotNullExpressionValue(value, "{\n            sieveRes[index]\n        }");
                res = ((Number) value).intValue();
                break;
            }
            case 2: {
                Object value = fingerGuessingRes.get(index);
                Intrinsics.checkNotNullExpressionValue(value, "{\n            fingerGuessingRes[index]\n        }");
                res = ((Number) value).intValue();
                break;
            }
            case 3: {
                Object value = coinRes.get(index);
                Intrinsics.checkNotNullExpressionValue(value, "{\n            coinRes[index]\n        }");
                res = ((Number) value).intValue();
                break;
            }
            // For type 4 the index is not read, so the random number from toResourcePair does not
            // affect the image.
            case 4:
                res = R.drawable.sticker_random_num_res;
                break;
            case 6:
                res = R.drawable.room_expression_big_06_res;
                break;
            case 7:
                res = R.drawable.room_expression_big_07_res;
                break;
            case 8:
                res = R.drawable.room_expression_big_08_res;
                break;
            default:
                break;
        }
        return res;
    }
}
