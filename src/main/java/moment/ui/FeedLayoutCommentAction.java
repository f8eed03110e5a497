/*
 * Binds a row's FeedDTO to onFeedIndex and leaves the integer to the caller.
 */
package moment.ui;

import com.fensalin.singlite.function.squre.model.FeedDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FeedLayoutCommentAction extends Lambda implements Function1 {
   final Function2<FeedDTO, Integer, Unit> $onFeedIndex;
   final FeedDTO $dto;

   FeedLayoutCommentAction(Function2<? super FeedDTO, ? super Integer, Unit> onFeedIndex, FeedDTO feedDTO) {
      super(1);
      this.$onFeedIndex = (Function2<FeedDTO, Integer, Unit>) onFeedIndex;
      this.$dto = feedDTO;
   }

   /**
    * The index forwarded is the one the card supplies on click, not the row position; only the
    * FeedDTO is fixed at construction.
    */
   public final void onIndexClick(int index) {
      this.$onFeedIndex.invoke(this.$dto, Integer.valueOf(index));
   }

   @Override
   public Object invoke(Object obj) {
      onIndexClick(((Number) obj).intValue());
      return Unit.INSTANCE;
   }
}
