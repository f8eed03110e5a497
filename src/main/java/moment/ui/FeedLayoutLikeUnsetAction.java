/*
 * Mirrors FeedLayoutLikeSetAction: forwards the given id to onLikeToggle with false, marking it as
 * no longer liked.
 */
package moment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FeedLayoutLikeUnsetAction extends Lambda implements Function1 {
   final Function2<Long, Boolean, Unit> $onLikeToggle;

   FeedLayoutLikeUnsetAction(Function2<? super Long, ? super Boolean, Unit> onLikeToggle) {
      super(1);
      this.$onLikeToggle = (Function2<Long, Boolean, Unit>) onLikeToggle;
   }

   /**
    * Both adapters share one onLikeToggle, so the Boolean alone tells the callback which way the
    * toggle went.
    */
   public final void onLikeUnset(long id) {
      this.$onLikeToggle.invoke(Long.valueOf(id), Boolean.FALSE);
   }

   @Override
   public Object invoke(Object obj) {
      onLikeUnset(((Number) obj).longValue());
      return Unit.INSTANCE;
   }
}
