/*
 * Returns that class name after Dagger's provides-method null check, which throws if the value is
 * null.
 */
package app.party.audience;

import dagger.internal.Preconditions;

public final class RoomAudienceViewModelNameProvider {

  public static String getViewModelName() {
    return Preconditions.checkNotNullFromProvides(RoomAudienceViewModelName.getClassName());
  }
}
