// Stands for zxing's Aztec encoder State (renamed), handing on to the real one through StateBridge.
package text.encode;

import bits.EncodedBits;

import com.google.zxing.aztec.encoder.StateBridge;

public final class EncodingState {
    public static final EncodingState initial = new EncodingState(StateBridge.INITIAL);

    private final StateBridge state;

    private EncodingState(StateBridge state) {
        this.state = state;
    }

    public int getMode() {
        return state.getMode();
    }

    public int getBinaryByteCount() {
        return state.getBinaryShiftByteCount();
    }

    public int getCost() {
        return state.getBitCount();
    }

    public EncodingState latchTo(int mode, int value) {
        return new EncodingState(state.latchAndAppend(mode, value));
    }

    public EncodingState shiftTo(int mode, int value) {
        return new EncodingState(state.shiftAndAppend(mode, value));
    }

    public EncodingState appendBinaryByte(int index) {
        return new EncodingState(state.addBinaryShiftChar(index));
    }

    public EncodingState closeBinaryShift(int index) {
        return new EncodingState(state.endBinaryShift(index));
    }

    public boolean dominates(EncodingState other) {
        return state.isBetterThanOrEqualTo(other.state);
    }

    public EncodedBits toBits(byte[] text) {
        return new EncodedBits(state.toBitArray(text));
    }
}
