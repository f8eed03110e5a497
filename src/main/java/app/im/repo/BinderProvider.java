/*
 * Declares one method through which implementers hand a ConversationRepository to callers.
 */
package app.im.repo;

public interface BinderProvider {
    ConversationRepository getBinder();
}
