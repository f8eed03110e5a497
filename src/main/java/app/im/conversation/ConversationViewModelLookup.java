package app.im.conversation;

import lq.d_2;

/**
 * Passes the fixed conversation view model class name through d_2.d on every call.
 */
public final class ConversationViewModelLookup implements yq.Provider {
  public static String lookupClassName() {
    return d_2.d(ConversationViewModelName.className());
  }
}
