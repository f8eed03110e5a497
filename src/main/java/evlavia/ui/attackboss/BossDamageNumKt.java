/*
 * Shows a boss damage amount as negated text. BossDamageNum turns the damage into a remembered
 * string and passes it, with the static damageTextStyle, to StrokeText. It follows the Compose
 * restart-group protocol, so a call is skipped when neither argument changed and re-runs itself
 * through the registered update scope.
 */
package evlavia.ui.attackboss;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import w0.Brush;
import w0.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import d2.TextUnitKt;

import app.ui.text.FontHolder;
import app.ui.text.StrokeTextKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class BossDamageNumKt {
   // Gradient-filled style for the damage number.
   private static final TextStyle damageTextStyle;

   /**
    * modifier is optional: bit 0 of $default means it was not supplied and Modifier.Companion is
    * used instead. Bit 1 marks damage as defaulted, which only changes its change flags because
    * damage has no substitute value.
    */
   public static final void BossDamageNum(Modifier modifier, final int damage, Composer $composer, final int $changed, final int $default) {
      Composer composer = $composer.startRestartGroup(-151301673);
      int modifierDefaulted = $default & 1;
      int $dirty;
      if (modifierDefaulted != 0) {
         // Each parameter owns three change bits; for modifier 2 means same, 4 means changed and 6
         // means static, so a defaulted modifier never forces recomposition on its own.
         $dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($default & 2) != 0) {
         $dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         $dirty |= composer.changed(damage) ? 32 : 16;
      }
      // 0x5b keeps the force bit and the deciding bits of both parameters, and 18 is 2 + 16, both
      // reported same or static with bit 0 clear; only then, if the composer allows skipping, is
      // the body bypassed.
      if (($dirty & 0x5b) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefaulted != 0) {
            modifier = Modifier.Companion;
         }
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-151301673, $dirty, -1, "com.fensalin.singlite.function.evlavia.ui.attackboss.BossDamageNum (BossDamageNum.kt:32)");
         }
         Integer boxedDamage = damage;
         composer.startReplaceableGroup(1157296644);
         boolean invalid = composer.changed(boxedDamage);
         Object text = composer.rememberedValue();
         // The text is recomputed only when damage differs from the remembered key or nothing is
         // stored yet: 250 gives "-250", 0 gives "0", -5 gives "5", and Integer.MIN_VALUE stays
         // "-2147483648" because its negation overflows.
         if (invalid || text == Composer.Companion.getEmpty()) {
            text = String.valueOf(-damage);
            composer.updateRememberedValue(text);
         }
         composer.endReplaceableGroup();
         // Only the modifier's change bits ($dirty & 0xe) are forwarded to StrokeText; a wrapper
         // style is created on each composition while damageTextStyle itself is built once.
         StrokeTextKt.StrokeText(modifier, (String) text, new r1.TextStyle(damageTextStyle), 0.0F, 0L, g0.ComposerShim.of(composer), $dirty & 0xe | 0x180, 24);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      // When a scope is returned, the lambda captures the resolved modifier and damage so Compose
      // can re-run this function alone; $changed | 1 sets the force bit for that re-run.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         final Modifier restartModifier = modifier;

         // Re-invokes this composable when its scope is recomposed.
         scope.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer it, Integer changedFlags) {
               BossDamageNumKt.BossDamageNum(restartModifier, damage, it, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
               return Unit.INSTANCE;
            }
         });
      }

   }

   static {
      List<Color> colors = CollectionsKt.listOf(new Color[]{Color.h(ColorKt.Color(4294966513L)), Color.h(ColorKt.Color(4294960971L))});
      // Built once when the class loads and shared by every call: the two colors are combined into
      // one brush, and the DIN medium font comes from FontHolder.
      damageTextStyle = new r1.i0_2(Brush.Companion.f(Brush.Companion, colors, 0.0F, 0.0F, 0, 14, null), 0.0F, TextUnitKt.e(30), null, null, null, FontHolder.getDinMedium(), null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 33554362, null).real;
   }
}
