package text.encode;

import bits.EncodedBits;

/**
 * One way of encoding the input so far: the current mode, the tokens written, the bytes of an
 * open binary shift and the bits spent. States are immutable; each step makes a new one.
 */
final class EncodingState {

    private static final int modeUpper = 0;
    private static final int modeDigit = 2;
    private static final int modePunct = 4;

    /** Upper mode with nothing written. */
    static final EncodingState initial = new EncodingState(null, modeUpper, 0, 0);

    private final Token token;
    private final int mode;
    private final int binaryByteCount;
    private final int cost;

    private EncodingState(Token token, int mode, int binaryByteCount, int cost) {
        this.token = token;
        this.mode = mode;
        this.binaryByteCount = binaryByteCount;
        this.cost = cost;
    }

    int getMode() {
        return mode;
    }

    int getBinaryByteCount() {
        return binaryByteCount;
    }

    int getCost() {
        return cost;
    }

    /** Latches to mode (if not in it already) and writes value there. */
    EncodingState latchTo(int mode, int value) {
        int cost = this.cost;
        Token token = this.token;
        if (mode != this.mode) {
            int latch = TextModeEncoder.latchCosts[this.mode][mode];
            token = new Token(token, latch & 0xFFFF, latch >> 16);
            cost += latch >> 16;
        }
        int bits = mode == modeDigit ? 4 : 5;
        return new EncodingState(new Token(token, value, bits), mode, 0, cost + bits);
    }

    /** Shifts to mode for one character, writes value and stays in the current mode. */
    EncodingState shiftTo(int mode, int value) {
        int bits = this.mode == modeDigit ? 4 : 5;
        Token token = new Token(this.token, TextModeEncoder.transitionTable[this.mode][mode], bits);
        return new EncodingState(new Token(token, value, 5), this.mode, 0, this.cost + bits + 5);
    }

    /** Adds the byte at index to the open binary shift, opening one if needed. */
    EncodingState appendBinaryByte(int index) {
        Token token = this.token;
        int mode = this.mode;
        int cost = this.cost;
        if (mode == modePunct || mode == modeDigit) {
            // A binary shift can only start from upper, lower or mixed mode.
            int latch = TextModeEncoder.latchCosts[mode][modeUpper];
            token = new Token(token, latch & 0xFFFF, latch >> 16);
            cost += latch >> 16;
            mode = modeUpper;
        }
        int delta = binaryByteCount == 0 || binaryByteCount == 31 ? 18 : binaryByteCount == 62 ? 9 : 8;
        EncodingState result = new EncodingState(token, mode, binaryByteCount + 1, cost + delta);
        if (result.binaryByteCount == 2047 + 31) {
            // The longest binary shift is full.
            result = result.closeBinaryShift(index + 1);
        }
        return result;
    }

    /** Closes an open binary shift that ends before index. */
    EncodingState closeBinaryShift(int index) {
        if (binaryByteCount == 0) {
            return this;
        }
        Token token = new Token(this.token, index - binaryByteCount, binaryByteCount, true);
        return new EncodingState(token, mode, 0, cost);
    }

    /** True when this state can reach other's position at no more cost than other. */
    boolean dominates(EncodingState other) {
        int newCost = cost + (TextModeEncoder.latchCosts[mode][other.mode] >> 16);
        if (binaryByteCount < other.binaryByteCount) {
            newCost += binaryShiftCost(other.binaryByteCount) - binaryShiftCost(binaryByteCount);
        } else if (binaryByteCount > other.binaryByteCount && other.binaryByteCount > 0) {
            newCost += 10;
        }
        return newCost <= other.cost;
    }

    /** The bits of this state's tokens in the order they were written. */
    EncodedBits toBits(byte[] text) {
        java.util.ArrayList<Token> tokens = new java.util.ArrayList<>();
        for (Token t = closeBinaryShift(text.length).token; t != null; t = t.previous) {
            tokens.add(t);
        }
        EncodedBits bits = new EncodedBits();
        for (int i = tokens.size() - 1; i >= 0; i--) {
            tokens.get(i).appendTo(bits, text);
        }
        return bits;
    }

    private static int binaryShiftCost(int byteCount) {
        if (byteCount > 62) {
            return 21;
        }
        if (byteCount > 31) {
            return 20;
        }
        return byteCount > 0 ? 10 : 0;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", TextModeEncoder.modeNames[mode], cost, binaryByteCount);
    }

    /** A written code of bitCount bits, or a binary shift over byteCount input bytes. */
    private static final class Token {
        final Token previous;
        final int value;
        final int count;
        final boolean binary;

        Token(Token previous, int value, int bitCount) {
            this(previous, value, bitCount, false);
        }

        Token(Token previous, int valueOrStart, int count, boolean binary) {
            this.previous = previous;
            this.value = valueOrStart;
            this.count = count;
            this.binary = binary;
        }

        void appendTo(EncodedBits bits, byte[] text) {
            if (!binary) {
                bits.appendBits(value, count);
                return;
            }
            for (int i = 0; i < count; i++) {
                if (i == 0 || (i == 31 && count <= 62)) {
                    // The binary shift code, then the length: 5 bits up to 31 (twice past 31 up
                    // to 62), else 5 zero bits and 11 bits of length - 31.
                    bits.appendBits(31, 5);
                    if (count > 62) {
                        bits.appendBits(count - 31, 16);
                    } else if (i == 0) {
                        bits.appendBits(Math.min(count, 31), 5);
                    } else {
                        bits.appendBits(count - 31, 5);
                    }
                }
                bits.appendBits(text[value + i], 8);
            }
        }
    }
}
