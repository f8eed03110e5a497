package square;

public final class SquareViewModelKey {

    public static String provide() {
        // The key Hilt's view model factory looks the view model up by: its class name.
        return "com.fensalin.singlite.function.squre.SquareViewModel";
    }
}
