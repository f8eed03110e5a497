/*
 * Supplies a fixed, fully qualified view model class name as a string.
 */
package app.party.audience;

public final class RoomAudienceViewModelName {

  public static String getClassName() {
    return "com.fensalin.singlite.function.party.dialog.audiences.RoomAudienceViewModel";
  }
}
