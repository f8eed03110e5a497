package party.room.setting;

import com.fensalin.singlite.function.party.room.setting.RoomThemeFragment;

/**
 * Callback that receives the fragment; each implementation decides what happens.
 */
public interface RoomThemeFragmentVisitor {
    void visit(RoomThemeFragment roomThemeFragment);
}
