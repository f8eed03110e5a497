/*
 * Returns the fully qualified class name of the create-party view model as a constant.
 */
package app.party.ui;

public final class CreatePartyViewModelName {

    // 获取qualified name
    public static String className() {
        return "com.fensalin.singlite.function.party.viewmodel.CreatePartyViewModel";
    }
}
