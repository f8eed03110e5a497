/*
 * Adapts the song card's two-argument action callback to onWorkAction by binding the row's FeedDTO
 * and list index at construction.
 */
package moment.ui;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType;
import com.fensalin.singlite.function.squre.model.FeedDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FeedLayoutWorkTypeAction extends Lambda implements Function2 {
   final Function3<FeedDTO, FeedActionType, Integer, Unit> $onWorkAction;
   final FeedDTO $dto;
   final int $index;

   FeedLayoutWorkTypeAction(Function3<? super FeedDTO, ? super FeedActionType, ? super Integer, Unit> function3, FeedDTO feedDTO, int index) {
      super(2);
      this.$onWorkAction = (Function3<FeedDTO, FeedActionType, Integer, Unit>) function3;
      this.$dto = feedDTO;
      this.$index = index;
   }

   /**
    * Both arguments must be non-null, but only the type is forwarded, so the receiver identifies
    * the work through the bound FeedDTO. For index 2, onWorkAction gets the item, that type and
    * Integer 2.
    */
   public final void onWorkTypeClick(FeedActionType type, WorkBean workBean) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(workBean, "<anonymous parameter 1>");
      this.$onWorkAction.invoke(this.$dto, type, Integer.valueOf(this.$index));
   }

   @Override
   public Object invoke(Object obj, Object obj2) {
      onWorkTypeClick((FeedActionType) obj, (WorkBean) obj2);
      return Unit.INSTANCE;
   }
}
