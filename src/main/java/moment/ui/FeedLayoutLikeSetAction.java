/*
 * Turns a one-argument like callback into a call to onLikeToggle with true, marking the given id
 * as liked.
 */
package moment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FeedLayoutLikeSetAction extends Lambda implements Function1 {
   final Function2<Long, Boolean, Unit> $onLikeToggle;

   FeedLayoutLikeSetAction(Function2<? super Long, ? super Boolean, Unit> onLikeToggle) {
      super(1);
      this.$onLikeToggle = (Function2<Long, Boolean, Unit>) onLikeToggle;
   }

   public final void onLikeSet(long id) {
      this.$onLikeToggle.invoke(Long.valueOf(id), Boolean.TRUE);
   }

   @Override
   public Object invoke(Object obj) {
      // The id arrives boxed; a null would fail while unboxing to long.
      onLikeSet(((Number) obj).longValue());
      return Unit.INSTANCE;
   }
}
