/*
 * Returns the conversation view model's fully qualified class name as a fixed string.
 */
package app.im.conversation;

public final class ConversationViewModelName {
  public static String className() {
    return "com.fensalin.singlite.function.im.viewmodel.ConversationViewModel";
  }
}
