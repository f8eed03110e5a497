/*
 * Holds, in final fields, a user bean, a dialog setting, a font colour, profile data and a pet.
 * Only setting must be non-null; the other references may be null. Changes are made by building
 * new instances through copy, or through copy$default, which takes unchanged fields from the
 * current state by mask bits. equals, hashCode and toString all cover the five fields in
 * constructor order.
 */
package app.mine.ui;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.mine.miniprofile.MiniProfileDialogSetting;

import app.account.model.PetInfo;
import app.ext.CommonExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MiniProfileUiState {
    private final MineUserInfo data;
    private final int fontColor;
    private final PetInfo pet;
    private final MiniProfileDialogSetting setting;
    private final UserBean user;

    public MiniProfileUiState(UserBean userBean, MiniProfileDialogSetting setting, int fontColor, MineUserInfo mineUserInfo, PetInfo petInfo) {
        Intrinsics.checkNotNullParameter(setting, "setting");
        this.user = userBean;
        this.setting = setting;
        this.fontColor = fontColor;
        this.data = mineUserInfo;
        this.pet = petInfo;
    }

    // Applies the default values selected by the bits of defaultMask.
    public MiniProfileUiState(UserBean userBean, MiniProfileDialogSetting setting, int fontColor, MineUserInfo mineUserInfo, PetInfo petInfo, int defaultMask, DefaultConstructorMarker marker) {
        // Bit 4 takes fontColor from the pure_white colour resource, and bits 8 and 16 set data
        // and pet to null. user and setting have no default and pass through. E.g. mask 24 keeps
        // the given fontColor but nulls data and pet.
        this(userBean, setting, (defaultMask & 4) != 0 ? CommonExtensionsKt.colorOf(R.color.pure_white) : fontColor, (defaultMask & 8) != 0 ? null : mineUserInfo, (defaultMask & 16) != 0 ? null : petInfo);
    }

    public static MiniProfileUiState copy$default(MiniProfileUiState state, UserBean userBean, MiniProfileDialogSetting setting, int fontColor, MineUserInfo mineUserInfo, PetInfo petInfo, int defaultMask, Object unused) {
        // Each set bit takes that field from the current state instead of the argument. E.g. mask
        // 31 copies every field, and mask 30 changes only the user.
        if ((defaultMask & 1) != 0) {
            userBean = state.user;
        }
        if ((defaultMask & 2) != 0) {
            setting = state.setting;
        }
        if ((defaultMask & 4) != 0) {
            fontColor = state.fontColor;
        }
        if ((defaultMask & 8) != 0) {
            mineUserInfo = state.data;
        }
        if ((defaultMask & 16) != 0) {
            petInfo = state.pet;
        }
        // Going through copy keeps the setting null check even when setting came from the mask.
        return state.copy(userBean, setting, fontColor, mineUserInfo, petInfo);
    }

    public final MiniProfileUiState copy(UserBean userBean, MiniProfileDialogSetting setting, int fontColor, MineUserInfo mineUserInfo, PetInfo petInfo) {
        Intrinsics.checkNotNullParameter(setting, "setting");
        return new MiniProfileUiState(userBean, setting, fontColor, mineUserInfo, petInfo);
    }

    public final MineUserInfo getData() {
        return this.data;
    }

    public final int getFontColor() {
        return this.fontColor;
    }

    public final PetInfo getPet() {
        return this.pet;
    }

    public final MiniProfileDialogSetting getSetting() {
        return this.setting;
    }

    public final UserBean getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiniProfileUiState)) {
            return false;
        }
        MiniProfileUiState other = (MiniProfileUiState) obj;
        // Reference fields go through Intrinsics.areEqual, which counts two nulls as equal;
        // fontColor is compared as an int.
        return Intrinsics.areEqual(this.user, other.user) && Intrinsics.areEqual(this.setting, other.setting) && this.fontColor == other.fontColor && Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.pet, other.pet);
    }

    @Override
    public int hashCode() {
        UserBean userBean = this.user;
        // A 31-multiplier fold over the fields in constructor order, with 0 for a null user, data
        // or pet. setting needs no null guard because both constructors reject null. E.g. a null
        // user, data and pet with fontColor 1 give (s * 31 + 1) * 961, where s is setting's hash.
        int hashCode = (((((userBean == null ? 0 : userBean.hashCode()) * 31) + this.setting.hashCode()) * 31) + this.fontColor) * 31;
        MineUserInfo mineUserInfo = this.data;
        int dataHashCode = (hashCode + (mineUserInfo == null ? 0 : mineUserInfo.hashCode())) * 31;
        PetInfo petInfo = this.pet;
        return dataHashCode + (petInfo != null ? petInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String[] parts = new String[5];
        parts[0] = "MiniProfileUiState(user=" + this.user + ", ";
        parts[1] = "setting=" + this.setting + ", ";
        parts[2] = "fontColor=" + this.fontColor + ", ";
        StringBuilder dataPart = new StringBuilder().append("data=");
        MineUserInfo mineUserInfo = this.data;
        // A null data appends the text "null", as the other fields do.
        parts[3] = dataPart.append(mineUserInfo != null ? mineUserInfo.toString() : null).append(", ").toString();
        parts[4] = "pet=" + this.pet + ")";
        // The result has the form MiniProfileUiState(user=…, setting=…, fontColor=…, data=…,
        // pet=…).
        for (int index = 0; index < 5; index++) {
            sb = sb.append(parts[index]);
        }
        return sb.toString();
    }
}
