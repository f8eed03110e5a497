/*
 * Returns the fully qualified class name of the party-task view model as a constant.
 */
package app.party.ui;

public final class PartyTaskViewModelName {

    public static String className(){
        return "com.fensalin.singlite.function.party.viewmodel.PartyTaskViewModel";
    }

}
