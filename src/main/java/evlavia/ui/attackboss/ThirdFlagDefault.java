/*
 * Supplies false as the fallback for the third flag's composition local whenever no provider sets
 * a value.
 */
package evlavia.ui.attackboss;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ThirdFlagDefault extends Lambda<Boolean> implements Function0<Boolean> {
   public static final ThirdFlagDefault INSTANCE = new ThirdFlagDefault();

   ThirdFlagDefault() {
      super(0);
   }

   @Override
   public final Boolean invoke() {
      return false;
   }
}
