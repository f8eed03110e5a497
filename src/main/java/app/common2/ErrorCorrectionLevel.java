/*
 * Enum of four levels, each carrying an int code; ORDER lists them by that code, so
 * ORDER[level.getValue()] is the level itself, e.g. ORDER[3] is Q.
 */
package app.common2;

public enum ErrorCorrectionLevel
{
    L(1), M(0), Q(3), H(2);
    
    private static final ErrorCorrectionLevel[] ORDER;
    private final int value;
    
    static {
        ORDER = new ErrorCorrectionLevel[] { ErrorCorrectionLevel.M, ErrorCorrectionLevel.L, ErrorCorrectionLevel.H, ErrorCorrectionLevel.Q };
    }
    
    private ErrorCorrectionLevel(final int value) {
        this.value = value;
    }
    
    public int getValue() {
        return this.value;
    }
}
