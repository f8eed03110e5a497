/*
 * Shared do-nothing default for FeedLayout's onFeedAction, held in one static instance.
 */
package moment.ui;

import com.fensalin.singlite.function.squre.model.FeedDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FeedLayoutNoopFeedAction extends Lambda implements Function3 {
   public static final FeedLayoutNoopFeedAction INSTANCE = new FeedLayoutNoopFeedAction();

   @Override
   public Object invoke(Object obj, Object obj2, Object obj3) {
      invoke((FeedDTO) obj, (MomentAction) obj2, ((Number) obj3).intValue());
      return Unit.INSTANCE;
   }

   FeedLayoutNoopFeedAction() {
      super(3);
   }

   /**
    * Still rejects a null item or action before returning, so a null passed here fails even though
    * nothing else happens; the index is ignored.
    */
   public final void invoke(FeedDTO feedDTO, MomentAction momentAction, int index) {
      Intrinsics.checkNotNullParameter(feedDTO, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(momentAction, "<anonymous parameter 1>");
   }
}
