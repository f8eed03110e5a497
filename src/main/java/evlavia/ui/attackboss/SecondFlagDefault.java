/*
 * Supplies false as the fallback for the second flag's composition local whenever no provider sets
 * a value.
 */
package evlavia.ui.attackboss;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SecondFlagDefault extends Lambda<Boolean> implements Function0<Boolean> {
   public static final SecondFlagDefault INSTANCE = new SecondFlagDefault();

   SecondFlagDefault() {
      super(0);
   }

   @Override
   public final Boolean invoke() {
      return false;
   }
}
