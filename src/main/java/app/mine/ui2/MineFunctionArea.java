/*
 * Draws a Compose row of shortcut items and reports each tap to a caller-supplied handler as a
 * MineShortcut value. mineFunctionArea lays the items out in this order: Dress through
 * drawFunctionItem; Album, an optional InviteFriends, and Feedback through drawIconItem; and
 * TaskCenter through taskCenterItem, which comes just before Feedback. The two constraint-based
 * builders create a Measurer, a ConstraintLayoutScope and a Boolean state when their slot holds
 * the Composer.Companion.a() marker. They then place badge, dot and level views with the
 * constraint classes in this package. Each builder registers a Restart that re-enters it with the
 * same arguments and defaults mask.
 */
package app.mine.ui2;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;

import kotlin.Pair;
import kotlin.Unit;

import app.compose.buttonelevation.TextKt;

import c2.TextAlign;
import c2.TextOverflow;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.mine.MineViewModel;

import app.diagnostics.ReportUtil;

import d2.Dp;
import d2.TextUnitKt;

import dimens.TextSizes;

import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.ConstraintLayoutKt;
import layout.constraint.ConstraintLayoutScope;
import layout.constraint.Measurer;
import layout.constraint.ToolingUtilsKt;

import g0.Applier;
import g0.ComposablesKt;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.MutableState;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.SnapshotStateKt;
import g0.Updater;

import j1.ContentScale;
import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import l1.ComposeUiNode;

import n0.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import o1.PainterResources_androidKt;
import o1.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.ImageKt;

import p1.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import r0.Alignment;

import r1.TextStyle;

import t.Arrangement;
import t.ColumnKt;
import t.ColumnScopeInstance;
import t.RowKt;
import t.RowScope;
import t.RowScopeInstance;
import t.SpacerKt;

import t0.ClipKt;

import theme.AppColors;

import w0.Color;
import w0.ColorKt;

import w1.FontWeight;

import widget.AutoSizeText;

import y.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.painter.Painter;

/**
 * The only state it holds is the static sectionColor, and every member is static.
 */
public final class MineFunctionArea {
  /**
   * The one colour used by the dot markers in both drawFunctionItem and taskCenterItem, read
   * through getSectionColor.
   */
  private static final long sectionColor = ColorKt.c(4294924633L);

  /**
   * Bit 1 of defaults swaps in Modifier.Companion for modifier, and bit 2 swaps in
   * NoOpSectionHandler for onSectionClick. mineState has no fallback. changed goes to the V call
   * and, with bit 0 set, to Restart.
   */
  public static final void mineFunctionArea(
      Modifier modifier,
      Function1<? super MineShortcut, Unit> onSectionClick,
      MineViewModel.MineState mineState,
      Composer composer,
      int changed,
      int defaults) {
    // mineState is the only parameter checked for null. A null mineState throws before anything is
    // composed, while a null modifier or handler is accepted only through the defaults bits.
    Intrinsics.checkNotNullParameter(mineState, "mineState");
    Composer restarted = composer.q(-816226252);
    Modifier resolvedModifier;
    // With defaults = 3 both fallbacks apply, and the passed modifier and handler are ignored
    // entirely.
    if ((defaults & 1) != 0) {
      resolvedModifier = Modifier.Companion;
    } else {
      resolvedModifier = modifier;
    }
    Function1 clickHandler;
    if ((defaults & 2) != 0) {
      clickHandler = NoOpSectionHandler.instance;
    } else {
      clickHandler = onSectionClick;
    }
    // The V call here and the U call near the end are both guarded by ComposerKt.K(), so they run
    // as a pair or not at all.
    if (ComposerKt.K()) {
      ComposerKt.V(-816226252, changed, -1, "com.example.app.function.mine.ui.MineFunctionArea (MineFunctionArea.kt:183)");
    }
    // This context is used only for the Dress label through getString. The other labels take their
    // text from StringResources_androidKt.a.
    Context context = restarted.I(AndroidCompositionLocals_androidKt.getLocalContext());
    // rowModifier is derived from resolvedModifier, so the caller's modifier shapes the row
    // itself, not the individual items.
    Modifier rowModifier = androidx.compose.foundation.layout.m_2.h(resolvedModifier, 0.0f, 1, null);
    Alignment.Vertical verticalAlignment = Alignment.Companion.i();
    // The items are spaced with 11 and aligned by Alignment.Companion.i().
    Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.m(Dp.l(11));
    restarted.e(693286680);
    MeasurePolicy rowPolicy = RowKt.a(horizontalArrangement, verticalAlignment, restarted, 54);
    restarted.e(-1323940314);
    int compositeKeyHash = ComposablesKt.a(restarted, 0);
    CompositionLocalMap localMap = restarted.E();
    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
    Function0<ComposeUiNode> nodeFactory = nodeCompanion.a();
    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.c(rowModifier);
    if (!(restarted.w() instanceof Applier)) {
      ComposablesKt.c();
    }
    restarted.s();
    if (restarted.n()) {
      restarted.S(nodeFactory);
    } else {
      restarted.G();
    }
    Composer updater = Updater.a(restarted);
    Updater.c(updater, rowPolicy, nodeCompanion.e());
    Updater.c(updater, localMap, nodeCompanion.g());
    Function2 setCompositeKeyHash = nodeCompanion.b();
    // The composite key hash is written only when updater.n() is true or the value read by
    // updater.f() differs. An unchanged hash causes no write. The same node sequence repeats for
    // every Row, Box and Column in this file.
    if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
      updater.H(compositeKeyHash);
      updater.A(compositeKeyHash, setCompositeKeyHash);
    }
    materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, 0);
    restarted.e(2058660585);
    RowScope rowScope = RowScopeInstance.INSTANCE;
    restarted.e(-492369756);
    Object cachedWeight = restarted.f();
    Composer.Companion composerCompanion = Composer.Companion;
    // The shared item modifier is built only when its slot holds the marker, from rowScope.a with
    // 1.0f and false. Later passes reuse the stored value. Every item starts from this one
    // itemModifier, so changing it changes all items alike.
    if (cachedWeight == composerCompanion.a()) {
      cachedWeight = rowScope.a(androidx.compose.foundation.layout.m_2.h(Modifier.Companion, 0.0f, 1, null), 1.0f, false);
      restarted.H(cachedWeight);
    }
    restarted.N();
    Modifier itemModifier = (Modifier) cachedWeight;
    restarted.e(1157296644);
    // Each click lambda has its own slot. It is rebuilt only when restarted.Q(clickHandler) is
    // true or the slot holds the marker. Otherwise the stored lambda, and the handler it captured,
    // is reused.
    boolean dressChanged = restarted.Q(clickHandler);
    Object dressClick = restarted.f();
    if (dressChanged || dressClick == composerCompanion.a()) {
      Function1 handler = clickHandler;
      final class DressClick extends Lambda implements Function0 {
        DressClick() {
          super(0);
        }

        @Override
        public Object invoke() {
          onClick();
          return Unit.INSTANCE;
        }

        public final void onClick() {
          handler.invoke(MineShortcut.Dress);
        }
      }
      dressClick = new DressClick();
      restarted.H(dressClick);
    }
    restarted.N();
    // Every item's modifier is itemModifier plus its own cached click lambda, through the same
    // f_2.e call. Only the lambda differs from item to item.
    Modifier dressModifier = androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (Function0) dressClick, 7, null);
    String string = context.getString(R.string.mine_dress);
    // Dress is the only item built with drawFunctionItem. defaults = 4 sets its count bit, so
    // badgeCount becomes null on the drawing path and no number badge is shown. Its dot follows
    // mineState.isDressRedDot().
    drawFunctionItem(dressModifier, R.drawable.user_icon_dressup, null, string, mineState.isDressRedDot(), restarted, 0, 4);
    restarted.e(1157296644);
    boolean albumChanged = restarted.Q(clickHandler);
    Object albumClick = restarted.f();
    if (albumChanged || albumClick == composerCompanion.a()) {
      Function1 handler = clickHandler;
      final class AlbumClick extends Lambda implements Function0 {
        AlbumClick() {
          super(0);
        }

        @Override
        public Object invoke() {
          onClick();
          return Unit.INSTANCE;
        }

        public final void onClick() {
          handler.invoke(MineShortcut.Album);
        }
      }
      albumClick = new AlbumClick();
      restarted.H(albumClick);
    }
    restarted.N();
    // Album uses drawIconItem, which draws an icon and a label only, with no dot or badge. With
    // defaults = 0 all three arguments are used as given.
    drawIconItem(androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (Function0) albumClick, 7, null),
        R.drawable.user_icon_album, StringResources_androidKt.a(R.string.mine_album, restarted, 0),
        restarted, 0, 0);
    // This e call and the N call after the if-block bracket the invite branch. That N runs whether
    // or not the invite item is drawn.
    restarted.e(1053064745);
    // InviteFriends appears only when the LocalInspectionMode value is true or the config's
    // inviteSwitch is 1; any other value leaves four items. The || stops early, so in inspection
    // mode the config is not read at all. Outside it, the config is read each time this code runs.
    if (restarted.I(InspectionModeKt.getLocalInspectionMode()).booleanValue() || ReportUtil.getConfig().inviteSwitch == 1) {
      restarted.e(1157296644);
      boolean inviteChanged = restarted.Q(clickHandler);
      Object inviteClick = restarted.f();
      if (inviteChanged || inviteClick == composerCompanion.a()) {
        Function1 handler = clickHandler;
        final class InviteClick extends Lambda implements Function0 {
          InviteClick() {
            super(0);
          }

          @Override
          public Object invoke() {
            onClick();
            return Unit.INSTANCE;
          }

          public final void onClick() {
            handler.invoke(MineShortcut.InviteFriends);
          }
        }
        inviteClick = new InviteClick();
        restarted.H(inviteClick);
      }
      restarted.N();
      drawIconItem(androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (Function0) inviteClick, 7, null),
          R.drawable.user_icon_invite,
          StringResources_androidKt.a(R.string.user_icon_invite, restarted, 0), restarted, 0, 0);
    }
    restarted.N();
    restarted.e(1157296644);
    boolean taskChanged = restarted.Q(clickHandler);
    Object taskClick = restarted.f();
    if (taskChanged || taskClick == composerCompanion.a()) {
      Function1 handler = clickHandler;
      final class TaskCenterClick extends Lambda implements Function0 {
        TaskCenterClick() {
          super(0);
        }

        @Override
        public Object invoke() {
          onClick();
          return Unit.INSTANCE;
        }

        public final void onClick() {
          handler.invoke(MineShortcut.TaskCenter);
        }
      }
      taskClick = new TaskCenterClick();
      restarted.H(taskClick);
    }
    restarted.N();
    // The level from getTaskLevel is passed with defaults = 0, so it is used as given. A level of
    // 0 or less hides the level tag inside taskCenterItem.
    taskCenterItem(androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (Function0) taskClick, 7, null),
        mineState.isTaskRedDot(), mineState.getTaskLevel(), R.drawable.user_icon_warorder, restarted, 0, 0);
    restarted.e(1157296644);
    boolean feedbackChanged = restarted.Q(clickHandler);
    Object feedbackClick = restarted.f();
    if (feedbackChanged || feedbackClick == composerCompanion.a()) {
      Function1 handler = clickHandler;
      final class FeedbackClick extends Lambda implements Function0 {
        FeedbackClick() {
          super(0);
        }

        @Override
        public Object invoke() {
          onClick();
          return Unit.INSTANCE;
        }

        public final void onClick() {
          handler.invoke(MineShortcut.Feedback);
        }
      }
      feedbackClick = new FeedbackClick();
      restarted.H(feedbackClick);
    }
    restarted.N();
    drawIconItem(androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (Function0) feedbackClick, 7, null),
        R.drawable.user_icon_feedback,
        StringResources_androidKt.a(R.string.mine_feed_back, restarted, 0), restarted, 0, 0);
    // This run of N, O, N, N mirrors, in reverse, the e, e, s, e calls made before the items were
    // added. Keep both runs in step when nodes are added or removed.
    restarted.N();
    restarted.O();
    restarted.N();
    restarted.N();
    if (ComposerKt.K()) {
      ComposerKt.U();
    }
    // When restarted.y() returns null, no Restart is registered. Otherwise Restart rebuilds the
    // whole row with the captured values and the same defaults mask.
    ScopeUpdateScope scope = restarted.y();
    if (scope != null) {
      // The resolved modifier and handler are captured rather than the raw arguments, so a
      // fallback chosen on this pass carries into the next one.
      Modifier restartModifier = resolvedModifier;
      Function1 restartHandler = clickHandler;
      final class Restart extends Lambda implements Function2 {
        Restart() {
          super(2);
        }

        public final void recompose(Composer nextComposer, int force) {
          MineFunctionArea.mineFunctionArea(restartModifier, restartHandler, mineState, nextComposer,
              RecomposeScopeImplKt.a(changed | 1), defaults);
        }

        @Override
        public Object invoke(Object first, Object second) {
          recompose((Composer) first, ((Number) second).intValue());
          return Unit.INSTANCE;
        }
      }
      scope.a(new Restart());
    }
  }

  /**
   * Draws one item: an icon that may carry a number badge (when badgeCount is non-null) and a dot
   * (when showDot), with a label below it. In all three builders parameter i owns the three-bit
   * group starting at bit 3*i+1 of changed and dirty, and bit i of defaults marks it as defaulted.
   */
  private static final void drawFunctionItem(
      Modifier modifier,
      int iconRes,
      Integer badgeCount,
      String label,
      boolean showDot,
      Composer composer,
      int changed,
      int defaults) {
    // dirty starts from changed. Groups the caller already filled stay as they are, and only empty
    // groups are filled in below.
    int dirty = changed;
    Composer restarted = composer.q(1371727149);
    int modifierDefault = defaults & 1;
    Modifier resolvedModifier;
    // A defaulted modifier sets group 0 to 6. An empty group (changed & 0xe == 0) gets 4 when
    // restarted.Q(modifier) is true and 2 otherwise. The same three cases repeat for each later
    // parameter at its own shift.
    if (modifierDefault != 0) {
      dirty = changed | 6;
      resolvedModifier = modifier;
    } else if ((changed & 0xe) == 0) {
      resolvedModifier = modifier;
      dirty = (restarted.Q(modifier) ? 4 : 2) | changed;
    } else {
      resolvedModifier = modifier;
    }
    if ((defaults & 2) != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x70) == 0) {
      dirty |= restarted.i(iconRes) ? 32 : 16;
    }
    int countDefault = defaults & 4;
    Integer resolvedCount;
    if (countDefault != 0) {
      dirty |= 0x180;
      resolvedCount = badgeCount;
    } else if ((changed & 0x380) == 0) {
      resolvedCount = badgeCount;
      dirty |= restarted.Q(badgeCount) ? 256 : 128;
    } else {
      resolvedCount = badgeCount;
    }
    if ((defaults & 8) != 0) {
      dirty |= 0xc00;
    } else if ((changed & 0x1c00) == 0) {
      dirty |= restarted.Q(label) ? 2048 : 1024;
    }
    int dotDefault = defaults & 0x10;
    if (dotDefault != 0) {
      dirty |= 0x6000;
    } else if ((0xe000 & changed) == 0) {
      dirty |= restarted.c(showDot) ? 16384 : 8192;
    }
    // The body is skipped only when every group holds its low code, bit 0 is clear, and
    // restarted.t() is true. With all five comparisons false, dirty = 2+16+128+1024+8192 = 9362,
    // which passes. If iconRes compares true, its 32 is masked out by 0xb6db, giving 9346, so the
    // body runs. Defaulted codes such as 6 and 0x30 keep the masked bit and pass.
    if ((0xb6db & dirty) == 9362 && restarted.t()) {
      restarted.B();
    } else {
      // Fallbacks are applied only on this path: Modifier.Companion for the modifier, null for the
      // count, false for the dot. When the body is skipped, the raw values reach Restart and the
      // unchanged defaults mask applies the fallbacks on the next run.
      if (modifierDefault != 0) {
        resolvedModifier = Modifier.Companion;
      }
      if (countDefault != 0) {
        resolvedCount = null;
      }
      if (dotDefault != 0) {
        showDot = false;
      }
      if (ComposerKt.K()) {
        ComposerKt.V(1371727149, dirty, -1,
            "com.example.app.function.mine.ui.MineFunctionItemType1 (MineFunctionArea.kt:266)");
      }
      // The resolved modifier gets 7 and 10 through j_2.m. The Box then holds a Column with the
      // icon box, a spacer and the label.
      Modifier boxModifier = androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.layout.m_2.h(resolvedModifier, 0.0f, 1, null), 0.0f, Dp.l(7), 0.0f,
          Dp.l(10), 5, null);
      Alignment.Companion alignments = Alignment.Companion;
      Alignment center = alignments.e();
      restarted.e(733328855);
      MeasurePolicy boxPolicy = androidx.compose.foundation.layout.d_2.h(center, false, restarted, 6);
      restarted.e(-1323940314);
      int boxKeyHash = ComposablesKt.a(restarted, 0);
      CompositionLocalMap boxLocalMap = restarted.E();
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0<ComposeUiNode> boxFactory = nodeCompanion.a();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxMaterializer = LayoutKt.c(boxModifier);
      if (!(restarted.w() instanceof Applier)) {
        ComposablesKt.c();
      }
      restarted.s();
      if (restarted.n()) {
        restarted.S(boxFactory);
      } else {
        restarted.G();
      }
      Composer boxUpdater = Updater.a(restarted);
      Updater.c(boxUpdater, boxPolicy, nodeCompanion.e());
      Updater.c(boxUpdater, boxLocalMap, nodeCompanion.g());
      Function2 setBoxKeyHash = nodeCompanion.b();
      if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxKeyHash)) {
        boxUpdater.H(boxKeyHash);
        boxUpdater.A(boxKeyHash, setBoxKeyHash);
      }
      boxMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, 0);
      restarted.e(2058660585);
      androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
      Alignment.Horizontal columnAlignment = alignments.g();
      restarted.e(-483455358);
      Modifier.Companion modifierCompanion = Modifier.Companion;
      MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.INSTANCE.f(), columnAlignment, restarted, 48);
      restarted.e(-1323940314);
      int columnKeyHash = ComposablesKt.a(restarted, 0);
      CompositionLocalMap columnLocalMap = restarted.E();
      Function0<ComposeUiNode> columnFactory = nodeCompanion.a();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer =
          LayoutKt.c(modifierCompanion);
      if (!(restarted.w() instanceof Applier)) {
        ComposablesKt.c();
      }
      restarted.s();
      if (restarted.n()) {
        restarted.S(columnFactory);
      } else {
        restarted.G();
      }
      Composer columnUpdater = Updater.a(restarted);
      Updater.c(columnUpdater, columnPolicy, nodeCompanion.e());
      Updater.c(columnUpdater, columnLocalMap, nodeCompanion.g());
      Function2 setColumnKeyHash = nodeCompanion.b();
      if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
        columnUpdater.H(columnKeyHash);
        columnUpdater.A(columnKeyHash, setColumnKeyHash);
      }
      columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, 0);
      restarted.e(2058660585);
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      Modifier iconBoxModifier = androidx.compose.foundation.layout.m_2.l(modifierCompanion, Dp.l(32));
      restarted.e(-270267587);
      restarted.e(-3687241);
      Object cachedMeasurer = restarted.f();
      Composer.Companion composerCompanion = Composer.Companion;
      // The Measurer, the ConstraintLayoutScope and the Boolean state (starting at Boolean.FALSE)
      // are each created only when their slot holds the marker, and reused after that. DesignInfo
      // and ItemContent capture these same instances.
      if (cachedMeasurer == composerCompanion.a()) {
        cachedMeasurer = new Measurer();
        restarted.H(cachedMeasurer);
      }
      restarted.N();
      Measurer measurer = (Measurer) cachedMeasurer;
      restarted.e(-3687241);
      Object cachedScope = restarted.f();
      if (cachedScope == composerCompanion.a()) {
        cachedScope = new ConstraintLayoutScope();
        restarted.H(cachedScope);
      }
      restarted.N();
      ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) cachedScope;
      restarted.e(-3687241);
      Object cachedRemembered = restarted.f();
      if (cachedRemembered == composerCompanion.a()) {
        cachedRemembered = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
        restarted.H(cachedRemembered);
      }
      restarted.N();
      // 257, the scope, the state and the measurer go to ConstraintLayoutKt.f. It returns the
      // layout's MeasurePolicy together with a callback that ItemContent invokes.
      Pair<MeasurePolicy, Function0<Unit>> policyPair = ConstraintLayoutKt.f(257, layoutScope,
          (MutableState) cachedRemembered, measurer, restarted, 4544);
      MeasurePolicy layoutPolicy = policyPair.getFirst();
      Function0 onHelpersChanged = policyPair.getSecond();
      // These copies are taken after the fallbacks, so ItemContent sees a null count and a false
      // dot when they were defaulted.
      int dirtyFlags = dirty;
      Integer count = resolvedCount;
      boolean dot = showDot;
      final class DesignInfo extends Lambda implements Function1 {
        public DesignInfo() {
          super(1);
        }

        public final void applySemantics(SemanticsPropertyReceiver $this$semantics) {
          Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
          // DesignInfo hands the shared measurer to ToolingUtilsKt.a on the semantics receiver of
          // the icon box.
          ToolingUtilsKt.a($this$semantics, measurer);
        }

        @Override
        public Object invoke(Object receiver) {
          applySemantics((SemanticsPropertyReceiver) receiver);
          return Unit.INSTANCE;
        }
      }
      final class ItemContent extends Lambda implements Function2 {
        public ItemContent() {
          super(2);
        }

        public final void content(Composer inner, int innerChanged) {
          // ((innerChanged & 0xb) ^ 2) == 0 holds only when bits 0, 1 and 3 read 0, 1 and 0. So
          // innerChanged 2 can skip, but 3 or 10 cannot. inner.t() must also be true.
          if ((innerChanged & 0xb ^ 2) == 0 && inner.t()) {
            inner.B();
          } else {
            // helpersHash is read before layoutScope.g() and before the children are declared,
            // then compared at the end. A different value triggers onHelpersChanged.
            int helpersHash = layoutScope.e();
            layoutScope.g();
            ConstraintLayoutScope scope = layoutScope;
            // The first three references from scope.k() are taken by position as icon, badge and
            // dot. taskCenterItem takes its references from the same accessors in a different
            // order.
            ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.k();
            ConstrainedLayoutReference iconRef = refs.a();
            ConstrainedLayoutReference badgeRef = refs.b();
            ConstrainedLayoutReference dotRef = refs.c();
            // dirtyFlags >> 3 & 0xe moves the iconRes group from bits 4-6 down to bits 1-3. A
            // group value of 32 becomes 4, and 16 becomes 2.
            Painter painter = PainterResources_androidKt.d(iconRes, inner, dirtyFlags >> 3 & 0xe);
            Modifier.Companion companion = Modifier.Companion;
            // The icon is placed by CenterConstraint, and the badge and dot are anchored to
            // iconRef. Changing the icon's constraint therefore moves them too.
            ImageKt.a(painter, null,
                scope.i(androidx.compose.foundation.layout.m_2.l(companion, Dp.l(32)), iconRef, CenterConstraint.instance), null,
                null, 0.0f, null, inner, 56, 120);
            inner.e(127581816);
            // The badge appears only for a non-null count. Its text is count.toString() with no
            // limit applied, so 0 shows as "0" and 123 shows as "123".
            if (count != null) {
              float badgeSize = 15;
              Modifier badgeModifier = androidx.compose.foundation.c_2.d(ClipKt.a(androidx.compose.foundation.layout.m_2.s(androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.layout.m_2.i(companion,
                  Dp.l(badgeSize)), Dp.l(4), 0.0f, 2, null), Dp.l(badgeSize), 0.0f, 2, null),
                  RoundedCornerShapeKt.a(50)), ColorKt.c(4294471833L), null, 2, null);
              inner.e(1157296644);
              boolean iconChanged = inner.Q(iconRef);
              Object badgeConstraint = inner.f();
              // The BadgeConstraint is rebuilt only when inner.Q(iconRef) is true or its slot
              // holds the marker. Until then it keeps the iconRef it was built with.
              if (iconChanged || badgeConstraint == Composer.Companion.a()) {
                badgeConstraint = new BadgeConstraint(iconRef);
                inner.H(badgeConstraint);
              }
              inner.N();
              Modifier badgeBoxModifier = scope.i(badgeModifier, badgeRef, (Function1) badgeConstraint);
              Alignment badgeAlignment = Alignment.Companion.e();
              inner.e(733328855);
              MeasurePolicy badgePolicy = androidx.compose.foundation.layout.d_2.h(badgeAlignment, false, inner, 6);
              inner.e(-1323940314);
              int badgeKeyHash = ComposablesKt.a(inner, 0);
              CompositionLocalMap badgeLocalMap = inner.E();
              ComposeUiNode.Companion badgeNodeCompanion = ComposeUiNode.Companion;
              Function0<ComposeUiNode> badgeFactory = badgeNodeCompanion.a();
              Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> badgeMaterializer =
                  LayoutKt.c(badgeBoxModifier);
              if (!(inner.w() instanceof Applier)) {
                ComposablesKt.c();
              }
              inner.s();
              if (inner.n()) {
                inner.S(badgeFactory);
              } else {
                inner.G();
              }
              Composer badgeUpdater = Updater.a(inner);
              Updater.c(badgeUpdater, badgePolicy, badgeNodeCompanion.e());
              Updater.c(badgeUpdater, badgeLocalMap, badgeNodeCompanion.g());
              Function2 setBadgeKeyHash = badgeNodeCompanion.b();
              if (badgeUpdater.n() || !Intrinsics.areEqual(badgeUpdater.f(), badgeKeyHash)) {
                badgeUpdater.H(badgeKeyHash);
                badgeUpdater.A(badgeKeyHash, setBadgeKeyHash);
              }
              badgeMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(inner)), inner, 0);
              inner.e(2058660585);
              androidx.compose.foundation.layout.e_2 badgeScope = androidx.compose.foundation.layout.e_2.a;
              String countText = count.toString();
              long fontSize = TextSizes.fixedSp(10, inner, 6);
              FontWeight weight = FontWeight.Companion.f();
              TextKt.b(countText, null, Color.Companion.g(), fontSize, null, weight, null, 0L, null, null, 0L, 0,
                  false, 0, 0, null, null, inner, 196992, 0, 131026);
              inner.N();
              inner.O();
              inner.N();
              inner.N();
            }
            inner.N();
            inner.e(719517211);
            // The dot uses the shared section colour and DividerConstraint. That class has the
            // same body as TrailingConstraint in the task item, so both dots are placed against
            // their icon reference by the same rule.
            if (dot) {
              Modifier dotModifier = androidx.compose.foundation.c_2.d(ClipKt.a(androidx.compose.foundation.layout.m_2.l(companion, Dp.l(7)),
                  RoundedCornerShapeKt.h()), MineFunctionArea.getSectionColor(), null, 2, null);
              inner.e(1157296644);
              boolean iconChanged = inner.Q(iconRef);
              Object dotConstraint = inner.f();
              if (iconChanged || dotConstraint == Composer.Companion.a()) {
                dotConstraint = new DividerConstraint(iconRef);
                inner.H(dotConstraint);
              }
              inner.N();
              androidx.compose.foundation.layout.d_2.a(scope.i(dotModifier, dotRef, (Function1) dotConstraint), inner, 0);
            }
            inner.N();
            // This closes the check started before the children. It runs after both optional
            // children, so adding or removing the badge or dot between passes is covered.
            if (layoutScope.e() != helpersHash) {
              onHelpersChanged.invoke();
            }
          }
        }

        @Override
        public Object invoke(Object first, Object second) {
          content((Composer) first, ((Number) second).intValue());
          return Unit.INSTANCE;
        }
      }
      // The constraint layout gets the icon-box modifier (32) with DesignInfo attached,
      // ItemContent wrapped by ComposableLambdaKt.b, and the policy from ConstraintLayoutKt.f.
      LayoutKt.a(SemanticsModifierKt.c(iconBoxModifier, false, new DesignInfo(), 1, null),
          (Function2) ComposableLambdaKt.b(restarted, -819894182, true, new ItemContent()), layoutPolicy,
          restarted, 48, 0);
      restarted.N();
      SpacerKt.a(androidx.compose.foundation.layout.m_2.l(modifierCompanion, Dp.l(3)), restarted, 6);
      // 0xe & dirty >> 9 moves the label group from bits 10-12 to bits 1-3, so 1024 becomes 2 and
      // 2048 becomes 4. It is combined with 0xd80.
      TextKt.b(label, null, AppColors.textPrimary(), TextUnitKt.e(14), null, null, null, 0L, null, null, 0L,
          TextOverflow.Companion.b(), false, 1, 0, null, null, restarted, 0xe & dirty >> 9 | 0xd80, 3120, 120818);
      restarted.N();
      restarted.O();
      restarted.N();
      restarted.N();
      restarted.N();
      restarted.O();
      restarted.N();
      restarted.N();
      if (ComposerKt.K()) {
        ComposerKt.U();
      }
    }
    // Restart re-enters through callDrawFunctionItem with the resolved modifier, count and dot,
    // plus the original iconRes, label, changed and defaults.
    ScopeUpdateScope scope = restarted.y();
    if (scope != null) {
      Modifier restartModifier = resolvedModifier;
      Integer restartCount = resolvedCount;
      boolean restartDot = showDot;
      final class Restart extends Lambda implements Function2 {
        Restart() {
          super(2);
        }

        public final void recompose(Composer nextComposer, int force) {
          MineFunctionArea.callDrawFunctionItem(restartModifier, iconRes, restartCount, label, restartDot,
              nextComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
        }

        @Override
        public Object invoke(Object first, Object second) {
          recompose((Composer) first, ((Number) second).intValue());
          return Unit.INSTANCE;
        }
      }
      scope.a(new Restart());
    }
  }

  /**
   * Draws an icon above one label in a Box holding a Column, with no badge or dot. The three
   * parameters use the groups at bits 1-3, 4-6 and 7-9, and only the modifier has a fallback
   * value.
   */
  private static final void drawIconItem(
      Modifier modifier, int iconRes, String label, Composer composer, int changed, int defaults) {
    int dirty = changed;
    Composer restarted = composer.q(-83429883);
    int modifierDefault = defaults & 1;
    Modifier resolvedModifier;
    if (modifierDefault != 0) {
      dirty = changed | 6;
      resolvedModifier = modifier;
    } else if ((changed & 0xe) == 0) {
      resolvedModifier = modifier;
      dirty = (restarted.Q(modifier) ? 4 : 2) | changed;
    } else {
      resolvedModifier = modifier;
    }
    if ((defaults & 2) != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x70) == 0) {
      dirty |= restarted.i(iconRes) ? 32 : 16;
    }
    if ((defaults & 4) != 0) {
      dirty |= 0x180;
    } else if ((changed & 0x380) == 0) {
      dirty |= restarted.Q(label) ? 256 : 128;
    }
    // The skip test covers three groups. With all comparisons false, 2+16+128 = 146 passes. A
    // changed label puts 256 in place of 128, which 0x2db masks out, so the body runs.
    if ((dirty & 0x2db) == 146 && restarted.t()) {
      restarted.B();
    } else {
      if (modifierDefault != 0) {
        resolvedModifier = Modifier.Companion;
      }
      if (ComposerKt.K()) {
        ComposerKt.V(-83429883, dirty, -1,
            "com.example.app.function.mine.ui.MineFunctionItemType2 (MineFunctionArea.kt:350)");
      }
      Alignment.Companion alignments = Alignment.Companion;
      Alignment center = alignments.e();
      // Only the modifier group of dirty is kept, with 0x30 added. For a group value of 2,
      // boxChanged is 50 and boxShifted is 6, so 6 goes to d_2.h.
      int boxChanged = dirty & 0xe | 0x30;
      restarted.e(733328855);
      int boxShifted = boxChanged >> 3;
      MeasurePolicy boxPolicy = androidx.compose.foundation.layout.d_2.h(center, false, restarted, boxShifted & 0x70 | boxShifted & 0xe);
      restarted.e(-1323940314);
      int boxKeyHash = ComposablesKt.a(restarted, 0);
      CompositionLocalMap boxLocalMap = restarted.E();
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0<ComposeUiNode> boxFactory = nodeCompanion.a();
      // Here the caller's modifier goes straight to the outer Box, whereas drawFunctionItem first
      // adds 7 and 10 to it.
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxMaterializer =
          LayoutKt.c(resolvedModifier);
      int layoutChanged = (boxChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
      if (!(restarted.w() instanceof Applier)) {
        ComposablesKt.c();
      }
      restarted.s();
      if (restarted.n()) {
        restarted.S(boxFactory);
      } else {
        restarted.G();
      }
      Composer boxUpdater = Updater.a(restarted);
      Updater.c(boxUpdater, boxPolicy, nodeCompanion.e());
      Updater.c(boxUpdater, boxLocalMap, nodeCompanion.g());
      Function2 setBoxKeyHash = nodeCompanion.b();
      if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxKeyHash)) {
        boxUpdater.H(boxKeyHash);
        boxUpdater.A(boxKeyHash, setBoxKeyHash);
      }
      boxMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, layoutChanged >> 3 & 0x70);
      restarted.e(2058660585);
      androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
      Modifier.Companion modifierCompanion = Modifier.Companion;
      // The Column is built from 73 through m_2.i and arranged by Arrangement.INSTANCE.b(). The
      // icon below it uses 32 and the spacer 3, the same numbers as drawFunctionItem.
      Modifier columnModifier = androidx.compose.foundation.layout.m_2.i(modifierCompanion, Dp.l(73));
      Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.b();
      Alignment.Horizontal columnAlignment = alignments.g();
      restarted.e(-483455358);
      MeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, columnAlignment, restarted, 54);
      restarted.e(-1323940314);
      int columnKeyHash = ComposablesKt.a(restarted, 0);
      CompositionLocalMap columnLocalMap = restarted.E();
      Function0<ComposeUiNode> columnFactory = nodeCompanion.a();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer =
          LayoutKt.c(columnModifier);
      if (!(restarted.w() instanceof Applier)) {
        ComposablesKt.c();
      }
      restarted.s();
      if (restarted.n()) {
        restarted.S(columnFactory);
      } else {
        restarted.G();
      }
      Composer columnUpdater = Updater.a(restarted);
      Updater.c(columnUpdater, columnPolicy, nodeCompanion.e());
      Updater.c(columnUpdater, columnLocalMap, nodeCompanion.g());
      Function2 setColumnKeyHash = nodeCompanion.b();
      if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
        columnUpdater.H(columnKeyHash);
        columnUpdater.A(columnKeyHash, setColumnKeyHash);
      }
      columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, 0);
      restarted.e(2058660585);
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      // dirty >> 3 & 0xe passes the iconRes group to the painter call, as in drawFunctionItem.
      ImageKt.a(PainterResources_androidKt.d(iconRes, restarted, dirty >> 3 & 0xe), null,
          androidx.compose.foundation.layout.m_2.l(modifierCompanion, Dp.l(32)), null, null, 0.0f, null, restarted, 440, 120);
      SpacerKt.a(androidx.compose.foundation.layout.m_2.i(modifierCompanion, Dp.l(3)), restarted, 6);
      long fontSize = TextUnitKt.e(14);
      // dirty >> 6 & 0xe moves the label group from bits 7-9 to bits 1-3, so 128 becomes 2 and 256
      // becomes 4. It is combined with 0xd80.
      TextKt.b(label, null, AppColors.textPrimary(), fontSize, null, null, null, 0L, null, null, 0L,
          TextOverflow.Companion.b(), false, 1, 0, null, null, restarted, dirty >> 6 & 0xe | 0xd80, 3120, 120818);
      restarted.N();
      restarted.O();
      restarted.N();
      restarted.N();
      restarted.N();
      restarted.O();
      restarted.N();
      restarted.N();
      if (ComposerKt.K()) {
        ComposerKt.U();
      }
    }
    // Restart re-enters through callDrawIconItem with the resolved modifier and the original
    // iconRes, label, changed and defaults.
    ScopeUpdateScope scope = restarted.y();
    if (scope != null) {
      Modifier restartModifier = resolvedModifier;
      final class Restart extends Lambda implements Function2 {
        Restart() {
          super(2);
        }

        public final void recompose(Composer nextComposer, int force) {
          MineFunctionArea.callDrawIconItem(restartModifier, iconRes, label, nextComposer,
              RecomposeScopeImplKt.a(changed | 1), defaults);
        }

        @Override
        public Object invoke(Object first, Object second) {
          recompose((Composer) first, ((Number) second).intValue());
          return Unit.INSTANCE;
        }
      }
      scope.a(new Restart());
    }
  }

  /**
   * Draws the task item: an icon with an optional level tag and an optional dot, then an
   * auto-sized label from R.string.war_level. The groups are modifier at bits 1-3, showDot at 4-6,
   * level at 7-9 and iconRes at 10-12. Only the modifier and the level get fallback values.
   */
  private static final void taskCenterItem(
      Modifier modifier, boolean showDot, int level, int iconRes, Composer composer, int changed, int defaults) {
    int dirty = changed;
    Composer restarted = composer.q(1122142761);
    int modifierDefault = defaults & 1;
    Modifier resolvedModifier;
    if (modifierDefault != 0) {
      dirty = changed | 6;
      resolvedModifier = modifier;
    } else if ((changed & 0xe) == 0) {
      resolvedModifier = modifier;
      dirty = (restarted.Q(modifier) ? 4 : 2) | changed;
    } else {
      resolvedModifier = modifier;
    }
    if ((defaults & 2) != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x70) == 0) {
      dirty |= restarted.c(showDot) ? 32 : 16;
    }
    int levelDefault = defaults & 4;
    if (levelDefault != 0) {
      dirty |= 0x180;
    } else if ((changed & 0x380) == 0) {
      dirty |= restarted.i(level) ? 256 : 128;
    }
    if ((defaults & 8) != 0) {
      dirty |= 0xc00;
    } else if ((changed & 0x1c00) == 0) {
      dirty |= restarted.i(iconRes) ? 2048 : 1024;
    }
    int dirtyFlags = dirty;
    // The body is skipped only at 1170, the sum 2+16+128+1024 reached when all four comparisons
    // are false. A new level puts 256 in its group, which 0x16db masks out, so the body runs.
    if ((dirtyFlags & 0x16db) == 1170 && restarted.t()) {
      restarted.B();
    } else {
      if (modifierDefault != 0) {
        resolvedModifier = Modifier.Companion;
      }
      if (levelDefault != 0) {
        // A defaulted level becomes 0. That hides the level tag, because the tag is drawn only
        // when levelValue > 0.
        level = 0;
      }
      if (ComposerKt.K()) {
        ComposerKt.V(1122142761, dirtyFlags, -1,
            "com.example.app.function.mine.ui.TaskCenterItemContent (MineFunctionArea.kt:382)");
      }
      Alignment.Horizontal columnAlignment = Alignment.Companion.g();
      // columnChanged keeps the modifier group and adds 0x180. For a group value of 2 it is 386,
      // shifted to 48, and 48 & 0x70 | 48 & 0xe gives 48 for ColumnKt.a.
      int columnChanged = dirtyFlags & 0xe | 0x180;
      restarted.e(-483455358);
      Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.f();
      int columnShifted = columnChanged >> 3;
      MeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, columnAlignment, restarted,
          columnShifted & 0x70 | columnShifted & 0xe);
      restarted.e(-1323940314);
      int columnKeyHash = ComposablesKt.a(restarted, 0);
      CompositionLocalMap columnLocalMap = restarted.E();
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0<ComposeUiNode> columnFactory = nodeCompanion.a();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer =
          LayoutKt.c(resolvedModifier);
      int layoutChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
      if (!(restarted.w() instanceof Applier)) {
        ComposablesKt.c();
      }
      restarted.s();
      if (restarted.n()) {
        restarted.S(columnFactory);
      } else {
        restarted.G();
      }
      Composer columnUpdater = Updater.a(restarted);
      Updater.c(columnUpdater, columnPolicy, nodeCompanion.e());
      Updater.c(columnUpdater, columnLocalMap, nodeCompanion.g());
      Function2 setColumnKeyHash = nodeCompanion.b();
      if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
        columnUpdater.H(columnKeyHash);
        columnUpdater.A(columnKeyHash, setColumnKeyHash);
      }
      columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted,
          layoutChanged >> 3 & 0x70);
      restarted.e(2058660585);
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      Modifier.Companion modifierCompanion = Modifier.Companion;
      // The icon box gets 7 through j_2.m and 32 through m_2.l.
      Modifier iconBoxModifier = androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.m(modifierCompanion, 0.0f, Dp.l(7), 0.0f, 0.0f, 13, null),
          Dp.l(32));
      restarted.e(-270267587);
      restarted.e(-3687241);
      Object cachedMeasurer = restarted.f();
      Composer.Companion composerCompanion = Composer.Companion;
      // The measurer, scope and Boolean state are created only when their slot holds the marker,
      // exactly as in drawFunctionItem.
      if (cachedMeasurer == composerCompanion.a()) {
        cachedMeasurer = new Measurer();
        restarted.H(cachedMeasurer);
      }
      restarted.N();
      Measurer measurer = (Measurer) cachedMeasurer;
      restarted.e(-3687241);
      Object cachedScope = restarted.f();
      if (cachedScope == composerCompanion.a()) {
        cachedScope = new ConstraintLayoutScope();
        restarted.H(cachedScope);
      }
      restarted.N();
      ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) cachedScope;
      restarted.e(-3687241);
      Object cachedRemembered = restarted.f();
      if (cachedRemembered == composerCompanion.a()) {
        cachedRemembered = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
        restarted.H(cachedRemembered);
      }
      restarted.N();
      Pair<MeasurePolicy, Function0<Unit>> policyPair = ConstraintLayoutKt.f(257, layoutScope,
          (MutableState) cachedRemembered, measurer, restarted, 4544);
      MeasurePolicy layoutPolicy = policyPair.getFirst();
      Function0 onHelpersChanged = policyPair.getSecond();
      // The copy is taken after the fallback, so a defaulted level reaches TaskContent as 0.
      int levelValue = level;
      final class DesignInfo extends Lambda implements Function1 {
        public DesignInfo() {
          super(1);
        }

        public final void applySemantics(SemanticsPropertyReceiver $this$semantics) {
          Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
          ToolingUtilsKt.a($this$semantics, measurer);
        }

        @Override
        public Object invoke(Object receiver) {
          applySemantics((SemanticsPropertyReceiver) receiver);
          return Unit.INSTANCE;
        }
      }
      final class TaskContent extends Lambda implements Function2 {
        public TaskContent() {
          super(2);
        }

        public final void content(Composer inner, int innerChanged) {
          if ((innerChanged & 0xb ^ 2) == 0 && inner.t()) {
            inner.B();
          } else {
            int helpersHash = layoutScope.e();
            layoutScope.g();
            ConstraintLayoutScope scope = layoutScope;
            ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.k();
            // Here the first reference is the dot and the second the icon, the reverse of
            // drawFunctionItem's order. The third and fourth belong to the level text and its
            // background.
            ConstrainedLayoutReference dotRef = refs.a();
            ConstrainedLayoutReference iconRef = refs.b();
            ConstrainedLayoutReference levelTextRef = refs.c();
            ConstrainedLayoutReference levelBackgroundRef = refs.d();
            // iconRes sits in group 3 (bits 10-12), so >> 9 & 0xe brings it to bits 1-3. A value
            // of 1024 becomes 2, and 2048 becomes 4.
            Painter painter = PainterResources_androidKt.d(iconRes, inner, dirtyFlags >> 9 & 0xe);
            ContentScale contentScale = ContentScale.Companion.a();
            Modifier.Companion companion = Modifier.Companion;
            // The task icon uses FullWidthConstraint with ContentScale.Companion.a(), where
            // drawFunctionItem uses CenterConstraint and a fixed 32.
            ImageKt.a(painter, null, scope.i(companion, iconRef, FullWidthConstraint.instance), null,
                contentScale, 0.0f, null, inner, 24632, 104);
            inner.e(-274901966);
            // The tag is drawn only for positive levels. For a level of 3, the text is
            // R.string.num_lv formatted with 3.
            if (levelValue > 0) {
              // The background gets 10 and 26 through m_2.i and m_2.s, a shape from
              // RoundedCornerShapeKt.e with 6.5, and a colour from Color.p with 0.7f.
              Modifier levelBackground = androidx.compose.foundation.c_2.d(ClipKt.a(androidx.compose.foundation.layout.m_2.s(androidx.compose.foundation.layout.m_2.i(companion, Dp.l(10)),
                  Dp.l(26), 0.0f, 2, null), RoundedCornerShapeKt.e(Dp.l((float) 6.5))),
                  Color.p(ColorKt.c(4278190080L), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null);
              inner.e(511388516);
              // The non-short-circuit | makes both inner.Q calls run every time, so the call count
              // does not depend on the first result. The IndicatorConstraint is rebuilt when
              // either reference reports true.
              boolean refsChanged = inner.Q(iconRef) | inner.Q(levelTextRef);
              Object backgroundConstraint = inner.f();
              if (refsChanged || backgroundConstraint == Composer.Companion.a()) {
                // The background depends on levelTextRef, so it follows wherever LabelConstraint
                // places the text relative to the icon.
                backgroundConstraint = new IndicatorConstraint(iconRef, levelTextRef);
                inner.H(backgroundConstraint);
              }
              inner.N();
              androidx.compose.foundation.layout.d_2.a(scope.i(levelBackground, levelBackgroundRef, (Function1) backgroundConstraint), inner, 0);
              // levelValue is boxed into the format argument array. The text style below sets size
              // 9, a colour and TextAlign.Companion.a().
              String levelText = StringResources_androidKt.b(R.string.num_lv, new Object[]{levelValue}, inner, 64);
              long fontSize = TextUnitKt.e(9);
              long textColor = ColorKt.c(4294967295L);
              int textAlign = TextAlign.Companion.a();
              TextStyle levelStyle = new TextStyle(textColor, fontSize, null, null, null, null, null, 0L, null,
                  null, null, 0L, null, null, null, TextAlign.g(textAlign), null, 0L, null, null, null, null,
                  null, null, 16744444, null);
              Modifier levelTextModifier = androidx.compose.foundation.layout.j_2.k(companion, Dp.l(4), 0.0f, 2, null);
              inner.e(1157296644);
              boolean iconChanged = inner.Q(iconRef);
              Object textConstraint = inner.f();
              if (iconChanged || textConstraint == Composer.Companion.a()) {
                textConstraint = new LabelConstraint(iconRef);
                inner.H(textConstraint);
              }
              inner.N();
              TextKt.b(levelText, scope.i(levelTextModifier, levelTextRef, (Function1) textConstraint), 0L, 0L,
                  null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, levelStyle, inner, 0, 0, 65532);
            }
            inner.N();
            inner.e(1599938058);
            // showDot is read straight from the parameter, because no fallback is assigned for it.
            if (showDot) {
              Modifier dotModifier = androidx.compose.foundation.c_2.d(ClipKt.a(androidx.compose.foundation.layout.m_2.l(companion, Dp.l(7)),
                  RoundedCornerShapeKt.h()), MineFunctionArea.getSectionColor(), null, 2, null);
              inner.e(1157296644);
              boolean iconChanged = inner.Q(iconRef);
              Object dotConstraint = inner.f();
              if (iconChanged || dotConstraint == Composer.Companion.a()) {
                // TrailingConstraint has the same body as the DividerConstraint used for the dot
                // in drawFunctionItem.
                dotConstraint = new TrailingConstraint(iconRef);
                inner.H(dotConstraint);
              }
              inner.N();
              androidx.compose.foundation.layout.d_2.a(scope.i(dotModifier, dotRef, (Function1) dotConstraint), inner, 0);
            }
            inner.N();
            if (layoutScope.e() != helpersHash) {
              onHelpersChanged.invoke();
            }
          }
        }

        @Override
        public Object invoke(Object first, Object second) {
          content((Composer) first, ((Number) second).intValue());
          return Unit.INSTANCE;
        }
      }
      LayoutKt.a(SemanticsModifierKt.c(iconBoxModifier, false, new DesignInfo(), 1, null),
          (Function2) ComposableLambdaKt.b(restarted, -819894182, true, new TaskContent()), layoutPolicy,
          restarted, 48, 0);
      restarted.N();
      // The label under the icon box is drawn by AutoSizeText from R.string.war_level. Its style
      // has 14 and centred alignment from TextAlign.Companion.a(), and 12 and 1 are passed as
      // further arguments.
      AutoSizeText.autoSizeText(androidx.compose.foundation.layout.m_2.q(androidx.compose.foundation.layout.j_2.m(modifierCompanion, 0.0f, Dp.l(3), 0.0f,
          Dp.l((float) 6.5), 5, null), Dp.l(80)),
          StringResources_androidKt.a(R.string.war_level, restarted, 0),
          new TextStyle(AppColors.textPrimary(), TextUnitKt.e(14), null, null, null, null, null, 0L, null, null,
              null, 0L, null, null, null, TextAlign.g(TextAlign.Companion.a()), null, 0L, null, null, null, null,
              null, null, 16744444, null).real,
          TextUnitKt.e(12), 1, restarted, 27654, 0);
      restarted.N();
      restarted.O();
      restarted.N();
      restarted.N();
      if (ComposerKt.K()) {
        ComposerKt.U();
      }
    }
    // Restart re-enters through callTaskCenterItem with the resolved modifier and level, plus the
    // original showDot, iconRes, changed and defaults.
    ScopeUpdateScope scope = restarted.y();
    if (scope != null) {
      Modifier restartModifier = resolvedModifier;
      int restartLevel = level;
      final class Restart extends Lambda implements Function2 {
        Restart() {
          super(2);
        }

        public final void recompose(Composer nextComposer, int force) {
          MineFunctionArea.callTaskCenterItem(restartModifier, showDot, restartLevel, iconRes, nextComposer,
              RecomposeScopeImplKt.a(changed | 1), defaults);
        }

        @Override
        public Object invoke(Object first, Object second) {
          recompose((Composer) first, ((Number) second).intValue());
          return Unit.INSTANCE;
        }
      }
      scope.a(new Restart());
    }
  }

  /**
   * Public entry point that the Restart in drawFunctionItem uses to re-enter. It forwards every
   * argument unchanged.
   */
  public static final void callDrawFunctionItem(
      Modifier modifier, int iconRes, Integer badgeCount, String label, boolean showDot, Composer composer,
      int changed, int defaults) {
    drawFunctionItem(modifier, iconRes, badgeCount, label, showDot, composer, changed, defaults);
  }

  /**
   * Public entry point that the Restart in drawIconItem uses to re-enter. It forwards every
   * argument unchanged.
   */
  public static final void callDrawIconItem(
      Modifier modifier, int iconRes, String label, Composer composer, int changed, int defaults) {
    drawIconItem(modifier, iconRes, label, composer, changed, defaults);
  }

  /**
   * Public entry point that the Restart in taskCenterItem uses to re-enter. It forwards every
   * argument unchanged.
   */
  public static final void callTaskCenterItem(
      Modifier modifier, boolean showDot, int level, int iconRes, Composer composer, int changed, int defaults) {
    taskCenterItem(modifier, showDot, level, iconRes, composer, changed, defaults);
  }

  /**
   * Read by the dot modifiers in both ItemContent and TaskContent.
   */
  public static final long getSectionColor() {
    return sectionColor;
  }
}
