/*
 * Injection entry point: the Hilt base class casts its component to this interface to fill
 * TimIMChatActivity's dependencies.
 */
package com.fensalin.singlite.function.im.ui.chat;

public interface ChatActivityInjector {
    void inject(TimIMChatActivity activity);
}
