/*
 * Declares room-side native calls behind the single instance, covering seats, mics, gifts,
 * friendships, arenas, the good-voice feature and room settings. Most calls return a boolean, and
 * several return a String or an int. The class has no static block, so the library with these
 * functions has to be loaded before any method here is called; otherwise the call throws
 * UnsatisfiedLinkError. Each method is bound by this class's name, its own name and its parameter
 * types, so renaming the class or a method, or changing a parameter type, breaks the binding.
 */
package com.fensalin.singlite.jni;

import com.fensalin.singlite.deprecate.bean.goodvoice.GoodVoiceSetting;

import java.util.HashMap;

public final class JNIRoomKKit {

    public static final JNIRoomKKit instance = new JNIRoomKKit();

    /**
     * Thirteen parameters, nine of them Strings, including seven trailing Strings in a row. Those
     * seven can be reordered at a call site with no compile error, so call sites must keep the
     * native order.
     */
    public final native boolean addMicItem(String text, boolean flag, int value, int value2, String text2, int value3, String text3, String text4, String text5, String text6, String text7, String text8, String text9);

    public final native boolean applySeat(int value);

    public final native boolean arenaSignUp(int value);

    /**
     * This takes a float, as do getHost, getAdmins, getReport and getSelfUid. An int argument
     * widens to float at the call site and is exact only up to 16,777,216; for example, 16,777,217
     * arrives as 16,777,216.0.
     */
    public final native boolean cancelSeatApply(float floatValue);

    public final native boolean cancelTickle(int value);

    public final native boolean cgCPInfo(int value, float floatValue, String text);

    public final native boolean cgCharmClean(long longValue, String text);

    /**
     * The GoodVoiceSetting reference is passed as an object. Its class is part of the JNI
     * signature, so moving or renaming it breaks the binding.
     */
    public final native boolean cgGoodVoiceSet(int value, GoodVoiceSetting setting);

    public final native boolean cgGoodVoiceStatus(int value, int value2);

    public final native boolean cgHost(int value, float floatValue, int value2);

    public final native boolean cgHostInfo(int value, String text, String text2);

    public final native boolean cgInfo(int value, String text, int value2, boolean flag, String text2, String text3);

    public final native boolean cgLWMSet(int value, int value2, int value3);

    public final native boolean cgMicCtrl(String text, String text2, float floatValue);

    public final native boolean cgMicLimit(String text, float floatValue);

    public final native boolean cgMicMode(int value, int value2);

    public final native boolean cgMicOrder(int value, int value2, int value3);

    public final native boolean cgMode(int value, int value2, String text);

    public final native boolean cgMyAttr(int value, int value2, String text, String text2);

    public final native boolean cgRoomAttr(String text, int value, String text2);

    public final native boolean cgRoomInfo(int value, String text, String text2, int value2, int value3);

    public final native boolean cgRoomName(int value, String text);

    public final native boolean cgRoomType(int value, float floatValue, String text);

    public final native boolean cgSeatGroup(float floatValue, int value);

    public final native boolean cgSeatMode(float floatValue, int value);

    public final native boolean cgSeatStatus(int value, long longValue, int value2, int value3, int value4);

    public final native boolean cgToBigScreen(float floatValue, int value);

    public final native boolean clearArenaSignUp(int value);

    public final native boolean closeMicQueue(boolean flag, int value);

    public final native boolean confirmApply(int value, int value2, int value3, int value4);

    public final native boolean confirmArena(int value, int value2, float floatValue);

    public final native boolean confirmRoomPK(boolean flag, int value);

    public final native boolean createVoiceServer(int value, String text, int value2, String text2, String text3, float floatValue, int value3, String text4, String text5);

    public final native boolean delMicItem(int value, int value2, int value3);

    /**
     * enterRoom has no return value, unlike exitRoom, which returns a boolean. Its ten parameters
     * alternate between String and int in a fixed native order.
     */
    public final native void enterRoom(String text, int value, int value2, String text2, String text3, int value3, String text4, int value4, String text5, int value5);

    public final native boolean exitRoom(long longValue);

    public final native boolean friendShip(int value, float floatValue);

    public final native boolean friendShipChoice(int value, int value2);

    public final native boolean friendShipCreate(int value);

    public final native boolean friendShipDeclare(long longValue);

    public final native boolean friendShipEnd(float floatValue);

    public final native boolean friendShipId(int value, int value2, int value3);

    public final native boolean friendShipOpen(int value, int value2);

    public final native boolean friendShipScene(int value);

    public final native boolean friendShipStart(float floatValue);

    public final native boolean gestureLWM(int value, float floatValue);

    public final native String getAdmins(float floatValue);

    public final native boolean getArenaList(int value);

    public final native int getBitrate(long longValue);

    public final native int getGap(long longValue);

    /**
     * The array is passed as a reference, so native code can store into its elements and the
     * caller sees those writes.
     */
    public final native boolean getGiftMoneyUrl(String[] texts, int value);

    public final native boolean getGlobalGift(int value);

    public final native boolean getGoodVoiceSet(int value);

    public final native boolean getHost(float floatValue);

    public final native boolean getLWMInfo(int value);

    public final native boolean getMicQueue(int value);

    public final native String getMics(int value);

    /**
     * getMoreUsers returns nothing, unlike getUsers and getUserNum, which hand their results back
     * directly.
     */
    public final native void getMoreUsers(long longValue, int value, int value2);

    public final native String getOwner(int value);

    public final native String getReport(float floatValue);

    public final native String getRoom(int value);

    public final native boolean getSeatReqs(int value);

    public final native int getSelfUid(float floatValue);

    /**
     * This is the only method in the class that takes no arguments.
     */
    public final native int getTickleCount();

    public final native String getUser(int value, int value2);

    public final native int getUserNum(long longValue);

    public final native String getUsers(long longValue);

    /**
     * Strings, ints and a long are mixed here, so a long passed in an int slot fails to compile,
     * while two swapped Strings still compile.
     */
    public final native boolean giveFlower(String text, int value, long longValue, String text2, int value2);

    public final native boolean giveGiftPacket(int value, int value2, int value3);

    public final native boolean giveLuckyBox(String text, String text2, int value, int value2, long longValue);

    public final native boolean giveRedPacket(int value, int value2, int value3, int value4);

    public final native boolean hideCountry(int value, int value2);

    public final native boolean inviteSeat(int value, int value2, int value3, int value4);

    public final native boolean kick(float floatValue, int value, int value2, String text);

    public final native boolean kickSeat(float floatValue, int value);

    public final native boolean leaveSeat(int value);

    /**
     * mute returns an int rather than a boolean, as do getBitrate, getGap, getSelfUid,
     * getTickleCount and getUserNum.
     */
    public final native int mute(boolean flag, long longValue);

    public final native boolean newMic(String text, String text2, int value, long longValue);

    public final native boolean openBox(int value);

    public final native boolean openPK(int value, int value2);

    public final native boolean playMic(float floatValue, int value);

    public final native boolean readyLWM(boolean flag, int value);

    public final native boolean releaseMic(int value, long longValue);

    public final native boolean releaseVoiceServer(int value);

    public final native boolean repArenaInvite(boolean flag, int value);

    public final native boolean reqDynamicKey(long longValue);

    public final native boolean reqSeatINvite(int value, int value2, int value3);

    public final native boolean scoreGoodVoice(int value, int value2, float floatValue);

    public final native boolean sendEmoji(int value, int value2, int value3, long longValue);

    /**
     * Thirty-four parameters: 28 Strings, 5 ints and 1 long. Long runs of adjacent Strings (nine,
     * then seven, then five and five) mean a misplaced argument still compiles and only the native
     * side sees the mix-up.
     */
    public final native boolean sendGift(String text, String text2, int value, String text3, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, int value2, String text12, String text13, String text14, String text15, String text16, String text17, String text18, int value3, int value4, long longValue, String text19, String text20, String text21, String text22, String text23, int value5, String text24, String text25, String text26, String text27, String text28);

    public final native boolean sendMsg(int value, int value2, String text, String text2);

    /**
     * The map's type parameters are erased, so the JNI signature sees plain HashMap. A different
     * Map implementation does not compile here.
     */
    public final native boolean sendNotify(int value, HashMap<String, String> map, int value2, float floatValue);

    public final native boolean setArenaCondition(int value, int value2);

    /**
     * setAttr and setAttrs return nothing, while cgMyAttr and cgRoomAttr return a boolean.
     */
    public final native void setAttr(String text, String text2, long longValue);

    public final native void setAttrs(long longValue);

    public final native boolean setGiftChallenge(int value, long longValue, int value2, int value3);

    public final native boolean setMicTime(int value, int value2, int value3, String text);

    public final native boolean setRole(int value, int value2, int value3);

    public final native boolean switchHost(int value, long longValue);

    public final native boolean tickle(int value, boolean flag);

    private JNIRoomKKit() {
    }
}
