/*
 * One-method callback that receives a RoomBanListFragment and returns nothing.
 */
package party.room.setting;

import com.fensalin.singlite.function.party.room.setting.RoomBanListFragment;

public interface RoomBanListFragmentVisitor {
    void visit(RoomBanListFragment roomBanListFragment);
}
