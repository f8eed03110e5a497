/*
 * Holds five values set only in the constructor; with no accessors shown, code outside this class
 * cannot read them.
 */
package app.model2;

public final class Emoji {
    private int code;
    private String message;
    private String detail;
    private String extra;
    private String source;

    public Emoji(int code, String message, String detail, String extra, String source) {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.extra = extra;
        this.source = source;
    }
}
