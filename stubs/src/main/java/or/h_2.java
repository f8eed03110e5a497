// Stands for kotlin.jvm.internal.DefaultConstructorMarker (shrunk name): marks synthetic default constructors; never made.
package or;

public final class h_2 {
    private h_2() {
    }
}
