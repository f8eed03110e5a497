/*
 * Fills in omitted PartyApiService arguments from a bit mask before forwarding; a non-null
 * superCall always throws.
 */
package party.api;

import kotlin.coroutines.Continuation;

// Applies the default argument values of PartyApiService calls.
public final class PartyApiDefaults {
   public static Object getAdBanner(PartyApiService service, int rid, int position, Continuation continuation, int mask, Object superCall) {
      if(superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAdBanner");
      } else {
         // Bit 2 marks position as omitted, so it becomes 2; rid always passes through.
         if((mask & 2) != 0) {
            position = 2;
         }

         return service.getAdBanner(rid, position, continuation);
      }
   }

   public static Object getMovieSchedule(PartyApiService service, int rid, int pageNo, int pageSize, Continuation continuation, int mask, Object superCall) {
      if(superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMovieSchedule");
      } else {
         // Only bit 4 is tested: pageSize falls back to 20 while pageNo is used as given, so mask
         // 6 yields pageSize 20 with the caller's pageNo.
         if((mask & 4) != 0) {
            pageSize = 20;
         }

         return service.getMovieSchedule(rid, pageNo, pageSize, continuation);
      }
   }
}
