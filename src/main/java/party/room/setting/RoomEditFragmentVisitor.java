/*
 * One-method callback that receives a RoomEditFragment and returns nothing.
 */
package party.room.setting;

import com.fensalin.singlite.function.party.room.setting.RoomEditFragment;

public interface RoomEditFragmentVisitor {
    void visit(RoomEditFragment roomEditFragment);
}
