package bits;

import java.util.Arrays;

/**
 * A growing row of bits, written most significant bit first.
 */
public final class EncodedBits {
    private int[] words = new int[1];
    private int size;

    public int getSize() {
        return size;
    }

    public boolean get(int i) {
        return (words[i >>> 5] & (1 << (i & 31))) != 0;
    }

    /**
     * Appends the lowest numBits bits of value, highest of them first.
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        for (int left = numBits - 1; left >= 0; left--) {
            if (size == words.length * 32) {
                words = Arrays.copyOf(words, words.length * 2);
            }
            if (((value >>> left) & 1) != 0) {
                words[size >>> 5] |= 1 << (size & 31);
            }
            size++;
        }
    }
}
