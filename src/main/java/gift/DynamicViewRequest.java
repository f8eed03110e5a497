/*
 * Immutable value holding a context, a style and a gift id, with equality, hashing and text output
 * built from all three fields; only the context and the gift id have getters.
 */
package gift;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicViewRequest {
    private final Context context;
    private final int style;
    private final int giftId;

    public DynamicViewRequest(Context context, int style, int giftId) {
        this.context = context;
        this.style = style;
        this.giftId = giftId;
    }
    public final Context getContext() { return this.context; }
    public final int getGiftId() { return this.giftId; }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DynamicViewRequest)) {
            return false;
        } else {
            DynamicViewRequest that = (DynamicViewRequest) other;
            // Intrinsics.areEqual treats two null contexts as equal and otherwise compares them
            // with equals.
            if (!Intrinsics.areEqual(this.context, that.context)) {
                return false;
            } else if (this.style != that.style) {
                return false;
            } else {
                return this.giftId == that.giftId;
            }
        }
    }
    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31, counting a null context as 0; for example, a
        // null context, style 2 and gift id 5 give 31*2+5 = 67.
        return (31 * (31 * (this.context == null ? 0 : this.context.hashCode()) + this.style) + this.giftId);
    }
    @Override
    public String toString() {
        return "DynamicViewRequest(context=" + this.context + ", style=" + this.style + ", giftId=" + this.giftId + ')';
    }
}
