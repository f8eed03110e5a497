/*
 * Keeps one static int for the whole class, starting at 0. The static getter and setter read and
 * write it directly, and the shared accessor instance only forwards to them, so any caller through
 * either path sees the same value.
 */
package app.lucky;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CounterHolder {
      private static int value;
      public static final CounterAccessor accessor = new CounterAccessor(null);

      public static final int getValue() {
            return value;
      }

      public static final void setValue(int value) {
            CounterHolder.value = value;
      }

      public static final class CounterAccessor {
            public final int getValue() {
                  return CounterHolder.getValue();
            }

            public final void setValue(int value) {
                  CounterHolder.setValue(value);
            }

            private CounterAccessor() {}

            public CounterAccessor(DefaultConstructorMarker marker) {
                  this();
            }
      }
}
