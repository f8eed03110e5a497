/*
 * Shared do-nothing default for FeedLayout's onLikeToggle.
 */
package moment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FeedLayoutNoopLikeAction extends Lambda implements Function2 {
   public static final FeedLayoutNoopLikeAction INSTANCE = new FeedLayoutNoopLikeAction();

   @Override
   public Object invoke(Object obj, Object obj2) {
      // Unlike the other defaults, it checks nothing, but a null id or flag still fails while
      // unboxing here.
      invoke(((Number) obj).longValue(), ((Boolean) obj2).booleanValue());
      return Unit.INSTANCE;
   }

   FeedLayoutNoopLikeAction() {
      super(2);
   }

   public final void invoke(long id, boolean liked) {
   }
}
