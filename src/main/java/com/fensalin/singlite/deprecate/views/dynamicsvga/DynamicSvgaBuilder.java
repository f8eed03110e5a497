/*
 * Collects JSON objects, each with a key, a numeric type and content, into one array held by the
 * builder. Every add call appends one object and returns that same growing array, so entries keep
 * call order. Text entries always use type 0 and carry size and width limit, plus a color only
 * when one is given. A static helper fills in text-entry defaults from a bit mask, and a companion
 * object checks the type range.
 */
package com.fensalin.singlite.deprecate.views.dynamicsvga;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicSvgaBuilder {

    /**
     * Both add methods write to this array and nothing clears it, so repeated calls keep
     * appending.
     */
    private final JSONArray items = new JSONArray();

    public final JSONArray addTypedEntry(String key, int type, Object content) throws JSONException {
        JSONObject entry = new JSONObject();
        entry.put("key", key);
        entry.put("type", type);
        entry.put("content", content);

        items.put(entry);
        return items;
    }

    public final JSONArray addTextEntry(String key, String content, String textColor, int size, int widthLimit) throws JSONException {
        JSONObject entry = new JSONObject();
        entry.put("key", key);
        entry.put("type", 0);
        entry.put("content", content);
        entry.put("text_size", size);
        entry.put("width_limit", widthLimit);

        if (textColor != null) {
            entry.put("text_color", textColor);
        }

        items.put(entry);
        return items;
    }

    /**
     * The static form of Companion.isValidType for Kotlin callers.
     */
    public static boolean isValidType(int type) {
        return Companion.isValidType(type);
    }

    public static final class Companion {

        private Companion() {
        }

        public final boolean isValidType(int type) {
            // Accepts 0 through 10 inclusive; 11 and any negative value fail.
            return type >= 0 && type < 11;
        }

    }

    // Uses the default for each argument whose bit is set in mask
    public static final JSONArray addTextEntryDefault (
            DynamicSvgaBuilder builder, String key, String content, String color, int size,
            int widthLimit, int mask, Object marker ) throws JSONException {
        // Bit 4 drops the color, bit 8 forces size 28 and bit 16 forces width limit 0; for
        // example, mask 12 gives no color and size 28 but keeps the caller's width limit.
        return  builder.addTextEntry(
                key, content, (mask & 4) != 0 ? null : color,
                (mask & 8) != 0 ? 28 : size,
                (mask & 16) != 0 ? 0 : widthLimit
        );
    }

    public static final int MAX_ITEMS = 8;

    public static final DynamicSvgaBuilder.Companion Companion = new DynamicSvgaBuilder.Companion();
}
