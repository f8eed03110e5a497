/*
 * Fills default arguments for CommunityService.postMoment: mask bit 8 sets type to 1 and bit 16
 * sets source to 1, then it forwards the call. A non-null handler is rejected.
 */
package app.community;

import kotlin.coroutines.Continuation;

public final class CommunityServiceDefaults {

    public static Object postMoment$default(CommunityService communityService, String asyncImages, String extra, String content, int type, int source, Continuation continuation, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postMoment");
        }
        // Example: mask 24 sets both bits, so type and source become 1; with mask 0 the caller's
        // values pass through.
        if ((mask & 8) != 0) {
            type = 1;
        }
        if ((mask & 16) != 0) {
            source = 1;
        }
        return communityService.postMoment(asyncImages, extra, content, type, source, continuation);
    }
}
