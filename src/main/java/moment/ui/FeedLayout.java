/*
 * Builds a scrolling feed of posts. FeedLayout resolves each defaulted argument, then hands over a
 * content lambda that adds an optional upload-progress row, followed by either one fixed item for
 * an empty list or one FeedLayoutItemRenderer row per FeedDTO. UploadWorkProgress hosts a
 * WorksPublishView for that upload row and keeps its click callbacks and current UiState in step
 * with the arguments. Both functions open a restart group first and, when the runtime returns a
 * scope, register a lambda that calls the same function again with the resolved arguments. Row
 * actions travel back through the four callback parameters, which default to do-nothing
 * singletons.
 */
package moment.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType;
import com.fensalin.singlite.function.squre.model.FeedDTO;
import com.fensalin.singlite.function.work.ui.WorksPublishView;

import d2.h_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.LazyListScope;

public final class FeedLayout {
   /**
    * The changed and changed1 ints carry three bits per argument about whether each argument
    * differs from the last call. defaults has one bit per argument, so 8 is listState, 16 is
    * uploadState, and so on up to 1024 for onFeedIndex. modifier and feedList must be non-null,
    * while user may be null.
    */
   public static final void FeedLayout(Modifier modifier, List<FeedDTO> feedList, UserBean user, LazyListState listState, WorksPublishView.UiState uploadState, Function0<Unit> onReUploadClick, Function0<Unit> onSaveRecordClick, Function3<? super FeedDTO, ? super MomentAction, ? super Integer, Unit> onFeedAction, Function3<? super FeedDTO, ? super FeedActionType, ? super Integer, Unit> onWorkAction, Function2<? super Long, ? super Boolean, Unit> onLikeToggle, Function2<? super FeedDTO, ? super Integer, Unit> onFeedIndex, Composer composer, final int changed, final int changed1, final int defaults) {
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Intrinsics.checkNotNullParameter(feedList, "feedList");
      // The fixed key identifies this call's group, and endRestartGroup below closes it, so every
      // path through the function has to reach that call.
      Composer composerStartRestartGroup = composer.startRestartGroup(1816955037);
      // Bits of defaults mark the arguments that fall back to their default values.
      final LazyListState lazyListState;
      final int dirty;
      // Argument slots in the changed bits start at bit 1 and are three bits wide: modifier is 14,
      // feedList 112, user 896 and listState 7168.
      if ((defaults & 8) != 0) {
         // The defaulted state is remembered, so the same object and its scroll position survive
         // recomposition; it starts at the first item with no offset.
         lazyListState = LazyListStateKt.rememberLazyListState(0, 0, composerStartRestartGroup, 0, 3);
         // The list state is created here, so its changed bits are dropped.
         dirty = changed & ~7168;
      } else {
         lazyListState = listState;
         dirty = changed;
      }
      // A null uiState means no upload row is added; null click callbacks are passed on to the
      // view as they are.
      final WorksPublishView.UiState uiState = (defaults & 16) != 0 ? null : uploadState;
      final Function0<Unit> reUploadClick = (defaults & 32) != 0 ? null : onReUploadClick;
      final Function0<Unit> saveRecordClick = (defaults & 64) != 0 ? null : onSaveRecordClick;
      // The four action callbacks default to shared do-nothing singletons, so rows can call them
      // without null checks.
      final Function3<? super FeedDTO, ? super MomentAction, ? super Integer, Unit> feedAction = (defaults & 128) != 0 ? FeedLayoutNoopFeedAction.INSTANCE : onFeedAction;
      final Function3<? super FeedDTO, ? super FeedActionType, ? super Integer, Unit> workAction = (defaults & 256) != 0 ? FeedLayoutNoopWorkAction.INSTANCE : onWorkAction;
      final Function2<? super Long, ? super Boolean, Unit> likeToggle = (defaults & 512) != 0 ? FeedLayoutNoopLikeAction.INSTANCE : onLikeToggle;
      final Function2<? super FeedDTO, ? super Integer, Unit> feedIndex = (defaults & 1024) != 0 ? FeedLayoutNoopFeedIndex.INSTANCE : onFeedIndex;
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1816955037, dirty, changed1, "com.fensalin.singlite.function.squre.comm.ui.FeedLayout (FeedLayout.kt:49)");
      }
      // Captures the resolved locals, so rows see the defaults chosen above rather than the raw
      // parameters.
      final class FeedListContent extends Lambda implements Function1 {
         FeedListContent() {
            super(1);
         }

         @Override
         public Object invoke(Object obj) {
            invoke((LazyListScope) obj);
            return Unit.INSTANCE;
         }

         public final void invoke(LazyListScope LazyColumn) {
            Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
            // Added before any feed row, so it sits at the top of the list; a state of 0 leaves it
            // out.
            if (uiState != null && uiState.getState() != 0) {
               LazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1384861646, true, new FeedLayoutUploadItem(uiState, reUploadClick, saveRecordClick, dirty)));
            }
            // An empty list still yields exactly one item, the fixed content from
            // FeedLayoutComposables, never zero rows.
            if (feedList.isEmpty()) {
               LazyColumn.item(null, null, FeedLayoutComposables.INSTANCE.getFeedItemContent());
            } else {
               // One row per element, with no key, so rows are identified by position.
               // FeedLayoutItemGetter supplies each row's content type. The renderer receives
               // feedList twice: once to read items and once to find the last index for the
               // divider.
               LazyColumn.items(feedList.size(), null, new FeedLayoutItemGetter(feedList), (Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new FeedLayoutItemRenderer(feedList, user, likeToggle, dirty, feedList, feedAction, feedIndex, workAction)));
            }
         }
      }
      // The bit arithmetic moves listState's slot into the second argument's. Bits 10–12 shifted
      // right by 6 land on mask 112, while mask 14 forwards modifier's slot unchanged; no other
      // flags are passed.
      u.b_2.a(modifier, lazyListState, null, false, null, null, null, false, new FeedListContent(), composerStartRestartGroup, (dirty >> 6) & 112 | (dirty & 14), 252);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
      // A null scope means the runtime will not restart this call by itself, so no lambda is
      // registered.
      ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
      if (scopeUpdateEndRestartGroup != null) {
         final class FeedLayoutRestart extends Lambda implements Function2 {
            FeedLayoutRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
               invoke((Composer) obj, ((Number) obj2).intValue());
               return Unit.INSTANCE;
            }

            /**
             * Replays the call with the already resolved values and the original defaults. changed
             * | 1 sets bit 0, which the skip checks in this package require to be clear before
             * they skip.
             */
            public final void invoke(Composer composer2, int force) {
               FeedLayout.FeedLayout(modifier, feedList, user, lazyListState, uiState, reUploadClick, saveRecordClick, feedAction, workAction, likeToggle, feedIndex, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
            }
         }
         scopeUpdateEndRestartGroup.updateScope(new FeedLayoutRestart());
      }
   }

   /**
    * uploadState must be non-null; defaults bit 2 sets onReUploadClick to null and bit 4 sets
    * onSaveRecordClick to null.
    */
   public static final void UploadWorkProgress(final WorksPublishView.UiState uploadState, Function0<Unit> onReUploadClick, Function0<Unit> onSaveRecordClick, Composer composer, final int changed, final int defaults) {
      final Function0<Unit> reUploadClick;
      final Function0<Unit> saveRecordClick;
      Intrinsics.checkNotNullParameter(uploadState, "uploadState");
      Composer composerStartRestartGroup = composer.startRestartGroup(-1689250529);
      if ((defaults & 2) != 0) {
         reUploadClick = null;
      } else {
         reUploadClick = onReUploadClick;
      }
      if ((defaults & 4) != 0) {
         saveRecordClick = null;
      } else {
         saveRecordClick = onSaveRecordClick;
      }
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1689250529, changed, -1, "com.fensalin.singlite.function.squre.comm.ui.UploadWorkProgress (FeedLayout.kt:162)");
      }
      Modifier progressModifier = m_2.i(j_2.j(m_2.h(Modifier.Companion, 0.0f, 1, null), h_2.l(20), h_2.l(15)), h_2.l(45));
      // The factory is remembered in its own group, keyed on both click callbacks. It is rebuilt
      // only when either callback differs from the last composition or when nothing was stored
      // yet.
      composerStartRestartGroup.startReplaceableGroup(511388516);
      // The non-short-circuit | makes both changed calls run every time, so each callback's stored
      // value is read and updated in the same order.
      boolean clicksChanged = composerStartRestartGroup.changed(reUploadClick) | composerStartRestartGroup.changed(saveRecordClick);
      Object viewFactory = composerStartRestartGroup.rememberedValue();
      if (clicksChanged || viewFactory == Composer.Companion.getEmpty()) {
         final class UploadViewFactory extends Lambda<WorksPublishView> implements Function1<Context, WorksPublishView> {
            UploadViewFactory() {
               super(1);
            }

            @Override
            public final WorksPublishView invoke(Context it) {
               Intrinsics.checkNotNullParameter(it, "it");
               WorksPublishView worksPublishView = new WorksPublishView(it);
               Function0<Unit> reUpload = reUploadClick;
               Function0<Unit> saveRecord = saveRecordClick;
               // The view fills the size given by progressModifier.
               worksPublishView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
               worksPublishView.setOnReUploadClick(reUpload);
               worksPublishView.setOnSaveRecordClick(saveRecord);
               return worksPublishView;
            }
         }
         viewFactory = new UploadViewFactory();
         composerStartRestartGroup.updateRememberedValue(viewFactory);
      }
      composerStartRestartGroup.endReplaceableGroup();
      // Pushes the current uploadState into the view. A new lambda is made on each composition, so
      // it carries the latest state rather than the one the factory saw.
      final class UploadStateUpdate extends Lambda implements Function1 {
         UploadStateUpdate() {
            super(1);
         }

         @Override
         public Object invoke(Object obj) {
            invoke((WorksPublishView) obj);
            return Unit.INSTANCE;
         }

         public final void invoke(WorksPublishView it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.setUiState(uploadState);
         }
      }
      // The factory's views receive only the callbacks; the upload state reaches them solely
      // through UploadStateUpdate, with FeedLayoutUploadViewNoop passed alongside.
      androidx.compose.ui.viewinterop.d_2.b((Function1) viewFactory, progressModifier, FeedLayoutUploadViewNoop.INSTANCE, null, new UploadStateUpdate(), composerStartRestartGroup, 432, 8);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
      ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
      if (scopeUpdateEndRestartGroup != null) {
         final class UploadWorkProgressRestart extends Lambda implements Function2 {
            UploadWorkProgressRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
               invoke((Composer) obj, ((Number) obj2).intValue());
               return Unit.INSTANCE;
            }

            /**
             * Reruns with the same captured state and callbacks, setting bit 0 and keeping the
             * original defaults.
             */
            public final void invoke(Composer composer2, int force) {
               FeedLayout.UploadWorkProgress(uploadState, reUploadClick, saveRecordClick, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            }
         }
         scopeUpdateEndRestartGroup.updateScope(new UploadWorkProgressRestart());
      }
   }
}
