/*
 * Stateless singleton that returns null for any item. RewardGridBuilder uses it as the key
 * function for every reward cell.
 */
package evlavia.result;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullGridKey extends Lambda implements Function1 {
    public static final NullGridKey INSTANCE = new NullGridKey();

    public NullGridKey() {
        super(1);
    }

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
