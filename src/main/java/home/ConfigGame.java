/*
 * Describes one game card on the home screen. It holds the game's identifiers, jump target,
 * artwork URLs at three sizes, online count, playing users and banners. It also holds layout
 * values (margins, width, height, viewType, size) for placing the card. Gson fills it from JSON
 * through the no-argument constructor, which starts every field at null, 0 or false, so absent
 * keys keep those defaults. Setters for several fields let callers adjust a parsed card, and
 * equality, hashing and printing cover all eighteen fields.
 */
package home;

import app.model.AdBanner;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigGame {
    /**
     * Read from the JSON key id. It is stored apart from gameId, which has its own gameId key, and
     * equals compares the two as separate fields.
     */
    @SerializedName("id")
    private String gameRecordId;
    @SerializedName("name")
    private String name;
    @SerializedName("gameId")
    private String gameId;
    @SerializedName("jump_url")
    private String jumpUrl;
    @SerializedName("icon")
    private String icon;
    @SerializedName("small_pic_url")
    private String smallPicUrl;
    @SerializedName("big_pic_url")
    private String bigPicUrl;
    @SerializedName("horizontal_pic_url")
    private String horizontalPicUrl;
    @SerializedName("onlineNum")
    private int onlineNum;
    /**
     * Either list is null when its key is absent. The getters return the stored list itself, so
     * edits made through them change this object.
     */
    @SerializedName("playingUsers")
    private List<HomePlayer> playingUsers;
    @SerializedName("banners")
    private List<AdBanner> banners;
    /**
     * These layout values are plain ints that the setters below overwrite. Nothing in this class
     * clamps or converts them.
     */
    @SerializedName("marginTop")
    private int marginTop;
    @SerializedName("marginStart")
    private int marginStart;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("viewType")
    private int viewType;
    @SerializedName("isBanner")
    private boolean isBanner;
    @SerializedName("size")
    private int size;

    public final List<AdBanner> getBanners() {
        return this.banners;
    }

    public final String getBigPicUrl() {
        return this.bigPicUrl;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getHorizontalPicUrl() {
        return this.horizontalPicUrl;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getGameRecordId() {
        return this.gameRecordId;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final int getMarginStart() {
        return this.marginStart;
    }

    public final int getMarginTop() {
        return this.marginTop;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOnlineNum() {
        return this.onlineNum;
    }

    public final List<HomePlayer> getPlayingUsers() {
        return this.playingUsers;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getSmallPicUrl() {
        return this.smallPicUrl;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final int getWidth() {
        return this.width;
    }

    public boolean equals(Object obj) {
        // Two cards are equal only when all eighteen fields match. The two lists use List
        // equality, which compares elements one by one in order.
        return this == obj || ((obj instanceof ConfigGame) && Intrinsics.areEqual(this.gameRecordId, ((ConfigGame) obj).gameRecordId) && Intrinsics.areEqual(this.name, ((ConfigGame) obj).name) && Intrinsics.areEqual(this.gameId, ((ConfigGame) obj).gameId) && Intrinsics.areEqual(this.jumpUrl, ((ConfigGame) obj).jumpUrl) && Intrinsics.areEqual(this.icon, ((ConfigGame) obj).icon) && Intrinsics.areEqual(this.smallPicUrl, ((ConfigGame) obj).smallPicUrl) && Intrinsics.areEqual(this.bigPicUrl, ((ConfigGame) obj).bigPicUrl) && Intrinsics.areEqual(this.horizontalPicUrl, ((ConfigGame) obj).horizontalPicUrl) && this.onlineNum == ((ConfigGame) obj).onlineNum && Intrinsics.areEqual(this.playingUsers, ((ConfigGame) obj).playingUsers) && Intrinsics.areEqual(this.banners, ((ConfigGame) obj).banners) && this.marginTop == ((ConfigGame) obj).marginTop && this.marginStart == ((ConfigGame) obj).marginStart && this.width == ((ConfigGame) obj).width && this.height == ((ConfigGame) obj).height && this.viewType == ((ConfigGame) obj).viewType && this.isBanner == ((ConfigGame) obj).isBanner && this.size == ((ConfigGame) obj).size);
    }

    public int hashCode() {
        // Null references add 0, isBanner adds 1 or 0, and int fields are added as they are, with
        // a multiply by 31 between steps. The onlineNum value and the playingUsers hash are summed
        // before the same multiplication. A card with every field at its default hashes to 0.
        int i2 = 0;
        String str = this.gameRecordId;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str1 = this.name;
        int hashCode1 = (hashCode + (str1 == null ? 0 : str1.hashCode())) * 31;
        String str2 = this.gameId;
        int hashCode4 = (hashCode1 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.jumpUrl;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.icon;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.smallPicUrl;
        int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.bigPicUrl;
        int hashCode8 = (hashCode7 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.horizontalPicUrl;
        int hashCode2 = ((hashCode8 + (str7 == null ? 0 : str7.hashCode())) * 31) + this.onlineNum;
        List<HomePlayer> list = this.playingUsers;
        int hashCode3 = (hashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        List<AdBanner> list2 = this.banners;
        if (list2 != null) {
            i2 = list2.hashCode();
        }
        int i3 = (((((((((hashCode3 + i2) * 31) + this.marginTop) * 31) + this.marginStart) * 31) + this.width) * 31) + this.height) * 31;
        return ((((i3 + this.viewType) * 31) + (this.isBanner ? 1 : 0)) * 31) + this.size;
    }

    /**
     * Like every setter here, this changes a field that equals and hashCode read, so the
     * instance's hash changes with it.
     */
    public final void setBanners(List<AdBanner> list) {
        this.banners = list;
    }

    public final void setHeight(int i2) {
        this.height = i2;
    }

    public final void setJumpUrl(String str) {
        this.jumpUrl = str;
    }

    public final void setMarginStart(int i2) {
        this.marginStart = i2;
    }

    public String toString() {
        return "ConfigGame(id=" + this.gameRecordId + ", name=" + this.name + ", gameId=" + this.gameId + ", jump_url=" + this.jumpUrl + ", icon=" + this.icon + ", small_pic_url=" + this.smallPicUrl + ", big_pic_url=" + this.bigPicUrl + ", horizontal_pic_url=" + this.horizontalPicUrl + ", onlineNum=" + this.onlineNum + ", playingUsers=" + this.playingUsers + ", banners=" + this.banners + ", marginTop=" + this.marginTop + ", marginStart=" + this.marginStart + ", width=" + this.width + ", height=" + this.height + ", viewType=" + this.viewType + ", isBanner=" + this.isBanner + ", size=" + this.size + ')';
    }

    public ConfigGame() {
        // Mask 262143 has the low eighteen bits set, one per parameter. Every argument passed here
        // is therefore replaced by its default of null, 0 or false.
        this(null, null, null, null, null, null, null, null, 0, null, null, 0, 0, 0, 0, 0, false, 0, 262143, null);
    }

    public final void setMarginTop(int i2) {
        this.marginTop = i2;
    }

    public final void setOnlineNum(int i2) {
        this.onlineNum = i2;
    }

    public final void setSize(int i2) {
        this.size = i2;
    }

    public final void setSmallPicUrl(String str) {
        this.smallPicUrl = str;
    }

    public final void setViewType(int i2) {
        this.viewType = i2;
    }

    public final void setWidth(int i2) {
        this.width = i2;
    }

    /**
     * Stores each argument in its field without checks, so null lists and negative sizes are kept
     * as given.
     */
    public ConfigGame(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i2, List<HomePlayer> list, List<AdBanner> list2, int i3, int i4, int i5, int i6, int i7, boolean z, int i8) {
        this.gameRecordId = str;
        this.name = str2;
        this.gameId = str3;
        this.jumpUrl = str4;
        this.icon = str5;
        this.smallPicUrl = str6;
        this.bigPicUrl = str7;
        this.horizontalPicUrl = str8;
        this.onlineNum = i2;
        this.playingUsers = list;
        this.banners = list2;
        this.marginTop = i3;
        this.marginStart = i4;
        this.width = i5;
        this.height = i6;
        this.viewType = i7;
        this.isBanner = z;
        this.size = i8;
    }

    /**
     * Each bit of the mask, from 1 through 131072, stands for one parameter in order, and a set
     * bit replaces that argument with null, 0 or false. For example, mask 1024 nulls only list2,
     * the banners list, and keeps every other argument.
     */
    public ConfigGame(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i2, List list, List list2, int i3, int i4, int i5, int i6, int i7, boolean z, int i8, int i9, DefaultConstructorMarker defaultConstructorMarker) {
        this((i9 & 1) != 0 ? null : str, (i9 & 2) != 0 ? null : str2, (i9 & 4) != 0 ? null : str3, (i9 & 8) != 0 ? null : str4, (i9 & 16) != 0 ? null : str5, (i9 & 32) != 0 ? null : str6, (i9 & 64) != 0 ? null : str7, (i9 & 128) != 0 ? null : str8, (i9 & 256) != 0 ? 0 : i2, (i9 & 512) != 0 ? null : list, (i9 & 1024) == 0 ? list2 : null, (i9 & 2048) != 0 ? 0 : i3, (i9 & 4096) != 0 ? 0 : i4, (i9 & 8192) != 0 ? 0 : i5, (i9 & 16384) != 0 ? 0 : i6, (i9 & 32768) != 0 ? 0 : i7, (i9 & 65536) != 0 ? false : z, (i9 & 131072) != 0 ? 0 : i8);
    }
}
