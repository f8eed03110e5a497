/*
 * Plain holder for one decode job's state, created with a source path; every other public field
 * starts at its declared default, and @Keep stops the shrinker from removing or renaming it.
 */
package com.fensalin.singlite.deprecate.model;

import androidx.annotation.Keep;

import app.audio.decode.RingBuffer;

@Keep
public class DecObj {
    public String mPath;
    public long mDecId;
    public boolean mIsRunning=false;
    public byte []mSrcBuf=null;
    public long mDecLen=0;
    public byte []mPcmData;
    public boolean mOnceSR=true;
    public int mSampleRate=0;
    public RingBuffer mBufForResampler;
    public long mResampleId=0;
    public Thread mThread;
    public byte []mResampleBuf;
    public long mStartTime=0;
    public long mEndTime=0;
    public DecObj(String path){
        mPath=path;
    }
}
