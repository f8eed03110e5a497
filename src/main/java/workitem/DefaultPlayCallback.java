/*
 * Shared one-argument function that unboxes the id to a long, ignores it and returns Unit, serving
 * as a non-null default play handler.
 */
package workitem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultPlayCallback extends Lambda implements Function1 {
   public static final DefaultPlayCallback INSTANCE = new DefaultPlayCallback();

   DefaultPlayCallback() {
      super(1);
   }

   public final void onPlay(long id) {
   }

   @Override
   public Object invoke(Object id) {
      this.onPlay(((Number)id).longValue());
      return Unit.INSTANCE;
   }
}
