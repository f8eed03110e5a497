/*
 * Fills in default arguments for WorkService.postComment from a bitmask and then makes the real
 * call.
 */
package app.work2;

import com.fensalin.singlite.function.common.functionmodule.work.repo.WorkService;

import kotlin.coroutines.Continuation;

/**
 * Applies default arguments to WorkService calls.
 */
public final class WorkServiceDefaults {

    /**
     * Set bits in i3 pick defaults: 16 zeroes i, 32 zeroes i2 and 128 nulls num2. Other arguments
     * pass through. With i3 = 48, both ints become 0 and num2 is kept.
     */
    public static /* synthetic */ Object postComment(WorkService workService, String str, Integer num, String str2, String str3, int i, int i2, long j, Integer num2, Continuation continuation, int i3, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postComment");
        }
        return workService.postComment(str, num, str2, str3, (i3 & 16) != 0 ? 0 : i, (i3 & 32) != 0 ? 0 : i2, j, (i3 & 128) != 0 ? null : num2, continuation);
    }
}
