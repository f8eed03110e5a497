/*
 * Tests single bits of an int and logs the intermediate values.
 */
package app.util;

public final class BitFlags {
    public static final BitChecker instance = new BitChecker();

    public static final class BitChecker {
        private BitChecker(){}

        //bit:[0,31]
        public final boolean isBitClear(int num, int bit){
            // Example: num 5 (binary 101) and bit 1 give move 2 and and 0, so the bit is clear.
            final int move = 1 << bit;
            LogUtil.logd("binary", "num: " + num + " move: " + move);
            final int and = num & move;
            LogUtil.logd("binary", "num: " + num + " and: " + and);
            return and != move;
        }
    }
}
