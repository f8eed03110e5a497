/*
 * Searches for the cheapest way to encode a byte array by moving a set of encoding states forward
 * one input position at a time. Each surviving state is expanded into its successors: latching or
 * shifting into a mode whose table holds the character, or appending the byte to a binary run. A
 * few two-byte pairs are advanced as one step instead. After each step, states dominated by
 * another are dropped. At the end, the state with the lowest getCost is turned into bits along
 * with the input.
 */
package text.encode;

import bits.EncodedBits;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Encodes text values.
 */
public final class TextModeEncoder {

    // Mode indices.
    private static final int numModes = 5;
    /**
     * These indices select rows and columns of charModeTable and transitionTable. The mode loop in
     * addCharStates walks them from 0 to 4.
     */
    private static final int modeUpper = 0;
    private static final int modeLower = 1;
    private static final int modeDigit = 2;
    private static final int modeMixed = 3;
    private static final int modePunct = 4;

    static final String modeNames[] = { "UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT" };

    // Latch codes between the modes.
    static final int latchCosts[][] = {
            { 0, 327708, 327710, 327709, 656318 },
            { 590318, 0, 327710, 327709, 656318 },
            { 262158, 590300, 0, 590301, 932798 },
            { 327709, 327708, 656318, 0, 327710 },
            { 327711, 656380, 656382, 656381, 0 }
    };

    // A table with the character codes in each submode.
    // charModeTable[<mode>][<code>] = <subCode>
    private static final int[][] charModeTable;
    static {
        // An entry of 0 means the character is absent from that mode, and addCharStates relies on
        // that. For example, 'C' in upper gets 67 - 65 + 2 = 4, and '7' in digit gets 55 - 48 + 2
        // = 9.
        int[][] m = charModeTable = new int[numModes][256];

        // Initialise mode 0 'upper'.
        m[modeUpper][' '] = 1;

        for(int c = 'A'; c <= 'Z'; c++)
            m[modeUpper][c] = c - 65 + 2;

        // Initialise mode 1 'lower'.
        m[modeLower][' '] = 1;

        for(int c = 'a'; c <= 'z'; c++)
            m[modeLower][c] = c - 97 + 2;

        // Initialise mode 2 'digit'.
        m[modeDigit][' '] = 1;

        for(int c = '0'; c <= '9'; c++)
            m[modeDigit][c] = c - 48 + 2;
        m[modeDigit][','] = 12;
        m[modeDigit]['.'] = 13;

        // Initialise mode 3 'mixed'.
        int[] mixedCodes = { 0, ' ', 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 27, 28, 29, 30, 31, '@', '\\', '^', '_', '`', '|', '~', 127 };

        // Each character's sub code is its index in mixedCodes. For example, ' ' gets 1 and '@',
        // at index 20, gets 20.
        for(int i = 0; i < mixedCodes.length; i++)
            m[modeMixed][mixedCodes[i]] = i;

        // Initialise mode 4 'punct'.
        int[] punctCodes = { 0, '\r', 0, 0, 0, 0, '!', '\'', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.', '/', ':', ';', '<', '=', '>', '?', '[', ']', '{', '}' };

        // Zero placeholders are skipped, so they never write to entry 0. '\r' gets 1 and '!' gets
        // 6.
        for(int i = 0; i < punctCodes.length; i++)
            if(punctCodes[i] > 0)
                m[modePunct][punctCodes[i]] = i;
    }

    // Shift codes between the modes; -1 where no shift is possible.
    static final int[][] transitionTable;
    static {
        // Rows are the current mode and columns the target mode. Only the six pairs set below are
        // non-negative, and addCharStates offers shiftTo only for those.
        int[][] m = transitionTable = new int[numModes + 1][numModes + 1];
        for(int[] row: m)
            Arrays.fill(row, -1);

        m[modeUpper][modePunct]   = 0;
        m[modeLower][modePunct]   = 0;
        m[modeLower][modeUpper]   = 28;
        m[modeMixed][modePunct]   = 0;
        m[modeDigit][modePunct]   = 0;
        m[modeDigit][modeUpper]   = 15;
    }

    // Keeps only the states that no other state dominates.
    private static Collection<EncodingState> pruneStates(Iterable<EncodingState> advancedStates) {
        // Each new state is compared with every kept state. It is dropped as soon as a kept state
        // dominates it; otherwise, the kept states it dominates are removed and it is appended.
        // The cost grows with the square of the number of states.
        List<EncodingState> l = new LinkedList<>();

        for(EncodingState nextState: advancedStates) {
            boolean add = true;
            for(Iterator<EncodingState> it = l.iterator(); it.hasNext(); ) {
                EncodingState s = it.next();
                if(s.dominates(nextState)) {
                    add = false;
                    break;
                }
                if(nextState.dominates(s))
                    it.remove();
            }
            if(add)
                l.add(nextState);
        }
        return l;
    }

    private void addCharStates(EncodingState s, int i, Collection<EncodingState> l) {
        // Masking with 255 turns a negative byte into 0 to 255, so the table lookups stay inside
        // the 256 columns; a byte of -1 becomes 255.
        char c = (char)(input[i] & 255);

        // Whether the character can be written in the current mode.
        boolean canUseShiftFlag = (charModeTable[s.getMode()][c] > 0);

        EncodingState ST  = null;
        // ST is created from closeBinaryShift(i) at most once, and only if some mode holds the
        // character. All successors found in this loop share it.
        for(int modeFlag = 0; modeFlag <= 4; modeFlag++) {
            int charInMode = charModeTable[modeFlag][c];
            if(charInMode > 0) {
                if(ST == null)
                    ST = s.closeBinaryShift(i);

                // When the current mode is upper and the character is 'a', 'a' is absent from
                // upper. That yields a latch to lower, and no shift, since transitionTable[0][1]
                // is -1. For '!', both a latch and a shift to punct are added, because
                // transitionTable[0][4] is 0.
                if(!canUseShiftFlag || modeFlag == s.getMode() || modeFlag == modeDigit)
                    l.add(ST.latchTo(modeFlag, charInMode));
                if(!canUseShiftFlag && transitionTable[s.getMode()][modeFlag] >= 0)
                    l.add(ST.shiftTo(modeFlag, charInMode));
            }
        }

        // The byte joins a binary run when one is already open, or when the current mode cannot
        // hold the character.
        if(s.getBinaryByteCount() > 0 || charModeTable[s.getMode()][c] == 0)
            l.add(s.appendBinaryByte(i));
    }

    // Adds the ways to encode a two-character punctuation pair.
    private static void addBinaryShiftStates(EncodingState s, int startPos, int specifiedLength, Collection<EncodingState> l) {
        // specifiedLength is the pair code chosen in encode (2, 3, 4 or 5). It is used directly as
        // the punct sub code.
        EncodingState ST = s.closeBinaryShift(startPos);

        l.add(ST.latchTo(modePunct, specifiedLength));
        if(s.getMode() != modePunct)
            l.add(ST.shiftTo(modePunct, specifiedLength));
        // 16 - 3 = 13 and 16 - 4 = 12 match the digit codes of '.' and ',', and the second latch
        // writes the space code 1.
        if(specifiedLength == 3 || specifiedLength == 4) {
            // In digit mode the pair is written as the punctuation mark followed by a space.
            l.add(ST.latchTo(modeDigit, 16 - specifiedLength).latchTo(modeDigit, 1));
        }
        // Both bytes of the pair are appended as binary only when a binary run is already open.
        if(s.getBinaryByteCount() > 0)
            l.add(s.appendBinaryByte(startPos).appendBinaryByte(startPos + 1));
    }

    private Collection<EncodingState> advanceStates(Iterable<EncodingState> subStates, int pos) {
        LinkedList<EncodingState> l = new LinkedList<>();
        for(EncodingState ST: subStates) {
            addCharStates(ST, pos, l);
        }
        return pruneStates(l);
    }

    private static Collection<EncodingState> advanceBinaryStates(Iterable<EncodingState> subStates, int pos, int specifiedLength) {
        LinkedList<EncodingState> l = new LinkedList<>();
        for(EncodingState ST: subStates) {
            addBinaryShiftStates(ST, pos, specifiedLength, l);
        }
        return pruneStates(l);
    }

    private final byte[] input;
    public TextModeEncoder(byte[] input) {
        this.input = input;
    }

    /**
     * Finds the cheapest encoding of the input.
     *
     * @return the encoded bits of the cheapest state
     */
    public EncodedBits encode() {
        // For empty input the loop never runs, so the initial state alone is turned into bits.
        Collection<EncodingState> states = Collections.singletonList(EncodingState.initial);
        for(int i = 0; i < input.length; i++) {
            // -1 marks that there is no following byte, so the last byte can never start a pair.
            byte nextLineFlag = -1;
            if (i + 1 < input.length)
                nextLineFlag = input[i + 1];

            // Two-character punctuation pairs are encoded as one code.
            int binFlag = 0;
            // The pairs are: ", " gives 4, ". " gives 3, ": " gives 5, and "\r\n" gives 2. Any
            // other byte takes the single-character path.
            switch((char)(input[i] & 255)) {
                case ',':
                    if(nextLineFlag == ' ')
                    {
                        binFlag = 4;
                    }
                    break;
                case '.':
                    if(nextLineFlag == ' ')
                        binFlag = 3;
                    break;
                case ':':
                    if(nextLineFlag == ' ')
                        binFlag = 5;
                    break;
                case '\r':
                    if (nextLineFlag == '\n')
                        binFlag = 2;
                    break;
            }

            if(binFlag > 0)
                states = advanceBinaryStates(states, i, binFlag);
            else
                states = advanceStates(states, i);

            // The second byte of a pair was consumed with the first. For example, in "a, b" the
            // pair at index 1 makes the loop continue from index 3.
            if (binFlag > 0) i++;
        }
        // The comparator subtracts costs, so the state with the lowest getCost is the one
        // returned.
        return Collections.min(states, new Comparator<EncodingState>() {
            public int compare(EncodingState s1, EncodingState s2) {
                return s1.getCost() - s2.getCost();
            }
        }).toBits(input);
    }
}
