/*
 * Shared do-nothing callback given to the hosted upload view alongside its factory and update
 * lambda.
 */
package moment.ui;

import com.fensalin.singlite.function.work.ui.WorksPublishView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FeedLayoutUploadViewNoop extends Lambda implements Function1 {
   public static final FeedLayoutUploadViewNoop INSTANCE = new FeedLayoutUploadViewNoop();

   FeedLayoutUploadViewNoop() {
      super(1);
   }

   /**
    * Only checks that the view is non-null and changes nothing on it.
    */
   public final void onViewCreated(WorksPublishView it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }

   @Override
   public Object invoke(Object obj) {
      onViewCreated((WorksPublishView) obj);
      return Unit.INSTANCE;
   }
}
