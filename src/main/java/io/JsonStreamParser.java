/*
 * Reads a whole stream as UTF-8 text through StringStreamParser and parses it as one JSON object,
 * wrapping any JSONException in an IOException.
 */
package io;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonStreamParser implements StreamParser<JSONObject> {
    private final StringStreamParser stringParser = new StringStreamParser();

    public JsonStreamParser() {
    }

    @Override
    public final JSONObject parse(InputStream stream) throws IOException {
        try {
            return new JSONObject(this.stringParser.parse(stream));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
