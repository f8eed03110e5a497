// Stand-in for the DorleRex voice SDK's RtcStat: one network-quality report.
package com.dorlerex.sdk.channel;

public class RtcStat {
    public final int delayMs;
    public final int pkLossRatio;
    public final int txKBits;
    public final int rxKBits;

    public RtcStat(int delayMs, int pkLossRatio, int txKBits, int rxKBits) {
        this.delayMs = delayMs;
        this.pkLossRatio = pkLossRatio;
        this.txKBits = txKBits;
        this.rxKBits = rxKBits;
    }
}
