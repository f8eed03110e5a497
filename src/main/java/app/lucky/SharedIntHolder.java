/*
 * Keeps one static int for the class, starting at 0, read and written by the static getter and
 * setter. The shared Accessor instance only forwards to them, so both paths change the same value.
 */
package app.lucky;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SharedIntHolder {
      private static int value;
      public static final Accessor accessor = new Accessor(null);

      public static final int getValue() {
            return value;
      }

      public static final void setValue(int value) {
            SharedIntHolder.value = value;
      }

      public static final class Accessor {
            public final int getValue() {
                  return SharedIntHolder.getValue();
            }

            public final void setValue(int value) {
                  SharedIntHolder.setValue(value);
            }

            private Accessor() {}

            public Accessor(DefaultConstructorMarker marker) {
                  this();
            }
      }
}
