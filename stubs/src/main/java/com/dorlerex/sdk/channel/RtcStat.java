// Stand-in for the DorleRex voice SDK's RtcStat: one network-quality report. The engine reports delay, packet loss and
// the two bitrates; the delay is the average round trip, the loss ratio stands for both directions, jitter is not reported.
package com.dorlerex.sdk.channel;

public class RtcStat {
    public final int mRttAverage;
    public final int mJitter;
    public final int mUpLossRate;
    public final int mDownLossRate;
    public final int txKBits;
    public final int rxKBits;

    public RtcStat(int delayMs, int pkLossRatio, int txKBits, int rxKBits) {
        this.mRttAverage = delayMs;
        this.mJitter = 0;
        this.mUpLossRate = pkLossRatio;
        this.mDownLossRate = pkLossRatio;
        this.txKBits = txKBits;
        this.rxKBits = rxKBits;
    }
}
