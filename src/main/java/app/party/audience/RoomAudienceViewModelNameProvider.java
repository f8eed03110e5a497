package app.party.audience;

import yq.a_2;

import lq.d_2;

/**
 * The returned name is built from the string in RoomAudienceViewModelName, so the two must change
 * together.
 */
public final class RoomAudienceViewModelNameProvider implements yq.Provider {

  public static String getViewModelName() {
    return d_2.d(RoomAudienceViewModelName.getClassName());
  }
}
