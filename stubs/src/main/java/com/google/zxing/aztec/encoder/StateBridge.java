// Part of the stand-in text.encode.EncodingState: opens zxing's package-private Aztec encoder State to it.
package com.google.zxing.aztec.encoder;

import com.google.zxing.common.BitArray;

public final class StateBridge {
    public static final StateBridge INITIAL = new StateBridge(State.INITIAL_STATE);

    private final State state;

    private StateBridge(State state) {
        this.state = state;
    }

    public int getMode() {
        return state.getMode();
    }

    public int getBinaryShiftByteCount() {
        return state.getBinaryShiftByteCount();
    }

    public int getBitCount() {
        return state.getBitCount();
    }

    public StateBridge latchAndAppend(int mode, int value) {
        return new StateBridge(state.latchAndAppend(mode, value));
    }

    public StateBridge shiftAndAppend(int mode, int value) {
        return new StateBridge(state.shiftAndAppend(mode, value));
    }

    public StateBridge addBinaryShiftChar(int index) {
        return new StateBridge(state.addBinaryShiftChar(index));
    }

    public StateBridge endBinaryShift(int index) {
        return new StateBridge(state.endBinaryShift(index));
    }

    public boolean isBetterThanOrEqualTo(StateBridge other) {
        return state.isBetterThanOrEqualTo(other.state);
    }

    public BitArray toBitArray(byte[] text) {
        return state.toBitArray(text);
    }
}
