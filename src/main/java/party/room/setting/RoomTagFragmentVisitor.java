package party.room.setting;

import com.fensalin.singlite.function.party.room.setting.RoomTagFragment;

/**
 * Callback that receives the fragment; each implementation decides what happens.
 */
public interface RoomTagFragmentVisitor {
    void visit(RoomTagFragment roomTagFragment);
}
