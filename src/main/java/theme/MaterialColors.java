package theme;

/**
 * The clap list's text colors, as the clap list lambdas read them: the clap label in the palette's
 * primary (accent) color, the clap-back description in its secondary (tag text) color.
 */
public final class MaterialColors {
    private MaterialColors() {
    }

    public static long clapTextColor() {
        return Colors.INSTANCE.getColorPrimary();
    }

    public static long clapDescColor() {
        return Colors.INSTANCE.getColorSecondary();
    }
}
