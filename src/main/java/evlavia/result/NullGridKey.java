package evlavia.result;

import nr.l_2;

import or.s_2;

/**
 * Returns null for every item. GridItemLookup passes that result on for each index.
 */
public final class NullGridKey extends s_2 implements l_2 {
    public static final NullGridKey INSTANCE = new NullGridKey();

    public NullGridKey() {
        super(1);
    }

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
