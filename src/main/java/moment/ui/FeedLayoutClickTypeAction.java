/*
 * Adapts a one-argument click-type callback to the three-argument onFeedAction by binding the
 * row's FeedDTO and list index when the row is built.
 */
package moment.ui;

import com.fensalin.singlite.function.squre.model.FeedDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FeedLayoutClickTypeAction extends Lambda implements Function1 {
   final Function3<FeedDTO, MomentAction, Integer, Unit> $onFeedAction;
   final FeedDTO $dto;
   final int $index;

   FeedLayoutClickTypeAction(Function3<? super FeedDTO, ? super MomentAction, ? super Integer, Unit> function3, FeedDTO feedDTO, int index) {
      super(1);
      this.$onFeedAction = (Function3<FeedDTO, MomentAction, Integer, Unit>) function3;
      this.$dto = feedDTO;
      this.$index = index;
   }

   /**
    * Rejects a null click type, then forwards it with the bound item and the boxed index. For
    * example, index 3 reaches the callback as Integer 3.
    */
   public final void onClickType(MomentAction clickType) {
      Intrinsics.checkNotNullParameter(clickType, "clickType");
      this.$onFeedAction.invoke(this.$dto, clickType, Integer.valueOf(this.$index));
   }

   @Override
   public Object invoke(Object obj) {
      onClickType((MomentAction) obj);
      return Unit.INSTANCE;
   }
}
