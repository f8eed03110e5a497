package app.redpoint;

public interface RedPointConstants {
    NegativeCheck NEGATIVE_CHECK = NegativeCheck.INSTANCE;

    /** Utility for checking if a number is negative */
    final class NegativeCheck {
        static final NegativeCheck INSTANCE = new NegativeCheck();

        public final boolean isNegative(int number) {
            // Zero counts as not negative; only values below zero return true.
            return number < 0;
        }

        private NegativeCheck() {
        }
    }
}
