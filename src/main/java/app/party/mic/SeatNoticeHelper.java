/*
 * Turns the end of a singer's mic turn into a room chat message of type 6 and, in some cases, a
 * text dialog. showSeatNotice branches first on mode. Mode 1 posts a finish line only when
 * progress is above zero. Any other mode posts a finish line when the turn ended with no progress;
 * otherwise it needs an acting user, labels them host, owner or admin, and posts one of four
 * templates. Messages go to PartyRoomManager.INSTANCE.getRoomCall() and are dropped when that is
 * null, while dialogs go to the holder given to the constructor.
 */
package app.party.mic;

import android.text.TextUtils;

import app.analytics.PartyRoomManager;
import app.ext.CommonExtensionsKt;
import app.model.MsgItem;
import party.basics.BaseRoomRepo;
import party.basics.PartyBasicsRepo;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.function.party.room.PartyDialogHolder;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public final class SeatNoticeHelper {

    /**
     * Shows the optional text dialogs; set once and checked non-null.
     */
    private final PartyDialogHolder dialogHolder;

    public SeatNoticeHelper(PartyDialogHolder dialogHolder) {
        Intrinsics.checkNotNullParameter(dialogHolder, "dialogHolder");
        this.dialogHolder = dialogHolder;
    }

    /**
     * userModel is the singer and must be non-null; userModel2 is the acting user and may be null.
     * choruseEntry, when present, supplies the song name. showTip only enables the dialog.
     */
    public final void showSeatNotice(int mode, boolean showTip, boolean isEnd, int progress, UserModel userModel, UserModel userModel2, ChorusEntry choruseEntry, int code) {
        String str;
        MsgItem msgItem;
        Intrinsics.checkNotNullParameter(userModel, "kUserInfo");
        PartyRoomManager instance = PartyRoomManager.INSTANCE;
        if (mode != 1) {
            // Ended with no progress: the finish line is posted for any acting user, even a null
            // one. For example isEnd true with progress 0 takes this branch, and progress 5 falls
            // to the next branch.
            if (isEnd && progress <= 0) {
                StringCompanionObject create = StringCompanionObject.INSTANCE;
                Locale locale = Locale.US;
                String stringById = App.getLocalizedString(R.string.finish_sing2);
                Intrinsics.checkNotNullExpressionValue(stringById, "getStringById(R.string.finish_sing2)");
                // Locale.US keeps number and format handling the same on every device, and
                // Arrays.copyOf builds the varargs array with one name argument.
                str = String.format(locale, stringById, Arrays.copyOf(new Object[]{userModel.getDisplayNameLegacy()}, 1));
                Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
                // Every notice in this class uses type 6 with only the text set.
                msgItem = new MsgItem(null, null, str, 6);
                PartyBasicsRepo partyBasicsRepo = instance.getRoomCall();
                if (partyBasicsRepo != null) {
                    partyBasicsRepo.addMessage(msgItem);
                }
            } else if (userModel2 != null) {
                BaseRoomRepo baseRoomRepo = instance.getRoomCall();
                // Without a room repo both ids fall back to 0, so only an acting user whose uid is
                // 0 could match.
                int hostUid = baseRoomRepo != null ? baseRoomRepo.getHostId() : 0;
                BaseRoomRepo baseRoomRepo2 = instance.getRoomCall();
                int ownerUid = baseRoomRepo2 != null ? baseRoomRepo2.getPartyId() : 0;
                String stringById2 = "";
                // Labels are checked in order host, owner, then role 400 as admin. For example a
                // user who is both host and owner gets the host label. With no label, nothing is
                // posted or shown.
                if (hostUid == userModel2.getUid()) {
                    stringById2 = App.getLocalizedString(R.string.oblerex_host);
                } else if (ownerUid == userModel2.getUid()) {
                    stringById2 = App.getLocalizedString(R.string.oblerex_owner);
                } else if (userModel2.getRole() == 400) {
                    stringById2 = App.getLocalizedString(R.string.oblerex_admin);
                }
                if (!TextUtils.isEmpty(stringById2)) {
                    // Four templates are chosen by isEnd and by whether a chorus entry exists.
                    // Templates without a chorus entry take label and singer name, and templates
                    // with one add the song name as a third argument.
                    if (choruseEntry == null) {
                        if (isEnd) {
                            StringCompanionObject create2 = StringCompanionObject.INSTANCE;
                            Locale locale2 = Locale.US;
                            String stringById3 = App.getLocalizedString(R.string.oblerex_open_multi_radio_ktv_end_mic_txt);
                            Intrinsics.checkNotNullExpressionValue(stringById3, "getStringById(R.string.k\u2026ti_radio_ktv_end_mic_txt)");
                            str = String.format(locale2, stringById3, Arrays.copyOf(new Object[]{stringById2, userModel.getDisplayNameLegacy()}, 2));
                            Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
                        } else {
                            StringCompanionObject create3 = StringCompanionObject.INSTANCE;
                            Locale locale3 = Locale.US;
                            String stringById4 = App.getLocalizedString(R.string.oblerex_open_multi_radio_ktv_del_mic_txt);
                            Intrinsics.checkNotNullExpressionValue(stringById4, "getStringById(R.string.k\u2026ti_radio_ktv_del_mic_txt)");
                            str = String.format(locale3, stringById4, Arrays.copyOf(new Object[]{stringById2, userModel.getDisplayNameLegacy()}, 2));
                            Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
                        }
                    } else if (isEnd) {
                        StringCompanionObject create4 = StringCompanionObject.INSTANCE;
                        Locale locale4 = Locale.US;
                        String stringById5 = App.getLocalizedString(R.string.oblerex_open_multi_radio_ktv_end_mic_txt2);
                        Intrinsics.checkNotNullExpressionValue(stringById5, "getStringById(R.string.k\u2026i_radio_ktv_end_mic_txt2)");
                        str = String.format(locale4, stringById5, Arrays.copyOf(new Object[]{stringById2, userModel.getDisplayNameLegacy(), choruseEntry.getSongName()}, 3));
                        Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
                    } else {
                        StringCompanionObject create5 = StringCompanionObject.INSTANCE;
                        Locale locale5 = Locale.US;
                        String stringById6 = App.getLocalizedString(R.string.oblerex_open_multi_radio_ktv_del_mic_txt2);
                        Intrinsics.checkNotNullExpressionValue(stringById6, "getStringById(R.string.k\u2026i_radio_ktv_del_mic_txt2)");
                        str = String.format(locale5, stringById6, Arrays.copyOf(new Object[]{stringById2, userModel.getDisplayNameLegacy(), choruseEntry.getSongName()}, 3));
                        Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
                    }
                    // The message is posted before any dialog, so the chat line appears even when
                    // no dialog follows.
                    msgItem = new MsgItem(null, null, str, 6);
                    PartyBasicsRepo partyBasicsRepo2 = instance.getRoomCall();
                    if (partyBasicsRepo2 != null) {
                        partyBasicsRepo2.addMessage(msgItem);
                    }
                    // The dialog needs both showTip and a chorus entry. The end tip is formatted
                    // with the label only, and the delete tip with the label and the song name.
                    if (showTip && choruseEntry != null) {
                        if (isEnd) {
                            PartyDialogHolder partyDialogHolder = this.dialogHolder;
                            String format = String.format(Locale.US, CommonExtensionsKt.getStringRes(R.string.oblerex_multi_ktv_end_mic_tip), Arrays.copyOf(new Object[]{stringById2}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
                            // Mask 1022 sets every bit except bit 0, so only the text argument is
                            // used and all other dialog options take their defaults.
                            PartyDialogHolder.showTextDialog$default(partyDialogHolder, format, null, false, null, 0, null, false, false, false, null, 1022, null);
                        } else {
                            PartyDialogHolder partyDialogHolder2 = this.dialogHolder;
                            String format2 = String.format(Locale.US, CommonExtensionsKt.getStringRes(R.string.oblerex_multi_ktv_delete_mic_tip), Arrays.copyOf(new Object[]{stringById2, choruseEntry.getSongName()}, 2));
                            Intrinsics.checkNotNullExpressionValue(format2, "format(locale, format, *args)");
                            PartyDialogHolder.showTextDialog$default(partyDialogHolder2, format2, null, false, null, 0, null, false, false, false, null, 1022, null);
                        }
                    }
                }
            }
        } else if (progress > 0) {
            if (isEnd) {
                StringCompanionObject create6 = StringCompanionObject.INSTANCE;
                Locale locale6 = Locale.US;
                String stringById7 = App.getLocalizedString(R.string.finish_sing2);
                Intrinsics.checkNotNullExpressionValue(stringById7, "getStringById(R.string.finish_sing2)");
                str = String.format(locale6, stringById7, Arrays.copyOf(new Object[]{userModel.getDisplayNameLegacy()}, 1));
                Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
            } else {
                StringCompanionObject create7 = StringCompanionObject.INSTANCE;
                Locale locale7 = Locale.US;
                String stringById8 = App.getLocalizedString(R.string.finish_sing3);
                Intrinsics.checkNotNullExpressionValue(stringById8, "getStringById(R.string.finish_sing3)");
                str = String.format(locale7, stringById8, Arrays.copyOf(new Object[]{userModel.getDisplayNameLegacy()}, 1));
                Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
            }
            msgItem = new MsgItem(null, null, str, 6);
            // As in the other branches, the line is lost when no room repo is active.
            PartyBasicsRepo partyBasicsRepo = instance.getRoomCall();
            if (partyBasicsRepo != null) {
                partyBasicsRepo.addMessage(msgItem);
            }
        }
    }
}
