/*
 * Holds three Boolean composition locals, each defaulting to false through its own default lambda
 * until a provider supplies another value.
 */
package evlavia.ui.attackboss;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class FlagStates {
   /**
    * Static locals are not tracked per reader, so providing a new value recomposes the whole
    * provided subtree.
    */
   private static final ProvidableCompositionLocal<Boolean> firstFlag = CompositionLocalKt.staticCompositionLocalOf(FirstFlagDefault.INSTANCE);
   private static final ProvidableCompositionLocal<Boolean> secondFlag = CompositionLocalKt.staticCompositionLocalOf(SecondFlagDefault.INSTANCE);
   private static final ProvidableCompositionLocal<Boolean> thirdFlag = CompositionLocalKt.staticCompositionLocalOf(ThirdFlagDefault.INSTANCE);

   public static final ProvidableCompositionLocal<Boolean> getFirstFlag() {
      return firstFlag;
   }

   public static final ProvidableCompositionLocal<Boolean> getSecondFlag() {
      return secondFlag;
   }

   public static final ProvidableCompositionLocal<Boolean> getThirdFlag() {
      return thirdFlag;
   }
}
