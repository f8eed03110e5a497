/*
 * Resolves default page arguments for the two RankService calls and forwards every other argument
 * unchanged. Each helper rejects a non-null impl. It replaces page and page size only when their
 * mask bit is set. It returns the service's result as Object, since the call takes a Kotlin
 * Continuation.
 */
package app.ranklist;

import com.fensalin.singlite.function.ranklist.RankService;

import kotlin.coroutines.Continuation;

/**
 * Default-argument helpers for the {@link RankService} calls: page defaults to 1
 * (mask bit 8) and page size to 20 (mask bit 16).
 */
public final class RankServiceDefaults {
    public static Object getTalriLixWithDefaults(
            RankService service,
            int rankScope,
            int rankType,
            int rankTime,
            int page,
            int pageSize,
            Continuation cont,
            int mask,
            Object impl) {
        if (impl != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getTalriLix");
        }
        // The mask bits are independent. Mask 24 forces page 1 and size 20, while mask 8 forces
        // page 1 but keeps the passed size. Other bits are ignored.
        int resolvedPage = (mask & 8) != 0 ? 1 : page;
        int resolvedPageSize = (mask & 16) != 0 ? 20 : pageSize;
        return service.getTalriLix(rankScope, rankType, rankTime, resolvedPage, resolvedPageSize, cont);
    }

    public static Object getCoinRankWithDefaults(
            RankService service,
            int userId,
            int rankType,
            int rankTime,
            int page,
            int pageSize,
            Continuation cont,
            int mask,
            Object impl) {
        if (impl != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getCoinRank");
        }
        // Uses the same resolution as getTalriLixWithDefaults, and userId, rankType and rankTime
        // pass through untouched.
        int resolvedPage = (mask & 8) != 0 ? 1 : page;
        int resolvedPageSize = (mask & 16) != 0 ? 20 : pageSize;
        return service.getCoinRank(userId, rankType, rankTime, resolvedPage, resolvedPageSize, cont);
    }
}
