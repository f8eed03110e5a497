// Stand-in for the DorleRex voice SDK's LogLevel: the engine's log levels, most verbose first.
package com.dorlerex.sdk.channel;

public enum LogLevel {
    SUPRESS(0),
    LOG_DEBUG(1),
    LOG_MESSAGE(2),
    LOG_WARNING(3),
    LOG_ERROR(4),
    LOG_FATAL(5),
    LOG_OFF(6);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
