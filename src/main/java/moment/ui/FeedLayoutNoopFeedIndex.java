/*
 * Shared do-nothing default for FeedLayout's onFeedIndex, kept as a single static instance.
 */
package moment.ui;

import com.fensalin.singlite.function.squre.model.FeedDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FeedLayoutNoopFeedIndex extends Lambda implements Function2 {
   public static final FeedLayoutNoopFeedIndex INSTANCE = new FeedLayoutNoopFeedIndex();

   @Override
   public Object invoke(Object obj, Object obj2) {
      invoke((FeedDTO) obj, ((Number) obj2).intValue());
      return Unit.INSTANCE;
   }

   FeedLayoutNoopFeedIndex() {
      super(2);
   }

   /**
    * Rejects a null item, ignores the index and returns without effect.
    */
   public final void invoke(FeedDTO feedDTO, int index) {
      Intrinsics.checkNotNullParameter(feedDTO, "<anonymous parameter 0>");
   }
}
