/*
 * One-method callback that receives a RoomSettingHomeFragment and returns nothing.
 */
package party.room.setting;

import com.fensalin.singlite.function.party.room.setting.RoomSettingHomeFragment;

public interface RoomSettingHomeFragmentVisitor {
    void visit(RoomSettingHomeFragment roomSettingHomeFragment);
}
