/*
 * Composes the upload-progress row at the top of the feed by passing the captured state and click
 * callbacks to FeedLayout.UploadWorkProgress. It keeps FeedLayout's dirty bits so it can forward
 * the callbacks' change flags into the slots UploadWorkProgress expects.
 */
package moment.ui;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.fensalin.singlite.function.work.ui.WorksPublishView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FeedLayoutUploadItem extends Lambda implements Function3 {
   final WorksPublishView.UiState $uploadState;
   final Function0<Unit> $onReUploadClick;
   final Function0<Unit> $onSaveRecordClick;
   /**
    * Holds the dirty flags of the enclosing FeedLayout call, not those of this lambda.
    */
   final int $changed;

   @Override
   public Object invoke(Object obj, Object obj2, Object obj3) {
      invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
      return Unit.INSTANCE;
   }

   FeedLayoutUploadItem(WorksPublishView.UiState uploadState, Function0<Unit> onReUploadClick, Function0<Unit> onSaveRecordClick, int changed) {
      super(3);
      this.$uploadState = uploadState;
      this.$onReUploadClick = onReUploadClick;
      this.$onSaveRecordClick = onSaveRecordClick;
      this.$changed = changed;
   }

   public final void invoke(LazyItemScope $this$item, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$item, "$this$item");
      // 81 covers bit 0 and bits 4 and 6. The row is skipped only when bit 4 is the only one of
      // those set and the composer allows skipping.
      if ((changed & 81) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return;
      }
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1384861646, changed, -1, "com.fensalin.singlite.function.squre.comm.ui.FeedLayout.<anonymous>.<anonymous> (FeedLayout.kt:66)");
      }
      WorksPublishView.UiState uiState = this.$uploadState;
      Function0<Unit> reUploadClick = this.$onReUploadClick;
      Function0<Unit> saveRecordClick = this.$onSaveRecordClick;
      int outerChanged = this.$changed;
      // Shifting right by 12 moves onReUploadClick's slot (bits 16–18) to mask 112 and
      // onSaveRecordClick's slot (bits 19–21) to mask 896, the callee's second and third slots. 8
      // is set directly in the first slot instead of forwarding uploadState's bits, and defaults
      // of 0 means both callbacks are used as given.
      FeedLayout.UploadWorkProgress(uiState, reUploadClick, saveRecordClick, composer, ((outerChanged >> 12) & 112) | 8 | ((outerChanged >> 12) & 896), 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }
}
