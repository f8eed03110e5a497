// Stands for the LINE SDK's SecurityUtils (shrunk name, package "do"): hideIfNotDebug as b, whose argument the release shrinker dropped; a release build hides the secret behind "#####".
package do_;

public final class a_2 {
    private a_2() {
    }

    public static String b() {
        return "#####";
    }
}
