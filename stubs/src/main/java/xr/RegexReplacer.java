// Stands for kotlin.text.Regex under a renamed name: whether the whole input matches, and replace.
package xr;

public final class RegexReplacer {
    private final kotlin.text.Regex regex;

    public RegexReplacer(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    public String replace(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
