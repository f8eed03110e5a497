package discover.focus;

public final class FocusViewModelName implements yq.Provider {
    public static String getName() {
        // Passes the class name from FocusViewModelPath through lq.d_2.d.
        return lq.d_2.d(FocusViewModelPath.getClassName());
    }
}
