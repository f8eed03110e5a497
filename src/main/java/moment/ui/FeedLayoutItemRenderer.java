/*
 * Renders one feed row from its index. If both the author and the feed exist, it substitutes
 * zero-built statistics and interaction when they are missing, then picks a card by feed type.
 * Type 1 draws a song card with remembered like callbacks, type 2 draws a moment card, and any
 * other type draws nothing but still gets the divider. Rows whose author, feed, song or moment is
 * missing end before the divider. Clicks go through small adapter objects that bind the item and
 * its index before calling FeedLayout's callbacks.
 */
package moment.ui;

import androidx.compose.foundation.lazy.LazyItemScope;

import android.content.Context;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.discover.focus.ui.FocusedUserWorkPlayingCardKt;
import com.fensalin.singlite.function.discover.focus.ui.WorkPlayingCardState;
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType;
import com.fensalin.singlite.function.squre.model.Feed;
import com.fensalin.singlite.function.squre.model.FeedComment;
import com.fensalin.singlite.function.squre.model.FeedDTO;
import com.fensalin.singlite.function.squre.model.FeedData;
import com.fensalin.singlite.function.squre.model.FeedStatistic;
import com.fensalin.singlite.function.squre.model.Interact;
import com.fensalin.singlite.function.squre.model.Moment;

import d2.h_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.s0_2;

import w0.q1_2;
import w0.s1_2;

public final class FeedLayoutItemRenderer extends Lambda implements Function4 {
   /**
    * $feedList and $feedItems receive the same list from FeedLayout; the first is read for items
    * and the second only for its size.
    */
   final List<FeedDTO> $feedList;
   final UserBean $user;
   final Function2<Long, Boolean, Unit> $onLikeToggle;
   final int $changed;
   final List<FeedDTO> $feedItems;
   final Function3<FeedDTO, MomentAction, Integer, Unit> $onFeedAction;
   final Function2<FeedDTO, Integer, Unit> $onFeedIndex;
   final Function3<FeedDTO, FeedActionType, Integer, Unit> $onWorkAction;

   @Override
   public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
      invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
      return Unit.INSTANCE;
   }

   public FeedLayoutItemRenderer(List<FeedDTO> list, UserBean userBean, Function2<? super Long, ? super Boolean, Unit> onLikeToggle, int changed, List<FeedDTO> feedItems, Function3<? super FeedDTO, ? super MomentAction, ? super Integer, Unit> onFeedAction, Function2<? super FeedDTO, ? super Integer, Unit> onFeedIndex, Function3<? super FeedDTO, ? super FeedActionType, ? super Integer, Unit> onWorkAction) {
      super(4);
      this.$feedList = list;
      this.$user = userBean;
      this.$onLikeToggle = (Function2<Long, Boolean, Unit>) onLikeToggle;
      this.$changed = changed;
      this.$feedItems = feedItems;
      this.$onFeedAction = (Function3<FeedDTO, MomentAction, Integer, Unit>) onFeedAction;
      this.$onFeedIndex = (Function2<FeedDTO, Integer, Unit>) onFeedIndex;
      this.$onWorkAction = (Function3<FeedDTO, FeedActionType, Integer, Unit>) onWorkAction;
   }

   /**
    * When the caller left a slot's bits empty, they are filled from the composer. Slot 0, the item
    * scope, gets 4 if it changed and 2 if not. The index gets the same values shifted three bits,
    * 32 and 16.
    */
   public final void invoke(LazyItemScope $this$items, final int index, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$items, "$this$items");
      if ((changed & 14) == 0) {
         changed |= composer.changed($this$items) ? 4 : 2;
      }
      if ((changed & 112) == 0) {
         changed |= composer.changed(index) ? 32 : 16;
      }
      // 731 masks bit 0 and parts of the first three slots, and 146 is 2 + 16 + 128. The row is
      // skipped only when scope and index were both found unchanged, bit 0 is clear, bit 7 is set
      // and the composer allows skipping.
      if ((changed & 731) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return;
      }
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1091073711, changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)");
      }
      FeedDTO item = this.$feedList.get(index);
      // This user is the post's author; it is compared with $user, the user passed to FeedLayout,
      // to decide ownership and focus.
      UserBean user = item.getUser();
      // Rows without a card to show also skip the divider.
      itemContent:
      if (user != null) {
         Feed feed = item.getFeed();
         if (feed != null) {
            FeedData data = feed.getData();
            List<FeedComment> comments = null;
            if (data != null) {
               comments = data.getComments();
            }
            // Missing statistics and interaction are replaced by objects built from zeros, so the
            // card always gets counts and a like flag.
            FeedStatistic statistic = item.getStatistic();
            if (statistic == null) {
               statistic = new FeedStatistic(0, 0);
            }
            Interact interact = item.getInteract();
            if (interact == null) {
               interact = new Interact(0);
            }
            // Each branch opens its own replaceable group with a distinct key. Every exit,
            // including the early breaks, ends that group first, so the composer's groups stay
            // balanced.
            int type = feed.getType();
            if (type != 1) {
               if (type == 2) {
                  composer.startReplaceableGroup(1111999898);
                  FeedData momentData = feed.getData();
                  // A type-2 feed without moment data ends its group and breaks out of
                  // itemContent, which skips the divider as well.
                  Moment moment = momentData != null ? momentData.getMoment() : null;
                  if (moment == null) {
                     composer.endReplaceableGroup();
                     break itemContent;
                  } else {
                     androidx.compose.ui.e_2 itemModifier = u.c_2.a($this$items, m_2.h(Modifier.Companion, 0.0f, 1, null), null, 1, null);
                     long id = feed.getId();
                     // isOwner is true only when $user exists and has the same uid as the author.
                     boolean isOwner = this.$user != null && user.getUid() == this.$user.getUid();
                     long timestamp = feed.getTimestamp();
                     int official = feed.isOfficial();
                     boolean liked = interact.getHasLike() == 1;
                     int likeCount = statistic.getLikeCount();
                     int commentCount = statistic.getCommentCount();
                     UserBean currentUser = this.$user;
                     // focused holds only when $user is absent or is not the author, and the item
                     // is marked focused. With both uids 5, the inner expression is 1, so focused
                     // is false whatever isFocused returns.
                     boolean focused = ((currentUser == null || user.getUid() != currentUser.getUid()) ? 0 : 1) == 0 && item.isFocused();
                     // New adapters are built on every composition. Clicks carry this row's item
                     // and index to onFeedAction, while the comment adapter lets the card choose
                     // the index sent to onFeedIndex.
                     MomentCardKt.momentCard(itemModifier, new MomentCardState(user, moment, id, timestamp, official, liked, likeCount, commentCount, focused, isOwner, comments), new FeedLayoutClickTypeAction(this.$onFeedAction, item, index), new FeedLayoutCommentAction(this.$onFeedIndex, item), composer, 64, 0);
                     composer.endReplaceableGroup();
                  }
               } else {
                  // Types other than 1 and 2 emit an empty group and fall through to the divider.
                  composer.startReplaceableGroup(1112002708);
                  composer.endReplaceableGroup();
               }
            } else {
               composer.startReplaceableGroup(1112001256);
               Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
               FeedData songData = feed.getData();
               WorkBean song = songData != null ? songData.getSong() : null;
               // A song-type feed without song data leaves early the same way, with no card and no
               // divider.
               if (song == null) {
                  composer.endReplaceableGroup();
                  break itemContent;
               } else {
                  androidx.compose.ui.e_2 itemModifier = u.c_2.a($this$items, m_2.h(Modifier.Companion, 0.0f, 1, null), null, 1, null);
                  boolean isOwner = this.$user != null && user.getUid() == this.$user.getUid();
                  int likeCount = statistic.getLikeCount();
                  boolean liked = interact.getHasLike() == 1;
                  int commentCount = statistic.getCommentCount();
                  UserBean currentUser = this.$user;
                  boolean focused = ((currentUser == null || user.getUid() != currentUser.getUid()) ? 0 : 1) == 0 && item.isFocused();
                  WorkPlayingCardState cardState = new WorkPlayingCardState(user, song, focused, isOwner, liked, likeCount, commentCount, comments);
                  // The two like adapters are remembered separately, each keyed on $onLikeToggle,
                  // so they are recreated only when that callback changes. The unset adapter sends
                  // false and the set adapter sends true for the same work id.
                  composer.startReplaceableGroup(1157296644);
                  boolean unsetChanged = composer.changed(this.$onLikeToggle);
                  Object onLikeUnset = composer.rememberedValue();
                  if (unsetChanged || onLikeUnset == Composer.Companion.getEmpty()) {
                     onLikeUnset = new FeedLayoutLikeUnsetAction(this.$onLikeToggle);
                     composer.updateRememberedValue(onLikeUnset);
                  }
                  composer.endReplaceableGroup();
                  Function1<? super Long, Unit> function1 = (Function1) onLikeUnset;
                  composer.startReplaceableGroup(1157296644);
                  boolean setChanged = composer.changed(this.$onLikeToggle);
                  Object onLikeSet = composer.rememberedValue();
                  if (setChanged || onLikeSet == Composer.Companion.getEmpty()) {
                     onLikeSet = new FeedLayoutLikeSetAction(this.$onLikeToggle);
                     composer.updateRememberedValue(onLikeSet);
                  }
                  composer.endReplaceableGroup();
                  Function1<? super Long, Unit> likeSet = (Function1) onLikeSet;
                  // The work adapter is rebuilt each time and passes on the action type with this
                  // row's item and index.
                  Function2<FeedActionType, WorkBean, Unit> workTypeAction = new FeedLayoutWorkTypeAction(this.$onWorkAction, item, index);
                  // The card is a Java composable under shrunk names: its callbacks return Unit.
                  FocusedUserWorkPlayingCardKt.FocusedUserWorkPlayingCard(itemModifier, cardState, workId -> { function1.invoke(workId); return Unit.INSTANCE; }, workId -> { likeSet.invoke(workId); return Unit.INSTANCE; }, (actionType, work) -> { workTypeAction.invoke(actionType, work); return Unit.INSTANCE; }, g0.ComposerShim.of(composer), 64, 0);
                  composer.endReplaceableGroup();
               }
            }
            // Thin divider between rows, left out after the last one.
            if (index != this.$feedItems.size() - 1) {
               s0_2.a(androidx.compose.foundation.c_2.d(m_2.i(m_2.h(Modifier.Companion, 0.0f, 1, null), h_2.l(1)), q1_2.p(s1_2.c(4281279025L), 0.03f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), composer, 0);
            }
         }
      }
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }
}
