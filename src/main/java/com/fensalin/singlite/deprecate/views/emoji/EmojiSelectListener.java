/*
 * Called by EmojiPanelLayout with the bag emoticon a user tapped.
 */
package com.fensalin.singlite.deprecate.views.emoji;

public interface EmojiSelectListener {
    void onEmojiSelected(EmojiHelper.Emoticon emoticon);
}
