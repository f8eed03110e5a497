package app.im.conversation;

import dagger.internal.Preconditions;

/**
 * Passes the fixed conversation view model class name through Preconditions.checkNotNullFromProvides on every call.
 */
public final class ConversationViewModelLookup {
  public static String lookupClassName() {
    return Preconditions.checkNotNullFromProvides(ConversationViewModelName.className());
  }
}
