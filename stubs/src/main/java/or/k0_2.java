// Stands for kotlin.jvm.internal.StringCompanionObject (shrunk name): String's companion, the single instance a.
package or;

public final class k0_2 {
    public static final k0_2 a = new k0_2();

    private k0_2() {
    }
}
