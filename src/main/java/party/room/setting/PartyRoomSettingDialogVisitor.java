/*
 * One-method callback that receives a PartyRoomSettingDialog and returns nothing.
 */
package party.room.setting;

import com.fensalin.singlite.function.party.room.setting.PartyRoomSettingDialog;

public interface PartyRoomSettingDialogVisitor {
    void visit(PartyRoomSettingDialog partyRoomSettingDialog);
}
