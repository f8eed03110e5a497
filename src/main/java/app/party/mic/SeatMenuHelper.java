/*
 * Builds and shows the option menu for one party-room seat, then turns the chosen menu id into a
 * call on the room's PartyRoomActions. showSeatMenu maps each list item to a Menu2 entry, picks a
 * title and icon depending on whether the seat holds a user, and hands a MenuConfig plus a click
 * handler to the dialog holder. The handler switches on the entry id and calls the view model
 * passed to the constructor, which is the only state the helper keeps. The static getViewModel
 * accessor is how the asynchronous permission callback reaches that view model.
 */
package app.party.mic;

import androidx.fragment.app.Fragment;

import app.analytics.PartyRoomActions;
import app.analytics.PartyTypes;
import app.ext.CommonExtensionsKt;
import app.ext.PermissionExtKt;
import app.util.StringHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.party.dialog.OptionMenuDialog;
import com.fensalin.singlite.function.party.room.PartyDialogHolder;

import kotlin.collections.CollectionsKt;

import dialogs.ListDialogs;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SeatMenuHelper {

    /**
     * Receives every action the menu triggers; checked non-null and set once in the constructor.
     */
    private final PartyRoomActions viewModel;

    public SeatMenuHelper(PartyRoomActions viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    /**
     * Entries keep the order of list, and their ids must match the switch cases below to do
     * anything. partyInfo supplies the seat's user, its index (getType) and the host flag.
     */
    public final void showSeatMenu(Fragment fragment, List<? extends ListDialogs.ListDialogItem> list, PartyTypes.PartyInfo partyInfo) {
        String str;
        int icon;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(partyInfo, "option");
        // collectionSizeOrDefault uses the list's own size because a List is a Collection, so the
        // array is presized to exactly one slot per item.
        ArrayList<OptionMenuDialog.Menu2> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ListDialogs.ListDialogItem listDialogItem = (ListDialogs.ListDialogItem) it.next();
            int id = listDialogItem.getId();
            String text = listDialogItem.getLabel();
            // A null label throws here, so every item must carry text.
            Intrinsics.checkNotNullExpressionValue(text, "it.text");
            int textColor = listDialogItem.getColorType();
            // Items without their own color get the dimmed white, all others -1
            int color = -1;
            if (textColor == -1) {
                color = CommonExtensionsKt.colorOf(R.color.pure_white_30);
            }
            arrayList.add(new OptionMenuDialog.Menu2(id, text, color));
        }
        // Empty seat: the title formats the seat number as index plus one, so seat index 0 shows
        // as 1, and the icon depends on isHost. Occupied seat: the title is the display name, or
        // "" when it is null, and icon 0 is passed.
        UserModel user = partyInfo.getUser();
        if (user == null) {
            String format = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.oblerex_radio_seat_status_mic), partyInfo.getType() + 1);
            Intrinsics.checkNotNullExpressionValue(format, "format(str(R.string.kroo\u2026ic), option.position + 1)");
            icon = partyInfo.isHost() ? R.drawable.room_default_seat_sofa : R.drawable.room_default_seat_sofa_close;
            str = format;
        } else {
            str = partyInfo.getUser().getDisplayName();
            if (str == null) {
                str = "";
            }
            icon = 0;
        }
        PartyDialogHolder holder = viewModel.getDialogHolder();
        // May be null for an empty seat; MenuConfig receives it as is.
        UserModel user2 = partyInfo.getUser();
        // Kotlin two-argument function (hence super(2)) that closes over fragment, partyInfo and
        // viewModel, so it acts on the seat the menu was opened for.
        class MenuAction extends kotlin.jvm.internal.Lambda<Boolean> implements Function2<OptionMenuDialog.MenuConfig, OptionMenuDialog.Menu2, Boolean> {
            MenuAction() {
                super(2);
            }

            @Override
            public final Boolean invoke(OptionMenuDialog.MenuConfig unusedDialog, OptionMenuDialog.Menu2 menu) {
                Intrinsics.checkNotNullParameter(unusedDialog, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(menu, "menu");
                switch (menu.getId()) {
                    case 1:
                        // Taking the seat is refused with a toast while singing. Otherwise the
                        // microphone permission is requested through the fragment, and applyHost
                        // runs later only if it is granted; a denial does nothing. The handler
                        // returns true before the permission result arrives.
                        if (viewModel.isSinging()) {
                            TipToast.show(App.getInstance(), CommonExtensionsKt.getStringRes(R.string.illegal_operate_when_singing));
                            return true;
                        }
                        PermissionBuilder request = PermissionExtKt.requestFragmentPermissions(fragment, "android.permission.RECORD_AUDIO");
                        SeatMenuHelper helper = SeatMenuHelper.this;
                        request.request((granted, grantedList, deniedList) -> {
                            if (granted) {
                                SeatMenuHelper.getViewModel(helper).applyHost();
                            }
                        });
                        return true;
                    case 2:
                        // A locked seat blocks dropping with a toast and returns false, the only
                        // refusal besides case 12.
                        if (viewModel.isSeatLocked()) {
                            TipToast.show(App.getInstance(), CommonExtensionsKt.getStringRes(R.string.oblerex_multi_ktv_cannot_drop_host_seat));
                            return false;
                        }
                        viewModel.dropHost();
                        return true;
                    case 3:
                        // Cases 3 and 4 open the same invite dialog, with argument 2 and 1
                        // respectively.
                        viewModel.getDialogHolder().showInviteSeat(2);
                        return true;
                    case 4:
                        viewModel.getDialogHolder().showInviteSeat(1);
                        return true;
                    case 5:
                        // Cases 5 and 6 mute and unmute the seat addressed by its index from
                        // getType.
                        viewModel.setSeatMute(partyInfo.getType(), true);
                        return true;
                    case 6:
                        viewModel.setSeatMute(partyInfo.getType(), false);
                        return true;
                    case 7:
                        PartyRoomActions partyRoomActions = viewModel;
                        UserModel user = partyInfo.getUser();
                        // With nobody on the seat the uid passed is 0.
                        partyRoomActions.removeUserFromSeat(user != null ? user.getUid() : 0);
                        return true;
                    case 8:
                        viewModel.getDialogHolder().showSeatAuthority();
                        return true;
                    case 9:
                        viewModel.inviteUserToSeat(partyInfo.getUser());
                        return true;
                    case 10:
                        viewModel.getStateStore().trackMovieSit();
                        // A negative seat index is not passed on. The $default call with mask 1
                        // makes Kotlin use the first parameter's declared default, so the 0 given
                        // there is ignored.
                        if (partyInfo.getType() >= 0) {
                            viewModel.setMicIndex(partyInfo.getType());
                            return true;
                        }
                        PartyRoomActions.setMicIndex$default(viewModel, 0, 1, null);
                        return true;
                    case 11:
                        UserModel user2 = partyInfo.getUser();
                        // Opening a user card on an empty seat does nothing but still returns
                        // true.
                        if (user2 == null) {
                            return true;
                        }
                        viewModel.showUserCard(user2);
                        return true;
                    case 12:
                        // Locking is refused, returning false, when the seat holds the current
                        // user. An empty seat or another user's seat is locked.
                        if (partyInfo.getUser() != null && viewModel.isCurrentUser(partyInfo.getUser().getUid())) {
                            return false;
                        }
                        viewModel.lockSeat(true, partyInfo.getType());
                        return true;
                    case 13:
                        viewModel.lockSeat(false, partyInfo.getType());
                        return true;
                    // Unknown ids perform no action and return true.
                    default:
                        return true;
                }
            }
        }
        // Mask 4 sets the third parameter's bit, so showOptionMenu uses its default for it and the
        // null passed in that slot is ignored.
        PartyDialogHolder.showOptionMenu$default(holder, new OptionMenuDialog.MenuConfig(arrayList, str, user2, icon), new MenuAction(), null, 4, null);
    }

    /**
     * Static accessor used by the permission lambda in case 1.
     */
    public static final PartyRoomActions getViewModel(SeatMenuHelper helper) {
        return helper.viewModel;
    }
}
