// Stand-in for NetEase's LDNetTraceRoute: the shared trace-route helper; this stand-in traces no route off the machine.
package com.netease.LDNetDiagnoService;

public class LDNetTraceRoute {
    private static final LDNetTraceRoute INSTANCE = new LDNetTraceRoute();

    public static LDNetTraceRoute getInstance() {
        return INSTANCE;
    }
}
