/*
 * Each method fills in omitted arguments from a bit mask, then forwards the call to the given
 * MedalService, so callers that skip the target user query their own medals.
 */
package medal.api;

import com.fensalin.singlite.App;

import kotlin.coroutines.Continuation;

// Applies the default argument values of MedalService calls; the target user defaults to the current user.
public final class MedalApiDefaults {
   /**
    * Bit 4 of mask marks targetUid as omitted; page and size always pass through unchanged, and a
    * non-null superCall is rejected.
    */
   public static Object allMedal(MedalService service, int page, int size, int targetUid, Continuation continuation, int mask, Object superCall) {
      if(superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: allMedal");
      } else {
         // Example: mask 4 sends the current user's ID, while mask 0 sends the caller's targetUid
         // unchanged.
         if((mask & 4) != 0) {
            targetUid = App.getInstance().getUserId();
         }

         return service.getAllMedal(page, size, targetUid, continuation);
      }
   }

   public static Object myMedal(MedalService service, int page, int size, int targetUid, Continuation continuation, int mask, Object superCall) {
      if(superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: myMedal");
      } else {
         // Same rule as allMedal, routed to getMyMedal.
         if((mask & 4) != 0) {
            targetUid = App.getInstance().getUserId();
         }

         return service.getMyMedal(page, size, targetUid, continuation);
      }
   }
}
