/*
 * Copies a Gson's settings into a new instance that parses primitive int, long and boolean through
 * NumberAdapters.
 */
package app.ext;

import app.gson.NumberAdapters;

public final class GsonExtKt {
    public static final com.google.gson.Gson buildGson(com.google.gson.Gson gson) {
        // Integer.TYPE and similar denote the primitive types only, so boxed Integer, Long and
        // Boolean fields keep Gson's default handling.
        com.google.gson.Gson result = gson.newBuilder()
                .registerTypeAdapter(Integer.TYPE, NumberAdapters.intAdapter)
                .registerTypeAdapter(Long.TYPE, NumberAdapters.longAdapter)
                .registerTypeAdapter(Boolean.TYPE, NumberAdapters.booleanAdapter)
                .create();
        return result;
    }
}
