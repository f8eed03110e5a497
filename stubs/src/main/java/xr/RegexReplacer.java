// Stands for kotlin.text.Regex under a renamed name: whether the whole input matches.
package xr;

public final class RegexReplacer {
    private final kotlin.text.Regex regex;

    public RegexReplacer(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
