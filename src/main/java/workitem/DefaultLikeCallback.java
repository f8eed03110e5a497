/*
 * Shared one-argument function that unboxes the id to a long, ignores it and returns Unit, serving
 * as a non-null default like handler.
 */
package workitem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultLikeCallback extends Lambda implements Function1 {
   public static final DefaultLikeCallback INSTANCE = new DefaultLikeCallback();

   DefaultLikeCallback() {
      super(1);
   }

   public final void onLike(long id) {
   }

   @Override
   public Object invoke(Object id) {
      this.onLike(((Number)id).longValue());
      return Unit.INSTANCE;
   }
}
