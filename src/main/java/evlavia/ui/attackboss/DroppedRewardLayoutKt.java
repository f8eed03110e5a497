/*
 * Draws a dropped-reward notice from a DroppedRewardNoticeBean inside ContentWrapper.
 * DroppedRewardMessageLayout remembers a currency icon keyed on the bean's currency, then its
 * content lambda builds a Box whose first child is a backdrop painted with overlayColor and whose
 * second is a Row of labels, award name, icon, price, award image and unit. The Box and Row are
 * emitted with explicit group, node and updater calls that must stay balanced. Text styles and the
 * overlay color are static fields built once and read through the getters.
 */
package evlavia.ui.attackboss;

import coil.request.ImageRequest;
import androidx.compose.foundation.ImageKt;
import t.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import r0.Alignment;
import androidx.compose.ui.Modifier;
import w0.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import j1.ContentScale;
import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import r1.TextStyle;
import w1.FontWeight;
import c2.TextOverflow;
import d2.Dp;
import d2.TextUnitKt;

import wrapper.ContentWrapperKt;
import common.ImageRequestsKt;
import app.ui.text.FontHolder;
import app.util.CurrencyTypes;

import com.fensalin.joyparty.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DroppedRewardLayoutKt {
   /**
    * Backdrop color for the notice, set in the static block and read through getOverlayColor.
    */
   private static final long overlayColor;
   /**
    * Style for the two string-resource labels; it takes the same size argument as valueStyle and
    * differs only in its color.
    */
   private static final TextStyle labelStyle;
   /**
    * Base style for the award name and, through TextStyle.c copies, for the price and unit.
    */
   private static final TextStyle valueStyle;

   /**
    * A null bean is rejected before any composition work. Defaulting and change flags use bit 0 of
    * $default for modifier and bit 1 for bean.
    */
   public static final void DroppedRewardMessageLayout(Modifier modifier, final DroppedRewardNoticeBean bean, Composer $composer, final int $changed, final int $default) {
      Intrinsics.checkNotNullParameter(bean, "bean");
      Composer composer = $composer.startRestartGroup(1876355580);
      int modifierDefaulted = $default & 1;
      int $dirty;
      if (modifierDefaulted != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($default & 2) != 0) {
         $dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         // composer.changed(bean) compares with the bean's equals, so a new bean with identical
         // fields counts as unchanged and lets the skip check pass.
         $dirty |= composer.changed(bean) ? 32 : 16;
      }
      // Skips only when modifier and bean are each same or static and the force bit is clear, e.g.
      // 2 + 16 = 18.
      if (($dirty & 0x5b) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefaulted != 0) {
            modifier = Modifier.Companion;
         }
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1876355580, $dirty, -1, "com.fensalin.singlite.function.evlavia.ui.attackboss.DroppedRewardMessageLayout (DroppedRewardLayout.kt:81)");
         }

         String currency = bean.getCurrency();
         composer.startReplaceableGroup(1157296644);
         boolean invalid = composer.changed(currency);
         Object iconRes = composer.rememberedValue();
         // The icon id is recomputed only when the currency string changes: a diamond currency
         // picks comm_icon_diamond and any other value comm_icon_lebi; the int is stored boxed,
         // hence the Number cast below.
         if (invalid || iconRes == Composer.Companion.getEmpty()) {
            iconRes = CurrencyTypes.matcher.isDiamond(bean.getCurrency()) ? R.drawable.comm_icon_diamond : R.drawable.comm_icon_lebi;
            composer.updateRememberedValue(iconRes);
         }

         composer.endReplaceableGroup();
         final int iconId = ((Number) iconRes).intValue();
         // Copied into finals so the content lambda can capture the defaulted modifier and the
         // outer change flags.
         final Modifier contentModifier = modifier;
         final int dirty = $dirty;

         // Box with a dimmed rounded background and a row describing the dropped reward.
         Function2<Composer, Integer, Unit> content = new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer inner, Integer changedFlags) {
               int flags = changedFlags;
               // 0xb keeps the force bit and the deciding bits of the lambda's own changed
               // argument; a result of 2 means unchanged and not forced, so the content is
               // skipped.
               if ((flags & 0xb) == 2 && inner.getSkipping()) {
                  inner.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(1065175517, flags, -1, "com.fensalin.singlite.function.evlavia.ui.attackboss.DroppedRewardMessageLayout.<anonymous> (DroppedRewardLayout.kt:94)");
                  }
                  Alignment.Companion alignments = Alignment.Companion;
                  Alignment center = alignments.e();
                  // Carries the outer modifier's change bits with 0x30 added in the next slot,
                  // then shifts them into the parameter layout rememberBoxMeasurePolicy expects.
                  int boxChanged = dirty & 0xe | 0x30;
                  inner.startReplaceableGroup(733328855);
                  int shifted = boxChanged >> 3;
                  // The Box measure policy is remembered, so it is rebuilt only when the alignment
                  // from alignments.e() changes.
                  MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, inner, shifted & 0x70 | shifted & 0xe);
                  inner.startReplaceableGroup(-1323940314);
                  int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(inner, 0);
                  CompositionLocalMap boxLocalMap = inner.getCurrentCompositionLocalMap();
                  ComposeUiNode.Companion node = ComposeUiNode.Companion;
                  Function0<ComposeUiNode> boxFactory = node.getConstructor();
                  // contentModifier is applied to the outer Box, so a caller's size or padding
                  // constrains the whole notice.
                  Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxContent = LayoutKt.modifierMaterializerOf(contentModifier);
                  int materializerChanged = (boxChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
                  // A composer whose applier is not an Applier cannot host layout nodes;
                  // invalidApplier fails at once in that case.
                  if (!(inner.getApplier() instanceof Applier)) {
                     ComposablesKt.invalidApplier();
                  }

                  inner.startReusableNode();
                  // On first composition a new layout node is created; on later ones the node
                  // already at this position is reused.
                  if (inner.getInserting()) {
                     inner.createNode(boxFactory);
                  } else {
                     inner.useNode();
                  }

                  Composer boxUpdater = Updater.a(inner);
                  Updater.c(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
                  Updater.c(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
                  Function2 setBoxKeyHash = node.getSetCompositeKeyHash();
                  // The composite key hash is written to the node only on insert or when it
                  // differs from the remembered one, so an unchanged hash costs no node update.
                  if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                     boxUpdater.updateRememberedValue(boxKeyHash);
                     boxUpdater.apply(boxKeyHash, setBoxKeyHash);
                  }

                  boxContent.invoke(SkippableUpdater.a(SkippableUpdater.b(inner)), inner, materializerChanged >> 3 & 0x70);
                  inner.startReplaceableGroup(2058660585);
                  BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                  Modifier.Companion base = Modifier.Companion;
                  // First Box child is the backdrop, its modifier chain given 290, 30, the overlay
                  // color and 50; Box stacks children in order, so the Row added next is drawn
                  // over it.
                  BoxKt.Box(androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(base, Dp.l(290)), Dp.l(30)), getOverlayColor(), y.g_2.a(50)), inner, 0);
                  Alignment.Vertical centerVertically = alignments.i();
                  inner.startReplaceableGroup(693286680);
                  MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.e(), centerVertically, inner, 48);
                  inner.startReplaceableGroup(-1323940314);
                  int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(inner, 0);
                  CompositionLocalMap rowLocalMap = inner.getCurrentCompositionLocalMap();
                  Function0<ComposeUiNode> rowFactory = node.getConstructor();
                  // The Row gets a bare Modifier.Companion, so its size follows its content and
                  // its place comes from the Box alignment.
                  Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.modifierMaterializerOf(base);
                  if (!(inner.getApplier() instanceof Applier)) {
                     ComposablesKt.invalidApplier();
                  }

                  inner.startReusableNode();
                  if (inner.getInserting()) {
                     inner.createNode(rowFactory);
                  } else {
                     inner.useNode();
                  }

                  Composer rowUpdater = Updater.a(inner);
                  Updater.c(rowUpdater, rowMeasurePolicy, node.getSetMeasurePolicy());
                  Updater.c(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
                  Function2 setRowKeyHash = node.getSetCompositeKeyHash();
                  if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                     rowUpdater.updateRememberedValue(rowKeyHash);
                     rowUpdater.apply(rowKeyHash, setRowKeyHash);
                  }

                  // Row node setup mirrors the Box setup above: the same applier check,
                  // create-or-reuse step and key hash update.
                  rowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(inner)), inner, 0);
                  inner.startReplaceableGroup(2058660585);
                  RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                  // Row items in order: drop_award label, award name, value label, currency icon,
                  // price, award image, then unit.
                  c0.i0_2.b(StringResources_androidKt.stringResource(R.string.drop_award, inner, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, getLabelStyle(), inner, 0, 1572864, 65534);
                  String awardName = bean.getAwardName();
                  TextStyle valueTextStyle = getValueStyle();
                  float gap = 2;
                  // Only the award name gets extra arguments: a modifier chain with gap (2) and
                  // 50, the overflow mode from TextOverflow.Companion.b() and 1 as its line
                  // argument.
                  c0.i0_2.b(awardName, androidx.compose.foundation.layout.m_2.s(androidx.compose.foundation.layout.j_2.k(base, Dp.l(gap), 0.0F, 2, null), 0.0F, Dp.l(50), 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, valueTextStyle, inner, 48, 1575984, 55292);
                  c0.i0_2.b(StringResources_androidKt.stringResource(R.string.value, inner, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, getLabelStyle(), inner, 0, 1572864, 65534);
                  // Uses the id remembered above, so the diamond or lebi icon changes only when
                  // the bean's currency does.
                  Painter iconPainter = PainterResources_androidKt.painterResource(iconId, inner, 0);
                  Modifier iconModifier = androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.k(base, Dp.l(gap), 0.0F, 2, null), Dp.l(10));
                  ContentScale.Companion scales = ContentScale.Companion;
                  ImageKt.Image(iconPainter, null, iconModifier, null, scales.a(), 0.0F, null, inner, 25016, 104);
                  // The price is printed with String.valueOf, so 0 shows "0" and negatives keep
                  // their sign; its style copies valueStyle with the DIN bold font.
                  c0.i0_2.b(String.valueOf(bean.getPrice()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.c(getValueStyle(), 0L, 0L, null, null, null, FontHolder.getDinBold(), null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777183, null), inner, 0, 0, 65534);
                  // Coil request for the award URL built from the LocalContext value, passed
                  // through the applyDefaults and withPlaceholder helpers with
                  // boss_img_award_default and set to crossfade; it is rebuilt each time this
                  // lambda recomposes.
                  ImageRequest request = ImageRequestsKt.withPlaceholder(ImageRequestsKt.applyDefaults(new ImageRequest.Builder(inner.consume(AndroidCompositionLocals_androidKt.getLocalContext()))).data(bean.getAwardUrl()), R.drawable.boss_img_award_default).crossfade(true).build();
                  ContentScale awardScale = scales.a();
                  n4.i_2.a(request, null, androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.k(base, Dp.l(4), 0.0F, 2, null), Dp.l(35)), null, null, null, awardScale, 0.0F, null, 0, inner, 1573304, 952);
                  // The unit text copies valueStyle with a font weight from
                  // FontWeight.Companion.f() in place of the base weight.
                  c0.i0_2.b(bean.getUnit(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.c(getValueStyle(), 0L, 0L, FontWeight.Companion.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777211, null), inner, 0, 0, 65534);
                  // Groups and nodes close in reverse of their opening: Row content, Row node, the
                  // two Row groups, Box content, Box node, the two Box groups; an unbalanced start
                  // and end would corrupt the composition.
                  inner.endReplaceableGroup();
                  inner.endNode();
                  inner.endReplaceableGroup();
                  inner.endReplaceableGroup();
                  inner.endReplaceableGroup();
                  inner.endNode();
                  inner.endReplaceableGroup();
                  inner.endReplaceableGroup();
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
               return Unit.INSTANCE;
            }
         };
         // The content becomes a tracked composable lambda keyed 1065175517, the same key its
         // trace uses, and is handed to ContentWrapper with flags 6.
         ContentWrapperKt.ContentWrapper((Function2) ComposableLambdaKt.composableLambda(composer, 1065175517, true, content), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Captures the resolved modifier and the bean so Compose can re-run this function alone;
         // $changed | 1 sets the force bit.
         final Modifier restartModifier = modifier;

         // Re-invokes this composable when its scope is recomposed.
         scope.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer it, Integer changedFlags) {
               DroppedRewardLayoutKt.DroppedRewardMessageLayout(restartModifier, bean, it, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
               return Unit.INSTANCE;
            }
         });
      }

   }

   public static final long getOverlayColor() {
      return overlayColor;
   }

   public static final TextStyle getValueStyle() {
      return valueStyle;
   }

   public static final TextStyle getLabelStyle() {
      return labelStyle;
   }

   static {
      Color.Companion colors = Color.Companion;
      // Derived from a Color.Companion color through Color.p with 0.5 as its first argument.
      overlayColor = Color.p(colors.a(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
      labelStyle = new TextStyle(colors.g(), TextUnitKt.e(12), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
      valueStyle = new TextStyle(ColorKt.Color(4294959750L), TextUnitKt.e(12), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
   }
}
