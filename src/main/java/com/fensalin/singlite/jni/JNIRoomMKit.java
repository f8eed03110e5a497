/*
 * Declares native mic, chorus, seat, PK and score calls behind the single instance. Like
 * JNIRoomKKit, it has no static block, so its library must be loaded before the first call.
 * Several getters return an int or a String instead of a boolean, and some fill arrays the caller
 * supplies.
 */
package com.fensalin.singlite.jni;

import com.fensalin.singlite.deprecate.bean.ItemScoreInfo;

public final class JNIRoomMKit {

    public static final JNIRoomMKit instance = new JNIRoomMKit();

    public final native boolean applyChorus(int value, int value2, int value3);

    public final native void bind(int value, int value2);

    public final native boolean cancelChorus(int value, int value2, long longValue);

    public final native boolean changeMicList(int value, long longValue, int value2);

    public final native boolean changePartnerStatus(long longValue, int value, int value2);

    /**
     * The int array is passed as a reference, so native code can write into it, as with getData
     * and getHostData.
     */
    public final native int checkData(long longValue, int value, int[] ints);

    public final native boolean cleanSeat(long longValue);

    public final native boolean clearMic(long longValue);

    public final native boolean confirmChorus(int value, int value2, int value3, long longValue);

    public final native int getChorusApplyCount(int value, long longValue);

    public final native boolean getChorusList(int value, long longValue, int value2);

    public final native int getCurrMic(long longValue);

    public final native int getData(int[] ints, long longValue, byte[] data);

    public final native int getDataBufferLen(int value, long longValue);

    public final native int getHostData(int[] ints, int value, long longValue, byte[] data);

    public final native String getMic(int value, int value2);

    /**
     * getMicList takes a float, so an int argument widens and is exact only up to 16,777,216.
     */
    public final native String getMicList(float floatValue);

    public final native int getMicMode(int value);

    public final native int getMicStatus(int value, long longValue);

    public final native int getMicType(int value, long longValue);

    public final native int getOwner(int value, long longValue);

    public final native String getPKMics(int value);

    public final native int getPKStatus(long longValue);

    public final native int getRtt(int value, int value2);

    /**
     * Twenty-four parameters: 19 Strings, 4 ints and 1 boolean. Runs of up to seven adjacent
     * Strings still compile if they are reordered, so call sites must keep the native order.
     */
    public final native boolean joinMic(int value, String text, String text2, String text3, String text4, String text5, String text6, String text7, int value2, String text8, String text9, String text10, String text11, int value3, String text12, String text13, String text14, String text15, int value4, String text16, boolean flag, String text17, String text18, String text19);

    public final native boolean leaveMic(int value);

    public final native int psendGift(float floatValue);

    /**
     * The ItemScoreInfo reference is part of the JNI signature, so moving or renaming that class
     * breaks this binding.
     */
    public final native boolean removeMic(int value, int value2, ItemScoreInfo scoreInfo, int value3, boolean flag);

    public final native boolean removeSeat(long longValue, int value);

    public final native boolean reportScore(String text, int value, float floatValue, int value2);

    /**
     * Eight arguments: three ints, a byte array, then four ints. Any two of the ints can be
     * swapped without a compile error.
     */
    public final native boolean sendChorusData(int value, int value2, int value3, byte[] data, int value4, int value5, int value6, int value7);

    public final native int setGap(int value, float floatValue, int value2);

    public final native boolean setMicMode(long longValue, int value);

    public final native boolean setMicTime(float floatValue, int value, int value2);

    public final native boolean setScoreStatus(int value, int value2, long longValue);

    public final native boolean startMic(long longValue, int value);

    public final native boolean stopMic(int value, long longValue);

    public final native boolean syncMicList(long longValue);

    public final native boolean uploadChorus(float floatValue, int value, int value2);

    private JNIRoomMKit() {
    }
}
