/*
 * Expands a getFocusSongList call with omitted arguments into a full
 * FocusService.fetchFocusSongList call. A call that carries a super-call object is refused with
 * UnsupportedOperationException.
 */
package app.focus.di;

import com.fensalin.singlite.function.discover.focus.repo.FocusService;

import kotlin.coroutines.Continuation;

public final class FocusServiceKt {

    // Applies the default values selected by the bits of defaultMask.
    public static Object getFocusSongList$default(FocusService focusService, long id, double latitude, double longitude, int limit, String imageSize, int page, int type,
            Continuation continuation, int defaultMask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFocusSongList");
        }
        // Bit 1 sets id to 0 and bit 8 sets limit to 10. Bit 16 sets imageSize to "285*115", and
        // bits 32 and 64 set page and type to 0. Latitude and longitude are always passed
        // unchanged. E.g. mask 9 sends id 0 and limit 10, with the other values as given.
        return focusService.fetchFocusSongList((defaultMask & 1) != 0 ? 0L : id, latitude, longitude, (defaultMask & 8) != 0 ? 10 : limit, (defaultMask & 16) != 0 ? "285*115" : imageSize,
                (defaultMask & 32) != 0 ? 0 : page, (defaultMask & 64) != 0 ? 0 : type, continuation);
    }
}
