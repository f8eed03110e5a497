/*
 * Shared do-nothing default for FeedLayout's onWorkAction, stored in one static instance and used
 * by every call that omits that argument.
 */
package moment.ui;

import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType;
import com.fensalin.singlite.function.squre.model.FeedDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FeedLayoutNoopWorkAction extends Lambda implements Function3 {
   public static final FeedLayoutNoopWorkAction INSTANCE = new FeedLayoutNoopWorkAction();

   @Override
   public Object invoke(Object obj, Object obj2, Object obj3) {
      invoke((FeedDTO) obj, (FeedActionType) obj2, ((Number) obj3).intValue());
      return Unit.INSTANCE;
   }

   FeedLayoutNoopWorkAction() {
      super(3);
   }

   /**
    * Only checks that the item and action type are non-null; the index is ignored and nothing is
    * forwarded.
    */
   public final void invoke(FeedDTO feedDTO, FeedActionType feedActionType, int index) {
      Intrinsics.checkNotNullParameter(feedDTO, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(feedActionType, "<anonymous parameter 1>");
   }
}
