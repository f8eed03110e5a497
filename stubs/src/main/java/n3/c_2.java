// Stands for androidx.palette.graphics.Target under its shrunk name; g is the dark vibrant goal (taken for a cover's theme colour over a dark fallback).
package n3;

public class c_2 extends Target {
    public static final c_2 g = new c_2(Target.DARK_VIBRANT);

    private c_2(Target from) {
        super(from);
    }
}
