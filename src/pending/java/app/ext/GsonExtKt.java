package app.ext;

import app.gson.NumberAdapters;

public final class GsonExtKt {
    /**
     * Builds a new Gson from gson's settings with NumberAdapters for primitive int, long and
     * boolean; gson itself is unchanged.
     */
    public static final com.google.gson.Gson buildGson(com.google.gson.Gson gson) {
        com.google.gson.Gson result = gson.newBuilder()
                .registerTypeAdapter(Integer.TYPE, NumberAdapters.INT_ADAPTER)
                .registerTypeAdapter(Long.TYPE, NumberAdapters.LONG_ADAPTER)
                .registerTypeAdapter(Boolean.TYPE, NumberAdapters.BOOLEAN_ADAPTER)
                .create();
        return result;
    }
}
