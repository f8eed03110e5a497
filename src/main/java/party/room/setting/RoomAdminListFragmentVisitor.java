/*
 * One-method callback that receives a RoomAdminListFragment and returns nothing.
 */
package party.room.setting;

import com.fensalin.singlite.function.party.room.setting.RoomAdminListFragment;

public interface RoomAdminListFragmentVisitor {
    void visit(RoomAdminListFragment roomAdminListFragment);
}
