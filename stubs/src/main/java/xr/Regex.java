// Stands for kotlin.text.Regex (final in Kotlin), with replace under its shrunk name c; hands on to the real Regex.
package xr;

import java.util.List;

public final class Regex {
    private final kotlin.text.Regex regex;

    public Regex(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    /** replace(input, replacement) */
    public String c(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    public List<String> split(CharSequence input, int limit) {
        return regex.split(input, limit);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
