/*
 * Declares a single callback that receives a TalkModeFragment instance.
 */
package app.party.talk;

import com.fensalin.singlite.function.party.room.talk.TalkModeFragment;

public interface TalkModeListener {

    void onTalkModeFragment(TalkModeFragment fragment);
}
